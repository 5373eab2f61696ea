/*
 * Drives a main screen from an AppBarViewModel. The current item goes to whichever of the footer
 * and info stubs has been inflated. The info stub shows only when loading is over and an item
 * exists, and the empty text shows only when loading is over and no item exists. Setters and
 * LiveData callbacks set bits in mDirtyFlags (0x1 item, 0x2 state, 0x4 view model, 0x8 full
 * rebind) and request a rebind. executeBindings takes and clears the bits, updates the affected
 * views, then runs the stub bindings.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.info.AppBarViewModel;
import app.state.Result;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerAppBarView;
import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * Custom binding class
 */
public class MainScreenBinding extends AppBarBinding {

    /**
     * Places these view ids at slots 1, 3, 4 and 5 of the six-slot array from mapBindings. The
     * constructor casts by these numbers, with slot 0 as the constraint layout and slot 2 as the
     * empty text.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.info_container, 1);
        viewIds.put(R.id.footer_container, 3);
        viewIds.put(R.id.appbar, 4);
        viewIds.put(R.id.fab_action, 5);
    }

    public final PickerTextView emptyText;

    public long mDirtyFlags = -1L;

    public MainScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: slot 0 for viewModel.item and slot 1 for viewModel.state.
        super(bindingComponent, root, 2, (PickerAppBarView) bindings[4], (FloatingActionButton) bindings[5],
                new ViewStubProxy((ViewStub) bindings[3]), new ViewStubProxy((ViewStub) bindings[1]));
        // Both stubs are tied to this binding, so their inflated bindings take part in its
        // rebinds.
        footerContainer.setContainingBinding(this);
        infoContainer.setContainingBinding(this);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        emptyText = (PickerTextView) bindings[2];
        emptyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with the full-rebind bit 8, which every mask tested on the stored
            // bits includes.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((AppBarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AppBarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 falls in both the 0xf and 0xd masks, so a new view model re-reads the item and
            // the state.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItem((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelState((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItem(LiveData ViewModelItem, int fieldId) {
        // Only field id 0 marks the item dirty (bit 0x1); any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(LiveData ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppBarViewModel viewModel = this.viewModel;
        LiveData viewModelItem = null;
        Object viewModelItemGetValue = null;
        boolean viewModelStateIsNotLoading = false;
        // the info container shows a loaded item, the empty text shows its absence
        boolean showInfo = false;
        boolean showEmptyText = false;
        int infoVisibility = 0;
        int emptyTextVisibility = 0;
        if ((dirtyFlags & 0xfL) != 0) {
            // The item is read here only when the item, view model or full-rebind bit is set
            // (0xd). The state is read for any change in 0xf.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.item;
                }
                updateLiveDataRegistration(0, viewModelItem);
                if (viewModelItem != null) {
                    // read viewModel.item.getValue()
                    viewModelItemGetValue = viewModelItem.getValue();
                }
            }
            LiveData viewModelState = null;
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.state;
            }
            // Registering slot 1 on each pass moves the observer to the current view model's state
            // LiveData.
            updateLiveDataRegistration(1, viewModelState);
            Result viewModelStateGetValue = null;
            if (viewModelState != null) {
                // read viewModel.state.getValue()
                viewModelStateGetValue = (Result) viewModelState.getValue();
            }
            // read !(viewModel.state.getValue() instanceof Result.Loading)
            viewModelStateIsNotLoading = !(viewModelStateGetValue instanceof Result.Loading);
            if ((dirtyFlags & 0xfL) != 0) {
                // 0x80 and 0x800 mark loading as over and gate the item read below; 0x40 and 0x400
                // mark loading.
                if (viewModelStateIsNotLoading) {
                    dirtyFlags |= 0x80L | 0x800L;
                } else {
                    dirtyFlags |= 0x40L | 0x400L;
                }
            }
        }
        // Re-reads the item because a state-only change (0x2) skips the 0xd read above. Once
        // loading is over, an item sets showInfo and no item sets showEmptyText.
        if ((dirtyFlags & 0x880L) != 0) {
            if (viewModel != null) {
                viewModelItem = viewModel.item;
            }
            updateLiveDataRegistration(0, viewModelItem);
            if (viewModelItem != null) {
                viewModelItemGetValue = viewModelItem.getValue();
            }
            showInfo = (dirtyFlags & 0x80L) != 0 && viewModelItemGetValue != null;
            showEmptyText = (dirtyFlags & 0x800L) != 0 && viewModelItemGetValue == null;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // While loading, both flags are forced false, so the info stub and the empty text get
            // 8 (GONE). A finished load with a null item gives infoVisibility 8 and
            // emptyTextVisibility 0 (VISIBLE).
            if (!viewModelStateIsNotLoading) {
                showInfo = false;
            }
            if (!viewModelStateIsNotLoading) {
                showEmptyText = false;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                dirtyFlags |= showInfo ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                dirtyFlags |= showEmptyText ? 0x20L : 0x10L;
            }
            infoVisibility = showInfo ? 0 : 8;
            emptyTextVisibility = showEmptyText ? 0 : 8;
        }
        // Passes the item, which may be null, as variable 10 to each stub that has been inflated;
        // an uninflated stub has no binding to receive it.
        if ((dirtyFlags & 0xdL) != 0) {
            if (footerContainer.isInflated()) {
                footerContainer.getBinding().setVariable(10, viewModelItemGetValue);
            }
            if (infoContainer.isInflated()) {
                infoContainer.getBinding().setVariable(10, viewModelItemGetValue);
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Only an uninflated stub's visibility is set here. Setting a ViewStub to VISIBLE
            // inflates it, after which it is no longer in the layout.
            if (!infoContainer.isInflated()) {
                infoContainer.getViewStub().setVisibility(infoVisibility);
            }
            emptyText.setVisibility(emptyTextVisibility);
        }
        // These run on every pass, so the stub bindings apply the item just handed to them before
        // this method returns.
        ViewDataBinding footerBinding = footerContainer.getBinding();
        if (footerBinding != null) {
            executeBindingsOn(footerBinding);
        }
        ViewDataBinding infoBinding = infoContainer.getBinding();
        if (infoBinding != null) {
            executeBindingsOn(infoBinding);
        }
    }
}
