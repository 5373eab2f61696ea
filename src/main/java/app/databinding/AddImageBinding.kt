/*
 * Binds an image grid screen to its view model: it observes the images LiveData, hands the list to
 * the RecyclerView through a binding adapter and shows the empty text only when the list is null
 * or empty. Setting the view model, or a change in the LiveData, sets a bit in the dirty-flag mask
 * and requests a rebind, and executeBindings then applies all pending changes in one pass.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import adapters.BindingAdapters
import app.widget.GridSpacingDecoration
import app.imageadapter.ImageGridViewModel

import lt.evtaro.dagosmanager.BR
import lt.evtaro.dagosmanager.R

/**
 * The bindings array is indexed as mapBindings filled it: 0 is the root ConstraintLayout, 1 the
 * RecyclerView, 2 the empty text and 3 the add button.
 */
class AddImageBinding private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : ListBindingBase(bindingComponent, root,
        1
        , bindings[3] as FloatingActionButton, bindings[1] as RecyclerView, bindings[2] as AppCompatTextView
) {
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    /**
     * Pending changes as bits: 1 means a new images value, 2 a new view model and 4 a full
     * invalidation; the starting -1 is narrowed to 4 by invalidateAll in init.
     */
    var mDirtyFlags: Long = -1

    /** The view model field of the base under the name the generated code gives it. */
    private var mViewModel: ImageGridViewModel?
        get() = viewModel
        set(value) {
            viewModel = value
        }

    /**
     * Clearing the tags mapBindings used to find the views, and storing this binding under
     * R.id.dataBinding on the root, lets the binding be looked up again from its view.
     */
    init {
        (bindings[0] as ConstraintLayout).tag = null
        this.recyclerView.tag = null
        this.emptyText.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelEmptyImg: Boolean = false
        var viewModelImages: List<*>? = null
        var bindingEmpty: Int = 0
        val viewModel = mViewModel
        if ((dirtyFlags and 7) != 0L) {
            val viewModelImagesLiveData = viewModel?.images
            // Registers the LiveData under local id 0, so its changes come back through
            // onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, viewModelImagesLiveData)
            if (viewModelImagesLiveData != null) {
                viewModelImages = viewModelImagesLiveData.value
            }
            // A null view model, a null value and an empty list all count as empty: three images
            // give false and the text is GONE, while no images make it VISIBLE.
            viewModelEmptyImg = (viewModelImages?.size ?: 0) == 0
            if ((dirtyFlags and 7) != 0L) {
                if (viewModelEmptyImg) {
                    dirtyFlags = dirtyFlags or 16
                } else {
                    dirtyFlags = dirtyFlags or 8
                }
            }
            bindingEmpty = if (viewModelEmptyImg) android.view.View.VISIBLE else android.view.View.GONE
        }
        // The spacing decoration is added only on a full invalidation, not on each images change.
        if ((dirtyFlags and 4L) != 0L) {
            // Grid spacing uses the span count of the layout manager set in the layout
            val layoutManager = this.recyclerView.layoutManager as GridLayoutManager
            this.recyclerView.addItemDecoration(GridSpacingDecoration(layoutManager.spanCount, 8, true))
        }
        if ((dirtyFlags and 7) != 0L) {
            BindingAdapters.setItems(this.recyclerView, viewModelImages)
            this.emptyText.setVisibility(bindingEmpty)
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L
        }
        requestRebind()
    }
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when(variableId) {
            19 -> {
                setViewModel(variable as ImageGridViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setViewModel(viewModel: ImageGridViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }
    /**
     * Only a whole-value change (BR._all) marks the images dirty, and returning true lets the base
     * schedule the rebind.
     */
    private fun onChangeViewModelImages(viewModelImages: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelImages(observable as MutableLiveData<*>?, fieldId)
            }
        }
        return false
    }
    companion object {
        // views for binding
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Maps the add button's id to index 3, so mapBindings puts it there.
         */
        init {
            sViewsWithIds.put(R.id.fab_add_image, 3)
        }
    }
}
