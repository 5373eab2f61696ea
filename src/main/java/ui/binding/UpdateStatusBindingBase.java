/*
 * Base holder for fragment_about: it stores the views its subclass maps, the current Result state,
 * and offers static inflate and bind helpers. The inflate overloads end in inflateInternal with
 * this layout id and the bind overloads in ViewDataBinding.bind, with
 * DataBindingUtil.getDefaultComponent() when no component is given and a null parent with
 * attachToRoot false when no root is given. setState is abstract, leaving it to the subclass to
 * mark the state dirty and schedule a rebind, and three getters return fields under their
 * layout-id names.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.state.Result;
import lt.evtaro.presentationlib.views.PickerButton;

public abstract class UpdateStatusBindingBase extends ViewDataBinding {
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    /**
     * Public and mutable; assigning it directly skips setState, so UpdateStatusBinding sets no
     * dirty bit and schedules no pass.
     */
    public Result state;
    public final PickerButton button;
    public final AppCompatImageView icon;
    public final LinearLayout helpLayout;
    public final LinearLayout infoLayout;
    /**
     * The one view UpdateStatusBinding updates: it is shown or hidden from state on each pass.
     */
    public final ContentLoadingProgressBar progressBar;
    public final AppCompatTextView statusText;
    public final ScrollView scrollView;

    /**
     * Arguments arrive in the order UpdateStatusBinding takes them from its mapped slots: 6, 0, 3,
     * 4, 7, 5, 1, 2.
     */
    public UpdateStatusBindingBase(Object component, View view, int localFieldCount, PickerButton button, ScrollView scrollView, FrameLayout statusFrame, AppCompatImageView icon, LinearLayout helpLayout, LinearLayout infoLayout, ContentLoadingProgressBar progressBar, AppCompatTextView statusText) {
        super(component, view, localFieldCount);

        this.button = button;
        this.scrollView = scrollView;
        this.icon = icon;
        this.helpLayout = helpLayout;
        this.infoLayout = infoLayout;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    /**
     * UpdateStatusBinding implements it by storing the state, setting dirty bit 1, notifying
     * variable 15 and requesting a rebind.
     */
    public abstract void setState(Result state);

    // Generated-style factories for layout fragment_about.
    public static UpdateStatusBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UpdateStatusBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated layout is added to root; with false root only
        // supplies layout parameters.
        return ViewDataBinding.<UpdateStatusBindingBase>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
    }

    public static UpdateStatusBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UpdateStatusBindingBase inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<UpdateStatusBindingBase>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
    }

    public static UpdateStatusBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UpdateStatusBindingBase bind(View view, Object component) {
        // The cast fails if the binding built for this layout id is not an
        // UpdateStatusBindingBase.
        return (UpdateStatusBindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_about);
    }

    /** btnChangeLicense: the generated name of button, for callers written against the layout ids. */
    public PickerButton getBtnChangeLicense() {
        return button;
    }

    /** ivStatus: the generated name of icon, for callers written against the layout ids. */
    public AppCompatImageView getIvStatus() {
        return icon;
    }

    /** txtUpdateStatus: the generated name of statusText, for callers written against the layout ids. */
    public AppCompatTextView getTxtUpdateStatus() {
        return statusText;
    }
}
