package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Base for a layout whose only view is a fragment container. The container is resolved from slot 0
 * of mapBindings.
 */
public abstract class FragmentContainerBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                        final FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
