/*
 * Abstract binding for the note input layout. It holds the input layout and its edit text, keeps
 * the view model as an untyped field, and offers static factories that inflate or bind the layout.
 * The shorter factories fill in DataBindingUtil's default component.
 */
package app.customer;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of a single text input binding (item_input_note): the layout, its edit text and the input
 * item they show.
 */
public abstract class CustomerBinding extends ViewDataBinding {
    public final TextInputLayout inputLayout;
    public final TextInputEditText inputText;

    /**
     * Exposed only through getViewModel; nothing in this class assigns it.
     */
    protected Object mViewModel;

    protected CustomerBinding(Object bindingComponent, View root, int localFieldCount,
            TextInputLayout inputLayout, TextInputEditText inputText) {
        super(bindingComponent, root, localFieldCount);
        this.inputLayout = inputLayout;
        this.inputText = inputText;
    }

    public Object getViewModel() {
        return mViewModel;
    }

    // Generated-style factories for layout item_input_note.
    public static CustomerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding registered for it, so the
        // result is a subclass of this type.
        return ViewDataBinding.<CustomerBinding>inflateInternal(inflater, R.layout.item_input_note, root, attachToRoot, component);
    }

    public static CustomerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent the view is never attached, so the caller must add it.
        return ViewDataBinding.<CustomerBinding>inflateInternal(inflater, R.layout.item_input_note, null, false, component);
    }

    public static CustomerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerBinding bind(View view, Object component) {
        // Binds a view already inflated from this layout; the cast expects the binding registered
        // for it to extend this class.
        return (CustomerBinding) ViewDataBinding.bind(component, view, R.layout.item_input_note);
    }
}
