/*
 * Form field whose value is a ModelBase picked from a list fragment. viewModelProvider creates
 * that fragment. clearOnId and resetOnId name other fields used for filtering and for clearing.
 * formatter turns a model, or null, into the fragment's filter Bundle.
 */
package app.model;

import android.os.Bundle;

import app.filter3.ListFragmentBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lt.evtaro.datalib.models.dgs.ModelBase;

/**
 * T limits only the list fragment type. The stored value is always typed as ModelBase.
 */
public final class ModelInputField<T extends ModelBase> extends InputField<ModelBase> {
    public final Function0<ListFragmentBase<T>> viewModelProvider;
    public final Integer clearOnId;
    public final Integer resetOnId;
    public final Function1<ModelBase, Bundle> formatter;


    @Override
    public boolean hasValue() {
        return value.get() != null;
    }

    /**
     * Bits of defaults mark arguments to replace with defaults. For example, 34 (2 plus 32) makes
     * required false and clearOnId null, while resetOnId and formatter keep what was passed.
     */
    public ModelInputField(int inputId, boolean required, Function0 initialValue, Function1 onChange, Function0 viewModelProvider, Integer clearOnId,
                           Integer resetOnId, Function1 formatter, int defaults) {
        // set bits of defaults mark arguments left at their default value
        super(inputId, (defaults & 2) != 0 ? false : required, initialValue, onChange);
        clearOnId = (defaults & 32) != 0 ? null : clearOnId;
        resetOnId = (defaults & 64) != 0 ? null : resetOnId;
        formatter = (defaults & 128) != 0 ? null : formatter;
        this.viewModelProvider = viewModelProvider;
        this.clearOnId = clearOnId;
        this.resetOnId = resetOnId;
        this.formatter = formatter;
    }
}
