/*
 * Free-text form field that also carries an Android input type for its text box. It counts as
 * filled only when the text is non-null and non-empty.
 */
package app.model;

import android.text.InputType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextInputField extends InputField<String> {

    public final int inputType;

    @Override
    public boolean hasValue() {
        String value = (String) this.value.get();
        // Both null and "" count as empty, so a required field stays unfilled after the user
        // clears the box.
        return !(value == null || value.length() == 0);
    }

    public TextInputField(int inputId, boolean required, int inputType,
                          Function0<String> initialValue,
                          Function1<? super String, Unit> onChange, int defaults) {
        // set bits of defaults mark arguments left at their default value
        super(inputId, (defaults & 2) != 0 ? false : required, initialValue, onChange);
        // Mask value 4 replaces the passed inputType with TYPE_TEXT_FLAG_NO_SUGGESTIONS.
        inputType = (defaults & 4) != 0 ? InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS : inputType;
        this.inputType = inputType;
    }

}
