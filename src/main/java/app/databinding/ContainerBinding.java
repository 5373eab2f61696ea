package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Holds the fragment container view shared by layouts that host a single fragment.
 */
public abstract class ContainerBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;

    public ContainerBinding(Object obj, View view, int localFieldCount, FragmentContainerView fragmentContainerView) {
        super(obj, view, localFieldCount);
        this.fragmentContainer = fragmentContainerView;
    }
}
