/*
 * Gives list rows one bindable variable and three text views found by id in the row root.
 * setVariable, or setItem, stores the item, marks the binding dirty and requests a rebind.
 * executeBindings clears the dirty flag under the lock, asks the subclass for the texts, sets each
 * view's text and visibility, and applies the dim alpha to the texts. Subclasses only supply texts
 * and, optionally, isDimmed.
 */
package app.customer;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.dagosmanager.BR;
import lt.evtaro.dagosmanager.R;

/**
 * Base of the customer area's list-row bindings (customer, contact, debt, reminder rows): a title,
 * a subtitle and a detail line, each hidden while it has no text, filled from the row's item
 * (variable `item`, id 10).
 */
public abstract class RowsBindingBase<T> extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;

    protected T item;

    /**
     * Starts true, so the first pass runs even before an item is set. The lock guards it because
     * setVariable and invalidateAll may run on other threads.
     */
    private boolean dirty = true;

    protected RowsBindingBase(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when a row layout lacks one of these ids. show and the alpha
        // loop skip null views.
        this.titleView = root.findViewById(R.id.txt_cl_row_title);
        this.subtitleView = root.findViewById(R.id.txt_cl_row_subtitle);
        this.detailView = root.findViewById(R.id.txt_cl_row_detail);
        // The root's tag is cleared, then this binding is stored under R.id.dataBinding, so later
        // lookups on this root reuse it.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** The title, subtitle and detail texts of this item. */
    protected abstract CharSequence[] texts(T item);

    /** Dims the row's texts when the item is done with (a ticked-off reminder); the default never does. */
    protected boolean isDimmed(T item) {
        return false;
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        setVariable(BR.item, item);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false, which tells the runtime that this binding does not handle
        // that variable.
        if (variableId != BR.item) {
            return false;
        }
        // The cast is unchecked, so a value of the wrong type is stored without error. It fails
        // with ClassCastException only when texts reads it.
        this.item = (T) value;
        synchronized (this) {
            dirty = true;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Returns early when nothing changed, so repeated pending-binding calls do no work.
            if (!dirty) {
                return;
            }
            dirty = false;
        }
        T current = item;
        // A null item gives three nulls, which hide all three views. A shorter array from texts
        // leaves the missing views hidden.
        CharSequence[] values = current == null ? new CharSequence[3] : texts(current);
        show(titleView, values.length > 0 ? values[0] : null);
        show(subtitleView, values.length > 1 ? values[1] : null);
        show(detailView, values.length > 2 ? values[2] : null);
        // The texts are dimmed, not the root, whose alpha the list's item animator sets back.
        float alpha = current != null && isDimmed(current) ? 0.5f : 1f;
        for (TextView view : new TextView[]{titleView, subtitleView, detailView}) {
            if (view != null) {
                view.setAlpha(alpha);
            }
        }
    }

    private static void show(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        // Null or empty text makes the view GONE, so it takes no space in the row.
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** The non-empty parts joined by the separator, or null when none has text. */
    protected static String join(String separator, Object... parts) {
        // Example: join(" · ", "A", " ", null, " B ") skips the blank and null parts, trims the
        // rest and gives "A · B". join("", null) gives null.
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (part == null) {
                continue;
            }
            // toString lets non-string parts, such as an Integer, be joined. trim makes
            // whitespace-only parts count as empty.
            String text = part.toString().trim();
            if (text.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(text);
        }
        return sb.length() == 0 ? null : sb.toString();
    }
}
