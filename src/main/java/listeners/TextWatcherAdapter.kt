/*
 * Works as a TextWatcher in which only afterTextChanged acts; the other two callbacks are empty.
 */
package listeners

import android.text.Editable
import android.text.TextWatcher
import lt.evtaro.presentationlib.views.PickerTextInput

/**
 * Clears the error shown on a PickerTextInput as soon as its text is edited.
 */
class TextWatcherAdapter(private val input: PickerTextInput) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The check comes first, so an edit on a field with no error leaves the layout unchanged.
        if (input.textInputLayout.error != null) {
            input.textInputLayout.error = null
        }
    }
}
