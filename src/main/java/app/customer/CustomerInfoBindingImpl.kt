/*
 * Binds one CustomerForInfo to the customer info layout. The constructor maps the layout's views
 * into a 13-slot array, passes the typed views to CustomerInfoBinding, resets their tags,
 * registers itself on the root and queues a full pass. setVariable stores the customer and raises
 * bit 0x1. invalidateAll raises bit 0x2. Both then call requestRebind. executeBindings later takes
 * and clears the flags under the lock, derives texts and visibilities from one snapshot of the
 * customer, and writes them to the rows, the content layout, the note card and the name and note
 * texts. mDirtyFlags is the only state shared between those callers and the binding pass.
 */
package app.customer

import android.view.View
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent as f_2
import com.google.android.material.card.MaterialCardView
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.ModelBase
import lt.evtaro.datalib.models.dgs.displayName
import lt.evtaro.datalib.models.dgs.customer.CustomerForInfo
import lt.evtaro.datalib.models.dgs.customer.sync.coordinates
import lt.evtaro.datalib.models.dgs.customer.sync.emails
import lt.evtaro.datalib.models.dgs.customer.sync.phone
import lt.evtaro.presentationlib.views.IconedTextView
import lt.evtaro.presentationlib.views.PickerLabelValueView
import lt.evtaro.presentationlib.views.PickerTextView

/**
 * Generated-style binding for the customer info layout. The os array comes from mapBindings with
 * 13 slots, and each index must match the view's position in that layout, or the casts below fail
 * at construction.
 */
