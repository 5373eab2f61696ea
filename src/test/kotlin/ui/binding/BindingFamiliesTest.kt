/*
 * Robolectric tests that build data-binding layouts and custom views under a Material Components
 * light theme, then check the text and visibility the views end up with. Each test sets a binding
 * variable or view properties, forces the bindings to run, and reads the views. Some tests then
 * change the input and check that the view follows. The themed context and inflater are fields, so
 * each test gets its own, because JUnit makes a fresh instance for every test method.
 */
package ui.binding

import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import app.model.TextInputField
import app.work.WorkLogMessage
import app.work.WorkStatus
import lt.evtaro.dagosmanager.BR
import lt.evtaro.dagosmanager.R
import lt.evtaro.presentationlib.views.PickerLabelValueView
import lt.evtaro.presentationlib.views.SyncStatusView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingFamiliesTest {
    /**
     * Material widgets check for a Material Components theme when they are inflated, so the bare
     * application context alone is not enough for these layouts.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )
    private val inflater = LayoutInflater.from(context)

    /**
     * The view is inflated with no parent and is not attached. The type argument is only an
     * unchecked cast, so a layout whose binding is not a T throws ClassCastException at the call
     * site. The !! fails the test at once if no binding comes back.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate<T>(inflater, layout, null, false)!!

    @Test
    fun syncMessageRowShowsMessageTimeAndErrorIcon() {
        val binding = inflate<ItemTitleBinding>(R.layout.item_sync_message)
        val message = WorkLogMessage("Customers downloaded", true).apply { timestamp = "20261214103000000" }
        // setVariable returns true only when the layout declares that variable, so this catches a
        // renamed or removed variable.
        assertTrue(binding.setVariable(BR.item, message))
        // Bindings are otherwise applied later, on the next frame, so this call makes the views
        // current before the assertions read them.
        binding.executePendingBindings()

        assertEquals("Customers downloaded", (binding.extraView as android.widget.TextView).text.toString())
        assertEquals(View.VISIBLE, binding.primaryView.visibility)
        // Only checks that some time text was written, so any date format passes.
        assertFalse((binding.secondaryView as android.widget.TextView).text.isNullOrEmpty())

        binding.setVariable(BR.item, WorkLogMessage("ok", false))
        binding.executePendingBindings()
        // The false flag must give INVISIBLE, which keeps the space, not GONE, so a layout that
        // switched to GONE would fail here.
        assertEquals(View.INVISIBLE, binding.primaryView.visibility)
    }

    @Test
    fun textInputIsBoundBothWays() {
        val binding = inflate<TextInputFieldBinding>(R.layout.item_form_input_text)
        var changed: String? = null
        // The field reads its starting text from the first lambda and hands edits to the second,
        // which records them in changed.
        val field = TextInputField(R.id.input_value, true, InputType.TYPE_CLASS_TEXT, { "Vilnius" }, { changed = it }, 0)
        assertTrue(binding.setVariable(BR.model, field))
        binding.executePendingBindings()

        assertEquals("Vilnius", binding.inputText.text.toString())
        assertEquals(InputType.TYPE_CLASS_TEXT, binding.inputText.inputType)
        assertEquals(context.getString(R.string.binding_required), binding.inputLayout.helperText.toString())

        // No executePendingBindings is needed in this direction, because the two-way listener
        // reacts to the text change straight away and writes both the observable value and the
        // callback.
        binding.inputText.setText("Kaunas")
        assertEquals("Kaunas", field.value.get())
        assertEquals("Kaunas", changed)

        // Going from the model to the view does need a rebind. Setting the observable only
        // schedules one, so executePendingBindings comes before the read.
        field.value.set("Klaipeda")
        binding.executePendingBindings()
        assertEquals("Klaipeda", binding.inputText.text.toString())
    }

    @Test
    fun labelValuePanelShowsLabelAndValue() {
        val panel = PickerLabelValueView(context)
        panel.label = "Balance"
        panel.value = "125.5"
        // The properties only reach the child views when refresh is called.
        panel.refresh()

        assertEquals("Balance", panel.binding.txtLabel.text.toString())
        assertEquals("125.5", panel.binding.txtValue.text.toString())

        panel.hideEmptyView = true
        panel.value = "--:--"
        panel.refresh()
        // With hideEmptyView set, the placeholder "--:--" counts as empty, so the whole panel goes
        // INVISIBLE.
        assertEquals(View.INVISIBLE, panel.visibility)
    }

    @Test
    fun iconedInfoRowTurnsValuesIntoText() {
        val row = lt.evtaro.presentationlib.views.IconedTextView(context)
        val text: android.widget.TextView = row.findViewById(R.id.txt_value)!!

        // setValueText takes any value. A string is shown as it is, an exception with a message
        // shows that message, and an exception with no message shows its simple class name.
        row.setValueText("Gedimino pr. 1")
        assertEquals("Gedimino pr. 1", text.text.toString())
        row.setValueText(service.ServiceException("Server is down"))
        assertEquals("Server is down", text.text.toString())
        row.setValueText(IllegalStateException())
        assertEquals("IllegalStateException", text.text.toString())
    }

    @Test
    fun syncStatusCardShowsNameDateAndOutcome() {
        val card = SyncStatusView(context, null)
        card.statusKey = "customers"
        card.setNameResource(R.string.title_customers)
        val status = WorkStatus("customers", true).apply { endTime = "20261214103000000" }
        // Only the entry whose key equals statusKey, "customers" here, drives the card. The
        // "products" entry before it is ignored.
        card.updateLastSync(listOf(WorkStatus("products", false), status))

        assertEquals("Customers", card.binding.txtName.text.toString())
        assertFalse(card.binding.txtLastSyncDate.text.toString() == "--:--")
        // A colour filter on the status icon is what shows the outcome. The check only asks that
        // one was set.
        assertNotNull(card.binding.ivSyncStatus.colorFilter)

        card.updateLastSync(emptyList())
        // An empty list puts the placeholder back, which proves the earlier date was not left
        // over.
        assertEquals("--:--", card.binding.txtLastSyncDate.text.toString())
    }
}
