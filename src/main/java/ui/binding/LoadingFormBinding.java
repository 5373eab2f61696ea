/*
 * Abstract binding for fragment_form_grouped_base. It exposes a PickerButton, the FormView and the
 * ContentLoadingProgressBar, and holds a boxed loading flag that ProgressFormBinding turns into
 * progress-bar state. The static factories inflate that layout or attach to an existing view
 * through ViewDataBinding, with the component-less overloads supplying DataBindingUtil's default
 * component.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.presentationlib.fragments.formgrouped.FormView;
import lt.evtaro.presentationlib.views.PickerButton;

public abstract class LoadingFormBinding extends ViewDataBinding {
    /**
     * May be null; ProgressFormBinding unboxes null to false when binding.
     */
    public Boolean mLoading;

    public final PickerButton formButton;

    public final FormView formView;

    public final ContentLoadingProgressBar progressBar;

    public LoadingFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PickerButton formButton, FormView formView, ContentLoadingProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formButton = formButton;
        this.formView = formView;
        this.progressBar = progressBar;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind rather than updating
     * the views at once.
     */
    public abstract void setLoading(Boolean loading);

    public static final int LAYOUT_ID = 0;

    // Generated-style factories for layout fragment_form_grouped_base.
    public static LoadingFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoadingFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LoadingFormBinding>inflateInternal(inflater, R.layout.fragment_form_grouped_base, root, attachToRoot, component);
    }

    public static LoadingFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoadingFormBinding inflate(LayoutInflater inflater, Object component) {
        // With a null root and attachToRoot false, the view comes back without a parent and the
        // caller must attach it.
        return ViewDataBinding.<LoadingFormBinding>inflateInternal(inflater, R.layout.fragment_form_grouped_base, null, false, component);
    }

    public static LoadingFormBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoadingFormBinding bind(View view, Object component) {
        // The cast expects a view inflated from fragment_form_grouped_base; the default-component
        // overload above forwards here.
        return (LoadingFormBinding) ViewDataBinding.bind(component, view, R.layout.fragment_form_grouped_base);
    }
}
