package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.imageadapter.ImageGridViewModel;

/**
 * Binding for an image grid with an add button, a list and an empty-state text.
 */
public abstract class ListBindingBase extends ViewDataBinding {

    public final FloatingActionButton addButton;
    public final RecyclerView recyclerView;
    public final AppCompatTextView emptyText;

    public ImageGridViewModel viewModel;
    /**
     * Zero stands for a view that has no id.
     */
    public static final int NO_ID = 0;

    public ListBindingBase(Object dataBindingComponent, View root, int localFieldCount, FloatingActionButton addButton, RecyclerView recyclerView, AppCompatTextView emptyText) {
        super(dataBindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void  setViewModel(ImageGridViewModel model);
}
