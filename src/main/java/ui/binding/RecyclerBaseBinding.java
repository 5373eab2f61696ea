/*
 * Abstract data-binding class for the fragment_sync layout that holds a list, five sync-status
 * views, two optional buttons and a SyncStatusViewModel. Subclasses supply the views to the
 * constructor and implement setViewModel. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, using
 * DataBindingUtil's default component when none is given. getRvMessages returns list under its
 * layout-id name.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.syncstatus.SyncStatusViewModel;

import lt.evtaro.presentationlib.views.PickerButton;
import lt.evtaro.presentationlib.views.PickerTextView;
import lt.evtaro.presentationlib.views.SyncStatusView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    /**
     * Annotated nullable, so the button may be absent and callers must check before use;
     * actionButton is the same.
     */
    @Nullable
    public final AppCompatImageButton backButton;
    @Nullable
    public final PickerButton actionButton;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SyncStatusView syncStatus1;
    @NonNull
    public final SyncStatusView syncStatus2;
    @NonNull
    public final SyncStatusView syncStatus3;
    @NonNull
    public final SyncStatusView syncStatus4;
    @NonNull
    public final SyncStatusView syncStatus5;
    /**
     * Null until something assigns it, as the constructor does not set it.
     */
    public SyncStatusViewModel viewModel;

    /**
     * Argument order matters: the fifth argument (itemTwo) becomes syncStatus1 and the sixth
     * (itemOne) becomes syncStatus2, while itemThree to itemFive land in syncStatus3 to
     * syncStatus5. A caller must therefore pass the views in this exact sequence.
     */
    public RecyclerBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppCompatImageButton iconLeft,
                               final PickerButton iconRight, final RecyclerView list, final SyncStatusView itemTwo, final SyncStatusView itemOne, final SyncStatusView itemThree,
                               final SyncStatusView itemFour, final SyncStatusView itemFive, final PickerTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = iconLeft;
        this.actionButton = iconRight;
        this.list = list;
        this.syncStatus1 = itemTwo;
        this.syncStatus2 = itemOne;
        this.syncStatus3 = itemThree;
        this.syncStatus4 = itemFour;
        this.syncStatus5 = itemFive;
    }

    public abstract void setViewModel(SyncStatusViewModel viewModel);

    // Generated-style factories for layout fragment_sync.
    public static RecyclerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<RecyclerBaseBinding>inflateInternal(inflater, R.layout.fragment_sync, root, attachToRoot, component);
    }

    public static RecyclerBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned
     * binding's root to a container itself.
     */
    public static RecyclerBaseBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<RecyclerBaseBinding>inflateInternal(inflater, R.layout.fragment_sync, null, false, component);
    }

    public static RecyclerBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerBaseBinding bind(View view, Object component) {
        return (RecyclerBaseBinding) ViewDataBinding.bind(component, view, R.layout.fragment_sync);
    }

    /** rvMessages: the generated name of list, for callers written against the layout ids. */
    public RecyclerView getRvMessages() {
        return list;
    }
}
