/*
 * Abstract binding for item_el_event. It holds six text views, which a subclass resolves and
 * passes in, and offers static factories. The inflate overloads without a component use
 * DataBindingUtil's default component and delegate to the overloads that call inflateInternal with
 * this layout id. bind returns the runtime's binding for an existing view, cast to this type.
 */
package app.customer;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of an event row (item_el_event): client, divider, duration, end date, note and start date.
 * The shown event is kept in {@link #eventForList}.
 */
public abstract class ItemDataBinding extends ViewDataBinding {
    public final AppCompatTextView clientView;
    public final AppCompatTextView txtDivider;
    public final AppCompatTextView durationView;
    public final AppCompatTextView endDateView;
    public final AppCompatTextView noteView;
    public final AppCompatTextView startDateView;

    /**
     * Declared as Object, so a subclass decides what it stores. getEventForList returns it as is.
     */
    protected Object eventForList;

    /**
     * Views are stored as given. localFieldCount is handed to ViewDataBinding unchanged.
     */
    protected ItemDataBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView clientView, AppCompatTextView txtDivider, AppCompatTextView durationView,
            AppCompatTextView endDateView, AppCompatTextView noteView, AppCompatTextView startDateView) {
        super(bindingComponent, root, localFieldCount);
        this.clientView = clientView;
        this.txtDivider = txtDivider;
        this.durationView = durationView;
        this.endDateView = endDateView;
        this.noteView = noteView;
        this.startDateView = startDateView;
    }

    public Object getEventForList() {
        return eventForList;
    }

    // Generated-style factories for layout item_el_event.
    public static ItemDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the new view is added to root. Otherwise root only provides
        // layout params.
        return ViewDataBinding.<ItemDataBinding>inflateInternal(inflater, R.layout.item_el_event, root, attachToRoot, component);
    }

    public static ItemDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDataBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent means the inflated view gets no parent layout params and stays detached.
        return ViewDataBinding.<ItemDataBinding>inflateInternal(inflater, R.layout.item_el_event, null, false, component);
    }

    public static ItemDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDataBinding bind(View view, Object component) {
        // The cast throws ClassCastException if the runtime's binding for this layout is not an
        // ItemDataBinding.
        return (ItemDataBinding) ViewDataBinding.bind(component, view, R.layout.item_el_event);
    }
}
