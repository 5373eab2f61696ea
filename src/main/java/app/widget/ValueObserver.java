package app.widget;

import androidx.databinding.j_2;

import app.functions.Function1;

/**
 * Data binding callback that forwards each value it receives to the wrapped function.
 */
public final class ValueObserver<T> implements j_2 {
    public final Function1 target;

    public ValueObserver(Function1 function1) {
        this.target = function1;
    }

    @Override
    public final void Z5(T value) {
        target.I(value);
    }
}
