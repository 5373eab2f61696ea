/*
 * Holds a nullable Boolean form value. It counts as filled whenever the value is not null, so an
 * explicit false still counts as a value.
 */
package app.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanInputField extends InputField<Boolean> {

    @Override
    public boolean hasValue() {
        return value.get() != null;
    }

    /**
     * When defaults has the mask value 2 set, required is forced to false no matter what was
     * passed. No other bit of defaults is read.
     */
    public BooleanInputField(int inputId, boolean required, Function0<Boolean> initialValue,
                             Function1<? super Boolean, Unit> onChange, int defaults) {
        // bit 2 of defaults means "required" was left at its default
        super(inputId, (defaults & 2) != 0 ? false : required, initialValue, onChange);
    }

}
