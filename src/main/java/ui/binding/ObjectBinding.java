/*
 * Base binding for layouts that keep their bound value in a public item field typed Object;
 * subclasses cast it.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ObjectBinding extends ViewDataBinding {

    public Object item;

    public ObjectBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
