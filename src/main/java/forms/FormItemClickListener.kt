/*
 * Opens an AlertDialog whose EditText is preloaded with the item's text and input type. OK writes
 * the text back and validates it, while Close discards the edit.
 */
package forms

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.input.TextInputItem
import lt.evtaro.dagosmanager.R

/** A tap on a text item of a [FormFragment]: edits its text in a dialog, then validates it. */
class FormItemClickListener(val fragment: FormFragment, val item: TextInputItem) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        val context = fragment.requireContext()
        val edit = EditText(context).apply {
            inputType = item.inputType
            setText(item.text)
        }
        AlertDialog.Builder(context)
            .setTitle(item.titleRes)
            .setView(edit)
            .setPositiveButton(R.string.btn_ok) { _, _ ->
                item.text = edit.text.toString()
                // Validation runs only after OK, on the text just written, so any error appears on
                // the item right away.
                item.validate()
            }
            .setNegativeButton(R.string.btn_close, null)
            .show()
    }
}
