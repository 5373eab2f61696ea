/*
 * Represents a form check box as a Boolean value that reads as false until it is set.
 */
package input

import app.input.InputItemBase
import lt.evtaro.dagosmanager.R

/** A check box of a form; its value is the checked state (false until checked). */
class CheckBoxItem(override val titleRes: Int, value: Boolean? = false) : InputItemBase<Boolean>(value) {

    /**
     * The setter casts its argument, so a value that is neither a Boolean nor null throws
     * ClassCastException. A null value reads back as false.
     */
    override var value: Any?
        get() = checked ?: false
        set(v) {
            checked = v as Boolean?
        }

    /** Checked or not, a check box always holds a value. */
    override val isValid: Boolean get() = true

    override val layoutRes: Int = R.layout.item_input_check_box
}
