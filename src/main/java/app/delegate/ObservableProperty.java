/*
 * Holds one value: i2 returns it, and u1 replaces it when shouldSetValue agrees, with no notice
 * sent after the change.
 */
package app.delegate;

import androidx.databinding.j_2;

import i6.Intrinsics;

import o6.KProperty;

public abstract class ObservableProperty<V> implements j_2 {

    public V value;

    public ObservableProperty(V value) {
        this.value = value;
    }

    @Override
    public V i2(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return value;
    }

    /**
     * Subclasses override this to veto a change; returning false keeps the old value. The base
     * version always accepts.
     */
    public boolean shouldSetValue(KProperty<?> property, V oldValue, V newValue) {
        return true;
    }

    @Override
    public void u1(Object thisRef, KProperty<?> property, V value) {
        Intrinsics.checkNotNullParameter(property, "property");
        V oldValue = this.value;
        if (!shouldSetValue(property, oldValue, value))
            return;
        this.value = value;
    }
}
