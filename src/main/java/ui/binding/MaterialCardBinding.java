package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * Holds the card, icon and value text of a card layout; subclasses bind them.
 */
public abstract class MaterialCardBinding extends ViewDataBinding {
    public final MaterialCardView card;

    public final AppCompatImageView icon;

    public final PickerTextView valueText;

    public MaterialCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView card, AppCompatImageView icon, PickerTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
        this.valueText = valueText;
    }

    public static final int LAYOUT_ID = 0;
}
