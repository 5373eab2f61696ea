/*
 * Keeps a list screen in step with its view model. It shows the swipe-refresh spinner while the
 * items data holds Result.Loading and feeds the display items to the list. It shows the empty text
 * only when loading is over and the list is empty, and it connects the app bar's search and filter
 * callbacks to the view model. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind: 0x1 items data, 0x2 display items, 0x4 refreshing, 0x8 view model, 0x10 full
 * rebind. executeBindings then takes those bits and updates only the views they cover.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.filter3.ListFragmentBaseViewModel;
import app.state.Result;
import callback.ListRefreshHandler;
import search.SearchQueryListener;
import adapters.BindingAdapters;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerAppBarView;
import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * Custom binding class
 */
public class ListScreenBinding extends AppBarListBinding implements ListRefreshHandler.ListRefreshCallback {

    /**
     * Places the views with these ids at slots 5, 6 and 7 of the eight-slot array mapBindings
     * fills; the constructor casts each entry by these slot numbers.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.fl_container, 5);
        viewIds.put(R.id.header_container, 6);
        viewIds.put(R.id.fab_action, 7);
    }

    public final PickerTextView emptyText;
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with the
     * full-rebind bit 0x10.
     */
    public long mDirtyFlags = -1L;

    public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: slot 0 for viewModel.itemsData and slot 1 for
        // viewModel.displayItems, matching the ids onFieldChange switches on.
        super(bindingComponent, root, 2, (PickerAppBarView) bindings[1], (FloatingActionButton) bindings[7],
                (FrameLayout) bindings[5], new ViewStubProxy((ViewStub) bindings[6]), (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[2]);
        this.appBar.setTag(null);
        // Ties the header stub to this binding, so a binding inflated into it is rebound at the
        // end of each executeBindings.
        this.headerContainer.setContainingBinding(this);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        emptyText = (PickerTextView) bindings[4];
        emptyText.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built once here and attached to the refresh layout in executeBindings only when the
        // full-rebind bit is set.
        refreshListener = new ListRefreshHandler(ListScreenBinding.this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Every mask tested on the stored bits includes 0x10, so
            // the next pass updates every view.
            mDirtyFlags = 0x10L;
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
        if (16 == variableId) {
            setRefreshing((Boolean) variable);
        } else if (19 == variableId) {
            setViewModel((ListFragmentBaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ListFragmentBaseViewModel viewModel) {
        this.mViewModel = viewModel;
        // Bit 0x8 reaches every mask except 0x14, so a new view model refreshes the list, the
        // empty text, the spinner and the app bar listeners.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void setRefreshing(Boolean refreshing) {
        this.mRefreshing = refreshing;
        synchronized (this) {
            // Bit 0x4 only falls in the 0x14 mask, so a refreshing change updates just the list's
            // refreshing adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the items data and 1
        // the display items, and any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItemsData((LiveData<Result>) object, fieldId);
            case 1:
                return onChangeViewModelDisplayItems((LiveData<List<Object>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItemsData(LiveData<Result> ViewModelItemsData, int fieldId) {
        // Only field id 0 marks the items data dirty (bit 0x1), and returning true makes the
        // library request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDisplayItems(LiveData<List<Object>> ViewModelDisplayItems, int fieldId) {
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
            // The bits are read and cleared under the lock, so a setter that runs during this pass
            // leaves fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean refreshing = this.mRefreshing;
        ListFragmentBaseViewModel viewModel = this.mViewModel;
        LiveData<Result> viewModelItemsData = null;
        boolean viewModelItemsDataIsFalse = false;
        Result viewModelItemsDataValue = null;
        // true when loading is over and there is nothing to show
        boolean viewModelDisplayItemsValueSizeToBoolean = false;
        int viewModelDisplayItemsValueSizeToBoolean2 = 0;
        List<Object> viewModelDisplayItemsValue = null;
        LiveData<List<Object>> viewModelDisplayItems = null;
        // Mask 0x1b covers the items data, display items, view model and full-rebind bits. Reading
        // itemsData again also moves the slot 0 observer to the current view model's LiveData.
        if ((dirtyFlags & 0x1bL) != 0) {
            if (viewModel != null) {
                // read viewModel.itemsData
                viewModelItemsData = viewModel.itemsData;
            }
            updateLiveDataRegistration(0, viewModelItemsData);
            if (viewModelItemsData != null) {
                // read viewModel.itemsData.getValue()
                viewModelItemsDataValue = viewModelItemsData.getValue();
            }
            // read !(viewModel.itemsData.getValue() instanceof Result.Loading)
            viewModelItemsDataIsFalse = !(viewModelItemsDataValue instanceof Result.Loading);
            // Bit 0x40 marks that loading is over and gates the display item count below, while
            // 0x20 marks loading.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (viewModelItemsDataIsFalse) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.displayItems
                    viewModelDisplayItems = viewModel.displayItems;
                }
                updateLiveDataRegistration(1, viewModelDisplayItems);
                if (viewModelDisplayItems != null) {
                    // read viewModel.displayItems.getValue()
                    viewModelDisplayItemsValue = (List<Object>) viewModelDisplayItems.getValue();
                }
            }
        }
        // Re-reads displayItems because an items-data-only change (0x1) skips the 0x1a block
        // above, yet the empty check still needs the list. A null list counts as size 0.
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                // read viewModel.displayItems
                viewModelDisplayItems = viewModel.displayItems;
            }
            updateLiveDataRegistration(1, viewModelDisplayItems);
            if (viewModelDisplayItems != null) {
                // read viewModel.displayItems.getValue()
                viewModelDisplayItemsValue = (List<Object>) viewModelDisplayItems.getValue();
            }
            int viewModelDisplayItemsValueSize = 0;
            if (viewModelDisplayItemsValue != null) {
                // read viewModel.displayItems.getValue().size()
                viewModelDisplayItemsValueSize = viewModelDisplayItemsValue.size();
            }
            // read viewModel.displayItems.getValue().size() == 0
            viewModelDisplayItemsValueSizeToBoolean = (viewModelDisplayItemsValueSize) == (0);
        }
        // While loading, the empty flag is forced false. A Result.Loading value with no items
        // gives 8 (GONE), and a finished load with zero items gives 0 (VISIBLE).
        if ((dirtyFlags & 0x1bL) != 0) {
            if (!viewModelItemsDataIsFalse) {
                viewModelDisplayItemsValueSizeToBoolean = false;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                dirtyFlags |= viewModelDisplayItemsValueSizeToBoolean ? 0x100L : 0x80L;
            }
            // read viewModelDisplayItemsValueSizeToBoolean ? visible : gone
            viewModelDisplayItemsValueSizeToBoolean2 = viewModelDisplayItemsValueSizeToBoolean ? 0 : 8;
        }
        // A fresh SearchQueryListener wraps the current view model, and the same view model is
        // passed as both filter listeners, even when it is null.
        if ((dirtyFlags & 0x18L) != 0) {
            // the view model handles search queries and filter changes
            SearchView searchView = this.appBar.getSearchView();
            if (searchView != null) {
                searchView.setOnQueryTextListener(new SearchQueryListener(viewModel));
            }
            this.appBar.setOnQueryFilterTypeChangeListener(viewModel);
            this.appBar.setOnChipFilterChangeListener(viewModel);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.emptyText.setVisibility(viewModelDisplayItemsValueSizeToBoolean2);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setItems(this.recyclerView, viewModelDisplayItemsValue);
        }

        // Passes the possibly null refreshing value to the list's binding adapter on bit 0x4 or a
        // full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setRecyclerRefreshing(this.recyclerView, refreshing);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // True only for Result.Loading. Mask 0x19 leaves out the display items bit, so a
            // display change alone does not touch the spinner.
            this.swipeRefresh.setRefreshing(viewModelItemsDataValue instanceof Result.Loading);
        }
        // Runs on every pass, whatever bits were set, so a binding inflated into the header stub
        // executes its own pending bindings.
        ViewDataBinding headerBinding = this.headerContainer.getBinding();
        if (headerBinding != null) {
            executeBindingsOn(headerBinding);
        }
    }
}
