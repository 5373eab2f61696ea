/*
 * Base of every form field. It pairs an observable value with an observable valid flag, an input
 * id and a required flag. Subclasses decide what counts as having a value. Non-null changes to the
 * value are forwarded to the supplied onChange function.
 */
package app.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class InputField<T> extends BaseObservable {
    public final int inputId;
    public final boolean required;
    /**
     * Observable holder of the field's current value. Other classes write it directly, through
     * set, to fill or clear the field.
     */
    public final ObservableField<T> value;
    /**
     * Starts out null. Click handlers and setLocation set it to true or false to show or hide the
     * field's error.
     */
    public final ObservableField<Boolean> valid;

    public abstract boolean hasValue();

    public InputField(int inputId, boolean required, Function0<? extends T> initialValue,
                      Function1<? super T, Unit> onChange) {
        this.inputId = inputId;
        this.required = required;

        value = new ObservableField<T>();

        valid = new ObservableField<Boolean>();

        // The initial value is set before the callback is registered, so onChange is not invoked
        // for it.
        value.set(initialValue.invoke());

        value.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                T newValue = value.get();
                // Setting the value to null, as resetOnId clearing does, never reaches onChange.
                if (newValue != null) {
                    onChange.invoke(newValue);
                }
            }
        });
    }
}
