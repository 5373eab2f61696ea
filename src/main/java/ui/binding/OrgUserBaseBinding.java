package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * Base for the organization and user layout binding. It holds the two text views the subclass
 * resolves by id.
 */
public abstract class OrgUserBaseBinding extends ViewDataBinding {
    @NonNull
    public final PickerTextView organization;
    @NonNull
    public final PickerTextView user;

    public OrgUserBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                              final PickerTextView organization, final PickerTextView user) {
        super(_bindingComponent, _root, _localFieldCount);
        this.organization = organization;
        this.user = user;
    }
}
