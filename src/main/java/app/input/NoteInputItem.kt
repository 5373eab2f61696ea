/*
 * Note input field holding an optional string, valid only when a non-empty string is set.
 */
package app.input

import lt.evtaro.dagosmanager.R

class NoteInputItem(value: String? = null) : InputItemBase<String>(value) {

    override val isValid: Boolean
        get() {
            return value is String && (value as String).length > 0
        }

    override val layoutRes: Int = R.layout.item_input_note

    override val titleRes: Int = R.string.title_note
}
