/*
 * Base binding for the view_progress_frame layout, holding one content-loading progress bar and a
 * Result state that a subclass stores and applies through setState. Its static inflate and bind
 * methods create or attach an instance through the Data Binding library, using the library's
 * default component unless one is given.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.state.Result;

public abstract class ProgressBarBinding extends ViewDataBinding {

  /**
   * Null until setState runs; LoadingBarBinding reads it in executeBindings to choose between
   * showing and hiding the bar.
   */
  public Result mState;
  public final ContentLoadingProgressBar progressBar;
  public ProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public abstract void setState(Result state);

    // Generated-style factories for layout view_progress_frame.
    public static ProgressBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ProgressBarBinding>inflateInternal(inflater, R.layout.view_progress_frame, root, attachToRoot, component);
    }

    public static ProgressBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressBarBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching, leaving the caller to place the root
        // view.
        return ViewDataBinding.<ProgressBarBinding>inflateInternal(inflater, R.layout.view_progress_frame, null, false, component);
    }

    public static ProgressBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressBarBinding bind(View view, Object component) {
        // The view must come from view_progress_frame, since the binding is looked up for that
        // layout and then cast.
        return (ProgressBarBinding) ViewDataBinding.bind(component, view, R.layout.view_progress_frame);
    }
}
