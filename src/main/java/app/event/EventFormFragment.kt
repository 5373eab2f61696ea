/*
 * Builds and saves a new event from a dialog form. The event object is filled as the user works:
 * each picker replaces the form with a list screen and writes the chosen row and its innerId back,
 * the date pickers and the note field write their values, and showDates redraws both dates. save
 * checks the required fields, adds the last known position, stores the event, marks an open event
 * as in progress through EventSelection, then closes the form and opens the event's info screen.
 */
package app.event

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.filter3.ListFragmentBase
import app.ui.BaseDialogFragment
import app.util.DateFormatType
import app.util.DateUtils
import dialog.DateTimePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.launch
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.ModelBase
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync
import lt.evtaro.datalib.models.dgs.event.EventForList
import lt.evtaro.presentationlib.views.SelectionView

/**
 * The form of a new event: customer, contact (of that customer), event type, start (now by
 * default), end and note. Customer, type and start are required. Saving stores the event; an event
 * without an end becomes the event in progress ([EventSelection]) and its info screen opens.
 */
class EventFormFragment : BaseDialogFragment() {

    /** The event being written; it outlives the form's view while a picker is shown. */
    val event = EventForList().apply {
        // The start defaults to the moment the form is created, written as 17 digits from the
        // four-digit year to the milliseconds, the same pattern finish uses for the end.
        startDate = SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().time)
    }

    private lateinit var customerView: SelectionView
    private lateinit var contactView: SelectionView
    private lateinit var typeView: SelectionView
    private lateinit var startView: TextView
    private lateinit var endView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_el_event_form, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each picker is filled from the event, so a recreated view shows what was chosen before.
        customerView = selection(view, R.id.sv_event_customer, event.customer)
        contactView = selection(view, R.id.sv_event_contact, event.contact)
        typeView = selection(view, R.id.sv_event_type, event.eventType)
        startView = ViewCompat.requireViewById(view, R.id.txt_event_start)
        endView = ViewCompat.requireViewById(view, R.id.txt_event_end)
        showDates()
        val noteView = ViewCompat.requireViewById<EditText>(view, R.id.et_event_note)
        noteView.setText(event.note)
        // A blank or emptied note is stored as null rather than as whitespace.
        noteView.doAfterTextChanged { event.note = it?.toString()?.takeIf { text -> text.isNotBlank() } }

        customerView.setOnClickListener {
            pick(EventCustomerPickScreen()) {
                // Another customer's contact no longer fits.
                if (event.customerInnerId != it.innerId) {
                    event.contact = null
                    event.customerContactInnerId = null
                }
                // Both the row and its innerId are kept: the row is what the picker shows, and the
                // id is what missingFields checks.
                event.customer = it
                event.customerInnerId = it.innerId
            }
        }
        contactView.setOnClickListener {
            // Contacts are listed per customer, so without a customer this tap only reports the
            // customer as required.
            val customerId = event.customerInnerId
            if (customerId == null) {
                customerView.getSelectedItem<ModelBase>()
                showSnackbar(getString(R.string.msg_event_fields_required, getString(R.string.title_customer)))
            } else {
                // The customer's innerId travels in the list screen's arguments.
                pick(EventContactPickScreen().apply { arguments = bundleOf("args_customer_inner_id" to customerId) }) {
                    event.contact = it
                    event.customerContactInnerId = it.innerId
                }
            }
        }
        typeView.setOnClickListener {
            pick(EventTypeListScreen()) {
                event.eventType = it
                event.eventTypeInnerId = it.innerId
            }
        }
        // A picked date string replaces the start or the end, then both date views are redrawn.
        startView.setOnClickListener { DateTimePicker(requireContext()) { event.startDate = it; showDates() } }
        endView.setOnClickListener { DateTimePicker(requireContext()) { event.endDate = it; showDates() } }
        ViewCompat.requireViewById<View>(view, R.id.btn_event_save).setOnClickListener { save() }
    }

    /** The picker card with the model row layout inside it, showing [item]. */
    private fun selection(view: View, id: Int, item: Any?): SelectionView {
        val selection = ViewCompat.requireViewById<SelectionView>(view, id)
        val card = selection.binding.viewStub
        // The stub is inflated only once; a later call reuses the existing card and only changes
        // the item shown.
        if (!card.isInflated) {
            card.viewStub?.layoutResource = R.layout.item_model_base
            card.viewStub?.inflate()
            selection.contentBinding = card.binding
        }
        selection.setSelectedItem(item)
        return selection
    }

    private fun showDates() {
        startView.text = DateUtils.INSTANCE.formatDateString(event.startDate, DateFormatType.FULL)
        // While there is no end, the end view is left blank.
        endView.text = event.endDate?.let { DateUtils.INSTANCE.formatDateString(it, DateFormatType.FULL) }
    }

    /** Shows the list; a tapped row goes to [onPicked] and the form comes back. */
    private fun <T> pick(screen: ListFragmentBase<T>, onPicked: (T) -> Unit) {
        // The handler runs the form's callback first and then pops the list, so the form returns
        // with the event already updated.
        screen.pickHandler = {
            onPicked(it)
            screen.parentFragmentManager.popBackStack()
        }
        activityBase.replaceFragment(screen)
    }

    /** The names of the required fields left empty. */
    fun missingFields(): List<String> = listOfNotNull(
        getString(R.string.title_customer).takeIf { event.customerInnerId == null },
        getString(R.string.title_event_type).takeIf { event.eventTypeInnerId == null },
        getString(R.string.title_event_start).takeIf { event.startDate.isNullOrEmpty() },
    )

    private fun save() {
        // Example: with a customer chosen, no type and a start set, one name comes back, and the
        // snackbar lists only the event type.
        val missing = missingFields()
        if (missing.isNotEmpty()) {
            // The empty pickers show their error mark.
            customerView.getSelectedItem<ModelBase>()
            typeView.getSelectedItem<ModelBase>()
            showSnackbar(getString(R.string.msg_event_fields_required, missing.joinToString()))
            return
        }
        // The event is placed where it is written down, when the phone knows where that is.
        if (event.gps == null) event.gps = lastKnownPosition()
        // The activity is held in a local so the info screen can still be opened through it after
        // closeForm has run inside the coroutine.
        val activity = activityBase
        lifecycleScope.launch {
            val id = DgsDatabase.getInstance().getStockDao().saveEvent(event)
            // The stored id is written back so the event object matches its row.
            event.innerId = id
            // Only an event saved without an end becomes the one in progress; an event with both
            // dates is simply recorded.
            if (event.endDate.isNullOrEmpty()) {
                EventSelection.start(id)
            }
            closeForm(false, false)
            activity.replaceFragment(EventInfoNavFragment().apply {
                arguments = bundleOf("arg_event_inner_id" to id)
            })
        }
    }

    /** The newest last known position of the enabled providers; null without a location permission. */
    private fun lastKnownPosition(): GpsSync? {
        val context = requireContext()
        // Either fine or coarse permission is enough; with neither, no position is attached.
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return null
        val manager = ContextCompat.getSystemService(context, LocationManager::class.java) ?: return null
        val location = manager.getProviders(true).mapNotNull {
            // A provider that needs the permission not granted throws SecurityException, which
            // counts as having no fix.
            try { manager.getLastKnownLocation(it) } catch (e: SecurityException) { null }
        }.maxByOrNull { it.time } ?: return null
        return GpsSync().apply {
            lat = location.latitude
            lon = location.longitude
        }
    }
}
