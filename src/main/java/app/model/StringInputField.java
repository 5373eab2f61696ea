/*
 * Holds a nullable String form value. Unlike TextInputField, an empty string still counts as a
 * value here.
 */
package app.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringInputField extends InputField<String> {

    @Override
    public boolean hasValue() {
        return value.get() != null;
    }

    public StringInputField(int inputId, boolean required, Function0<String> initialValue,
                            Function1<? super String, Unit> onChange) {
        super(inputId, required, initialValue, onChange);
    }

}
