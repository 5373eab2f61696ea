package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * Base for the sync card layout binding. It holds the card root, the status icon and two text
 * views, which the subclass resolves from mapBindings.
 */
public abstract class SyncCardBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public Object viewModel;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final PickerTextView lastSyncDate;
    @NonNull
    public final PickerTextView name;

    public SyncCardBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                               final MaterialCardView card, final AppCompatImageView icon, final PickerTextView lastSyncDate,
                               final PickerTextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
        this.lastSyncDate = lastSyncDate;
        this.name = name;
    }
}
