/*
 * Abstract data-binding class for the view_sync_status layout: a card holding an icon, a name and
 * a last-sync date, plus an untyped viewModel slot. Static inflate and bind overloads reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, filling in
 * DataBindingUtil's default component when omitted. The three getters return the icon and the two
 * text views under their layout-id names.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import lt.evtaro.presentationlib.views.PickerTextView;

public abstract class SyncCardBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    /**
     * Typed as Object, so any value can be stored here; code reading it must cast it to the type
     * it expects.
     */
    public Object viewModel;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final PickerTextView lastSyncDate;
    @NonNull
    public final PickerTextView name;

    /**
     * Argument order is card, icon, lastSyncDate, name; a subclass that finds the views in a
     * different order must rearrange them before calling this.
     */
    public SyncCardBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                               final MaterialCardView card, final AppCompatImageView icon, final PickerTextView lastSyncDate,
                               final PickerTextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
        this.lastSyncDate = lastSyncDate;
        this.name = name;
    }

    // Generated-style factories for layout view_sync_status.
    public static SyncCardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SyncCardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<SyncCardBaseBinding>inflateInternal(inflater, R.layout.view_sync_status, root, attachToRoot, component);
    }

    public static SyncCardBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with a null parent and attachToRoot false, so the caller attaches the
     * returned root view itself.
     */
    public static SyncCardBaseBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<SyncCardBaseBinding>inflateInternal(inflater, R.layout.view_sync_status, null, false, component);
    }

    public static SyncCardBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SyncCardBaseBinding bind(View view, Object component) {
        return (SyncCardBaseBinding) ViewDataBinding.bind(component, view, R.layout.view_sync_status);
    }

    /** ivSyncStatus: the generated name, for callers written against the layout ids. */
    public AppCompatImageView getIvSyncStatus() {
        return icon;
    }

    /** txtLastSyncDate: the generated name, for callers written against the layout ids. */
    public PickerTextView getTxtLastSyncDate() {
        return lastSyncDate;
    }

    /** txtName: the generated name, for callers written against the layout ids. */
    public PickerTextView getTxtName() {
        return name;
    }
}
