package app.widget;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * LiveData observer that forwards each value it receives to the wrapped function.
 */
public final class ValueObserver<T> implements Observer<T> {
    public final Function1 target;

    public ValueObserver(Function1<? super T, kotlin.Unit> function1) {
        this.target = function1;
    }

    @Override
    public final void onChanged(T value) {
        target.invoke(value);
    }
}
