/*
 * Text input field whose title comes from the hint argument and whose input type defaults to text
 * without suggestions.
 */
package app.input

import android.text.InputType
import lt.evtaro.dagosmanager.R

class TextInputItem constructor(
    hint: Int,
    @JvmField val inputType: Int = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
    value: String? = null
) : InputItemBase<String>(value) {

    override val isValid: Boolean
        get() {
            // A null value or "" is invalid.
            return value is String && (value as String).length > 0
        }

    override val titleRes: Int = hint

    override val layoutRes: Int = R.layout.item_input_text_input

}