class CustomerInfoBindingImpl private constructor(
    component: f_2?,
    root: View,
    os: Array<Any?>
) : CustomerInfoBinding(
    component,
    root,
    0,
    os[10] as IconedTextView,
    os[8] as IconedTextView,
    os[9] as IconedTextView,
    os[5] as PickerLabelValueView,
    os[2] as PickerLabelValueView,
    os[6] as PickerLabelValueView,
    os[7] as PickerLabelValueView,
    os[3] as PickerLabelValueView,
    os[4] as PickerTextView,
    os[12] as PickerTextView
) {
    /**
     * Dirty bits. 0x1 means the customer changed and 0x2 means everything is invalid. Bits 0x4
     * through 0x800 record which branch of each visibility decision was taken. Starting at -1
     * makes the first check report pending bindings.
     */
    var mDirtyFlags: Long = -1

    /**
     * Slot 1 of the mapped array. Its visibility switches off all customer content while no
     * customer is set.
     */
    val constraintLayout: ConstraintLayout = os[1] as ConstraintLayout
    /**
     * Slot 11, the note card. It is GONE when the note is null or empty.
     */
    val cardView: MaterialCardView = os[11] as MaterialCardView

    /**
     * Builds from an existing root. mapBindings walks the root and fills the 13 slots that the
     * primary constructor then casts by index. The two null arguments mean no included layouts and
     * no extra id map are used.
     */
    constructor(component: f_2?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 13, null, null)
    )

    /**
     * Resets each bound view's tag to null, as generated bindings do once mapBindings has used the
     * layout tags to find the views. Slot 0, the ScrollView, is reached through os because it has
     * no property of its own.
     */
    init {
        addressRow.setTag(null)
        phoneRow.setTag(null)
        emailRow.setTag(null)
        balanceRow.setTag(null)
        creditRow.setTag(null)
        limitRow.setTag(null)
        statusRow.setTag(null)
        groupRow.setTag(null)
        (os[0] as ScrollView).setTag(null)
        constraintLayout.setTag(null)
        cardView.setTag(null)
        nameText.setTag(null)
        noteText.setTag(null)

        // Registers this binding on the root so later lookups on the same view reuse it instead of
        // binding again.
        root.setTag(R.id.dataBinding, this)
        // Raises bit 0x2 and requests a rebind, so icons and hideEmptyView are applied on the
        // first pass even if no customer is ever set.
        invalidateAll()
    }

    /**
     * Locks on this because setVariable and invalidateAll can change the flags from other threads
     * than the one running executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only the full-invalidate bit is set, and executeBindings treats it as a superset of
            // the customer bit through the 0x3 mask.
            mDirtyFlags = 0x2L
        }
        // Scheduling happens after the lock is released. executeBindings takes the lock again to
        // read the flags.
        requestRebind()
    }

    /**
     * Works in a fixed order: icon ids, then customer-derived texts and visibilities, then the
     * full-pass row setup, then the customer values. The bits 0x4 to 0x800 that are OR-ed in here
     * live only in the local copy for this pass. Only 0x10 is read again, to gate the empty-note
     * length test.
     */
    override fun executeBindings() {
        // The flags are read and cleared atomically, so a change that arrives during binding sets
        // a fresh bit and triggers another pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // The customer is read once, so the whole pass works on one value. A setVariable during
        // the pass sets bit 0x1 again and causes another pass.
        val customerInfo: CustomerForInfo? = customer
        val emailIcon: Int
        val phoneIcon: Int
        val locationIcon: Int
        // Icon resources and hideEmptyView are set only on a full invalidate, because they never
        // depend on the customer.
        if ((dirtyFlags and 0x2L) != 0L) {
            emailIcon = R.drawable.ic_email
            phoneIcon = R.drawable.ic_phone
            locationIcon = R.drawable.ic_location
        } else {
            // These zeros never reach a view, because the icon setters below also run only under
            // bit 0x2.
            emailIcon = 0
            phoneIcon = 0
            locationIcon = 0
        }
        var emailsText: String? = null
        var creditText: String? = null
        var classificationName: String? = null
        var addressText: String? = null
        var noteString: String? = null
        var phoneText: CharSequence? = null
        var catalogName: String? = null
        var groupText: String? = null
        var paymentTermsName: String? = null
        var customerName: String? = null
        var noteMissing = false
        // A value of 0 equals View.VISIBLE. These defaults are written to views only under the 0x3
        // mask, and that same mask recomputes them first.
        var phoneVisibility = 0
        var emailsVisibility = 0
        var contentVisibility = 0
        // Everything that depends on the customer is recomputed when either bit 0x1 or bit 0x2 is
        // set. With a null customer all texts stay null and the content is hidden.
        if ((dirtyFlags and 0x3L) != 0L) {
            var classification: ModelBase? = null
            var phoneForLength: CharSequence? = null
            var paymentTerms: ModelBase? = null
            var catalog: ModelBase? = null
            if (customerInfo != null) {
                // phone is read twice. phoneForLength only feeds the visibility test, and
                // phoneText is what the row shows.
                phoneForLength = customerInfo.phone
                // credit and groupName are extension properties that always return null, so their
                // rows always get a null value.
                creditText = customerInfo.credit
                paymentTerms = customerInfo.paymentTerms
                groupText = customerInfo.groupName
                catalog = customerInfo.discountAgreementCatalog

                // Full address and GPS coordinates, one per line
                val addressParts = arrayOf<CharSequence?>(
                    customerInfo.fullAddress,
                    customerInfo.address?.gps?.coordinates
                )
                // For example, address "A" and coordinates "B" give "A\nB". When both are null or
                // empty the result is "", never null, as long as a customer is present.
                val addressBuilder = StringBuilder()
                for (part in addressParts) {
                    if (!part.isNullOrEmpty()) {
                        addressBuilder.append(part)
                        // indexOf finds the first equal element, so if the address and the
                        // coordinates are equal, a newline follows both. A newline is skipped only
                        // after the last slot. For example, a null address with coordinates "1,2"
                        // gives "1,2".
                        if (addressParts.indexOf(part) != addressParts.size - 1) {
                            addressBuilder.append("\n")
                        }
                    }
                }
                addressText = addressBuilder.toString()

                // With no address, a single empty string stands in for the list, so emailsText
                // becomes "" and the email row is hidden.
                val emailLines = customerInfo.address?.let { it.emails.toTypedArray() } ?: arrayOf("")
                // For example, emails x and y give "x\ny". An empty email list gives "" as well.
                val sb = StringBuilder()
                for (line in emailLines) {
                    if (!line.isNullOrEmpty()) {
                        sb.append(line)
                        // As with the address, duplicate emails share the first index. A trailing
                        // newline is left when the last entry is empty.
                        if (emailLines.indexOf(line) != emailLines.size - 1) {
                            sb.append("\n")
                        }
                    }
                }
                emailsText = sb.toString()

                classification = customerInfo.classification
                phoneText = customerInfo.phone
                customerName = customerInfo.name
                noteString = customerInfo.note
            }
            // One null test drives both the content layout visibility and the 0x200 or 0x100
            // record bit.
            val customerMissing = customerInfo == null
            // Always true inside the enclosing block. It only records which branch was taken in
            // the local flags.
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = dirtyFlags or (if (customerMissing) 0x200L else 0x100L)
            }
            // Phone visibility uses the raw phone length, so an empty string hides the row just as
            // null does.
            val phoneLength = phoneForLength?.length ?: 0
            // displayName is read only from non-null models. A null model leaves that row's value
            // null.
            paymentTermsName = paymentTerms?.displayName
            catalogName = catalog?.displayName
            val emailsLength = emailsText?.length ?: 0
            classificationName = classification?.displayName
            // A null note is flagged separately, because the empty-length test below only runs
            // when bit 0x10, meaning the note is not null, is set.
            noteMissing = noteString == null
            // With no customer the whole layout is GONE, and the texts computed above all stay
            // null.
            contentVisibility = if (customerMissing) View.GONE else View.VISIBLE
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = dirtyFlags or (if (noteMissing) 0x20L else 0x10L)
            }
            // A phone of "" has length 0 and is hidden just like a null phone. Emails that join to
            // "" hide addressRow in the same way.
            val phoneEmpty = phoneLength == 0
            val emailsEmpty = emailsLength == 0
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = dirtyFlags or (if (phoneEmpty) 0x800L else 0x400L)
            }
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = dirtyFlags or (if (emailsEmpty) 0x8L else 0x4L)
            }
            phoneVisibility = if (phoneEmpty) View.GONE else View.VISIBLE
            emailsVisibility = if (emailsEmpty) View.GONE else View.VISIBLE
        }
        // The note card is hidden when the note is missing or empty
        var noteEmpty = (dirtyFlags and 0x10L) != 0L && (noteString?.length ?: 0) == 0
        val cardVisibility: Int
        // Trace: a null note sets noteMissing and bit 0x20, so 0x10 is clear and the length test
        // above gives false. noteMissing then forces noteEmpty to true, and the card is GONE. A
        // note of "" sets 0x10, has length 0 and hides the card directly. A note "x" leaves it
        // VISIBLE.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (noteMissing) {
                noteEmpty = true
            }
            dirtyFlags = dirtyFlags or (if (noteEmpty) 0x80L else 0x40L)
            cardVisibility = if (noteEmpty) View.GONE else View.VISIBLE
        } else {
            // This value is never written, because cardView is updated only under the same 0x3
            // mask.
            cardVisibility = 0
        }
        // On a full pass these calls run before the value assignments below. refresh() may run
        // twice, first with the old value and then with the new one.
        if ((dirtyFlags and 0x2L) != 0L) {
            with(addressRow) {
                // The icon names are crossed between rows, so addressRow gets the email icon. Any
                // reorder must keep row and icon aligned with the layout.
                setIconResource(emailIcon)
            }
            with(phoneRow) {
                // phoneRow is given the location icon, which matches the address text it receives
                // below.
                setIconResource(locationIcon)
            }
            with(emailRow) {
                setIconResource(phoneIcon)
            }
            with(balanceRow) {
                // Each labelled row gets hideEmptyView here. Its value and a second refresh follow
                // in the customer block.
                hideEmptyView = true
                refresh()
            }
            with(creditRow) {
                hideEmptyView = true
                refresh()
            }
            with(limitRow) {
                hideEmptyView = true
                refresh()
            }
            with(statusRow) {
                hideEmptyView = true
                refresh()
            }
            with(groupRow) {
                hideEmptyView = true
                refresh()
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            with(addressRow) {
                // addressRow shows the emails and uses the email visibility. emailRow shows the
                // phone. The row names do not match their content.
                setVisibility(emailsVisibility)
                setValueText(emailsText)
            }
            with(phoneRow) {
                // phoneRow keeps its visibility. It shows "" when the customer has no address and
                // coordinates, and null when there is no customer.
                setValueText(addressText)
            }
            with(emailRow) {
                setVisibility(phoneVisibility)
                setValueText(phoneText)
            }
            with(balanceRow) {
                // balanceRow shows the classification, limitRow the discount catalog and statusRow
                // the payment terms. Map rows by the value they get, not by their names.
                value = classificationName
                refresh()
            }
            with(creditRow) {
                // Always null, through the credit extension property.
                value = creditText
                refresh()
            }
            with(limitRow) {
                value = catalogName
                refresh()
            }
            with(statusRow) {
                value = paymentTermsName
                refresh()
            }
            with(groupRow) {
                // Always null, through the groupName extension property.
                value = groupText
                refresh()
            }
            with(constraintLayout) {
                // GONE exactly when the customer is null.
                setVisibility(contentVisibility)
            }
            with(cardView) {
                visibility = cardVisibility
            }
            // Name and note hide themselves when null. The card visibility above also covers an
            // empty note.
            nameText.setTextOrHide(customerName)
            with(noteText) {
                setTextOrHide(noteString)
            }
        }
    }

    /**
     * Returns false for unknown ids so the data binding runtime can report that the variable is
     * not supported.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // 10 is the binding id of the customer variable
        return if (10 == variableId) {
            // A null value is accepted and later hides the content layout. A value of another type
            // throws ClassCastException here.
            customer = value as CustomerForInfo?
            synchronized(this) {
                // The OR keeps any pending 0x2 bit, so a queued full pass is never narrowed to a
                // customer-only pass.
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            // Tells observers of this binding that variable 10 changed before the rebind is
            // scheduled.
            notifyPropertyChanged(10)
            requestRebind()
            true
        } else false
    }

    /**
     * No observable fields are bound, so a field change never forces a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
