/*
 * Data-binding base for card rows that keeps a constructor-supplied icon view fixed and holds the
 * bound item in a public field that subclasses cast and read.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBinding extends ViewDataBinding {
    public final Object iconView;
    public Object item;

    public AbstractCardBinding(Object dataBindingComponent, View root, int localFieldCount, View iconView) {
        super(dataBindingComponent, root, localFieldCount);
        this.iconView = iconView;
    }
}
