package ui.binding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.state.Result;

/**
 * Base for a layout with one progress bar whose visibility follows a Result state.
 */
public abstract class ProgressBarBinding extends ViewDataBinding {

  public Result mState;
  public final ContentLoadingProgressBar progressBar;
  public ProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  /**
   * Implementations store the state and schedule a rebind.
   */
  public abstract void setState(Result state);

}
