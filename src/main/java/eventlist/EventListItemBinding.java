/*
 * Data binding for one event list row. It fills text views with the event's client name, note,
 * formatted start and end dates, and a duration in minutes. setVariable stores the event and marks
 * a dirty bit. executeBindings later takes and clears the dirty bits under the lock, and refreshes
 * every text view whenever either of the two low bits was set.
 */
package eventlist;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.customer.ItemDataBinding;
import app.util.DateFormatType;
import app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.ModelBase;
import lt.evtaro.datalib.models.dgs.event.EventForList;

public class EventListItemBinding extends ItemDataBinding  {

    /**
     * Maps view ids that mapBindings should place in the bindings array. Only the divider is
     * listed here.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    /**
     * Starts with every bit set, so a binding is pending even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        idIndexMap.put(R.id.txt_divider, 6);
    }

    public EventListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Collects 7 views from the layout into the bindings array, using idIndexMap and the
        // views' binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idIndexMap));
    }

    private EventListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout. Slot 6 is the divider from idIndexMap. Slots 1 to 5 are the
        // row's text views.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((AppCompatTextView) this.clientView).setTag(null);
        ((AppCompatTextView) this.durationView).setTag(null);
        ((AppCompatTextView) this.endDateView).setTag(null);
        ((AppCompatTextView) this.noteView).setTag(null);
        ((AppCompatTextView) this.startDateView).setTag(null);
        // Lets data binding find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Forces a first full bind, so that executeBindings runs even before any event is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set dirty bit means a binding is pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind. executeBindings treats it the same as bit 1, the event
            // change.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so every field change is reported as not handled.
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean set = true;
        switch (variableId) {
            // Variable id 10 is the only one accepted. Any other id returns false and leaves the
            // binding unchanged.
            case 10: {
                this.eventForList = (EventForList) variableValue;
                synchronized (this) {
                    // Marks the event as changed. The views update on the next executeBindings.
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(10);
                requestRebind();
            }
            break;
            default: {
                set = false;
            }
            break;
        }
        return set;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a change made during binding
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventForList eventForList = (EventForList) this.eventForList;
        // Only the low two bits, the event change and the full rebind, lead to a refresh.
        long changedFlags = dirtyFlags & 0x3L;
        String clientName = null;
        String notes;
        String endDateText;
        String startDateText;
        String durationString;

        if (changedFlags != 0) {
            String endDate;
            ModelBase client;
            String startDate;
            if (eventForList != null) {
                endDate = eventForList.getEndDate();
                notes = eventForList.getNote();
                client = eventForList.getCustomer();
                startDate = eventForList.getStartDate();
            } else {
                startDate = null;
                endDate = null;
                notes = null;
                client = null;
            }
            endDateText = DateUtils.INSTANCE.formatDateString(endDate, DateFormatType.FULL);
            // Both timestamps must be 17 digits, from year down to milliseconds.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            String minutes = "?";
            try {
                // A missing date jumps to the catch, so the duration stays "?".
                if (startDate == null || endDate == null) {
                    throw new Exception("Invalid date strings.");
                }
                Date start = simpleDateFormat.parse(startDate);
                Date end = simpleDateFormat.parse(endDate);
                if (start == null || end == null) {
                    throw new Exception("Date parse failed.");
                }
                long difference = end.getTime() - start.getTime();
                // Minutes are truncated toward zero. For example, 5,400,000 ms becomes 90, and
                // 119,999 ms becomes 1. An end before the start gives a negative count.
                minutes = String.valueOf(TimeUnit.MINUTES.convert(difference, TimeUnit.MILLISECONDS));
            } catch (Exception e) {
                // the duration stays "?" when a date is missing or can't be parsed
            }
            startDateText = DateUtils.INSTANCE.formatDateString(startDate, DateFormatType.FULL);
            if (client != null) {
                clientName = client.getName();
            }
            // Produces, for example, "90 min.", or "? min." when either date is missing or cannot
            // be parsed.
            durationString = minutes + " min.";
        } else {
            startDateText = null;
            durationString = null;
            notes = null;
            endDateText = null;
        }
        // All five text views are written together, whenever the event changed or a full rebind
        // was requested.
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText((AppCompatTextView) this.clientView, clientName);
            TextViewBindingAdapter.setText((AppCompatTextView) this.durationView, durationString);
            TextViewBindingAdapter.setText((AppCompatTextView) this.endDateView, endDateText);
            TextViewBindingAdapter.setText((AppCompatTextView) this.noteView, notes);
            TextViewBindingAdapter.setText((AppCompatTextView) this.startDateView, startDateText);
        }
    }
}
