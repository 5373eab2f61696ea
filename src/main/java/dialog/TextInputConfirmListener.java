/*
 * A dialog button handler that passes the current text of a field to onConfirm and then dismisses.
 */
package dialog;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;

public final class TextInputConfirmListener implements DialogInterface.OnClickListener {

    public final Function1 onConfirm;

    public final TextInputEditText textField;

    public final void onClick(DialogInterface dialog, int which) {
        // The text is read at click time. String.valueOf would give the text "null" for a null
        // Editable rather than throwing.
        String value = String.valueOf(this.textField.getText());
        this.onConfirm.invoke(value);
        dialog.dismiss();
    }

    public TextInputConfirmListener(Function1 onConfirm, TextInputEditText textField) {
        this.onConfirm = onConfirm;
        this.textField = textField;
    }

}
