package ui.binding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.presentationlib.fragments.formgrouped.FormView;
import lt.evtaro.presentationlib.views.PickerButton;

/**
 * Holds a form, its button and a progress bar; the loading flag is applied by the subclass through
 * setLoading.
 */
public abstract class LoadingFormBinding extends ViewDataBinding {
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

    public abstract void setLoading(Boolean loading);

    public static final int LAYOUT_ID = 0;
}
