/*
 * Abstract data-binding class for the activity_license_bubble_notification layout that holds its
 * organization and user text views. Static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The shorter
 * overloads supply DataBindingUtil's default component, and the parentless inflate uses a null
 * root with attachToRoot false. The getters return the same two fields under the layout-id names.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.presentationlib.views.PickerTextView;

public abstract class OrgUserBaseBinding extends ViewDataBinding {
    @NonNull
    public final PickerTextView organization;
    @NonNull
    public final PickerTextView user;

    /**
     * Stores the two views exactly as the subclass passes them, organization first; swapping the
     * arguments would swap which field holds each view.
     */
    public OrgUserBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                              final PickerTextView organization, final PickerTextView user) {
        super(_bindingComponent, _root, _localFieldCount);
        this.organization = organization;
        this.user = user;
    }

    // Generated-style factories for layout activity_license_bubble_notification.
    public static OrgUserBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrgUserBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<OrgUserBaseBinding>inflateInternal(inflater, R.layout.activity_license_bubble_notification, root, attachToRoot, component);
    }

    public static OrgUserBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the layout's root layout params are not resolved until the
     * caller attaches the view.
     */
    public static OrgUserBaseBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<OrgUserBaseBinding>inflateInternal(inflater, R.layout.activity_license_bubble_notification, null, false, component);
    }

    public static OrgUserBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrgUserBaseBinding bind(View view, Object component) {
        return (OrgUserBaseBinding) ViewDataBinding.bind(component, view, R.layout.activity_license_bubble_notification);
    }

    /** txtOrganization: the generated name of organization, for callers written against the layout ids. */
    public PickerTextView getTxtOrganization() {
        return organization;
    }

    /** txtUser: the generated name of user, for callers written against the layout ids. */
    public PickerTextView getTxtUser() {
        return user;
    }
}
