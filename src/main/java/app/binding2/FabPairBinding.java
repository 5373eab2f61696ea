package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the edit and finish buttons found in the inflated layout.
 */
public abstract class FabPairBinding extends ViewDataBinding {
    public final FloatingActionButton fabEdit;
    public final FloatingActionButton fabFinish;

    public FabPairBinding(Object object, View root, int integer, FloatingActionButton floatingActionButton, FloatingActionButton floatingActionButton1) {
        super(object, root, integer);
        this.fabEdit = floatingActionButton;
        this.fabFinish = floatingActionButton1;
    }
}
