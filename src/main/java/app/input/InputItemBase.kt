/*
 * Base of the form inputs. A subclass names its layout and title and says when its value is valid;
 * the form calls layoutId when binding and validate when checking. The title resource serves as
 * both hint and id, so two items with the same title cannot be told apart.
 */
package app.input

import lt.evtaro.dagosmanager.R

/**
 * One input of a [form.BaseFormFragment] (or forms.FormFragment): a layout bound with the item as
 * variable 7, a title that is also its id, a required flag and a validity rule. The bindings write
 * the edited text into [text]; [value] reads it (items holding another kind of value override it).
 */
abstract class InputItemBase<T>(initial: T?) : InputItem() {

    init {
        // Only a String or Boolean initial value is stored here; any other kind is left to the
        // subclass.
        if (initial is String) text = initial
        if (initial is Boolean) checked = initial
        stateError = R.string.binding_invalid_value
    }

    /** The item's current value: the edited text unless a subclass holds another kind. */
    open var value: Any?
        get() = text
        set(v) {
            // A non-String value throws here, which is why items that hold other kinds override
            // value.
            text = v as String?
        }

    var required: Boolean = false

    abstract val isValid: Boolean

    abstract val layoutRes: Int

    abstract val titleRes: Int

    /** The hint resource of the bound field: the title. */
    fun hintRes(): Int = titleRes

    /** Items are looked up by their title resource. */
    open val id: Int get() = titleRes

    /** The item's layout; the hint is taken from the title here, once the subclass is built. */
    fun layoutId(): Int {
        hint = titleRes
        return layoutRes
    }

    /** Checks the value and shows the result on the bound field (false shows [stateError]). */
    open fun validate(): Boolean {
        val valid = isValid
        state.value = valid
        return valid
    }
}
