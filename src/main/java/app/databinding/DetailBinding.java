/*
 * Binds the image details layout to the FileInfoViewModel held in the item's LiveData: titleText
 * gets its title and a visibility, and the included item_iol_image binding receives the same
 * object. onFieldChange, setItem and invalidateAll set bits in mDirtyFlags. executeBindings takes
 * and clears those bits, re-registers the observed objects, updates only the views whose bits are
 * set, and then runs the included binding.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.gallery.FileInfoViewModel;
import app.image.details.ImageDetailsViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import lt.evtaro.dagosmanager.R;

public class DetailBinding extends DetailBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 1 means the item LiveData changed, 2 the FileInfoViewModel changed, 4 the included
     * binding changed, 8 setItem was called, 16 field id 13 changed on either observed object, and
     * 32 invalidateAll was called. Bits 64/128 and 256/512 record which branches executeBindings
     * took.
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts local = new ViewDataBinding.IncludedLayouts(4);

        sIncludes = local;
        // The include sits inside slot 0, the root, and its binding fills slot 2, which the
        // constructor casts to StatusBindingBase.
        local.setIncludes(0, new String []{"item_iol_image"}, new int []{2}, new int []{R.layout.item_iol_image});

        SparseIntArray local1 = new SparseIntArray();
        sViewsWithIds = local1;
        
        local1.put(R.id.ib_edit_note, 3);
        
    }

    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observed slots: 0 for the item LiveData, 1 for its FileInfoViewModel and 2
        // for the included binding.
        super(bindingComponent, root, 3, (AppCompatImageButton) bindings[3], (StatusBindingBase) bindings[2], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;

        final ConstraintLayout local = (ConstraintLayout) bindings[0];
        local.setTag(null);

        // Marks itemImage as contained in this binding, so its rebind requests go through this
        // binding.
        this.setContainedBinding(this.itemImage);

        this.titleText.setTag(null);
        
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int androidxDatabindingViewDataBindingSafeUnboxIsLoaded;
        int androidxDatabindingViewDataBindingSafeUnboxTitleTextVisibili;
        LiveData liveData1;
        FileInfoViewModel iolVM;
        String titleText;

        synchronized ( this ) {
            // The flags are copied and cleared under the lock, so any change that arrives during
            // the pass sets fresh bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        
        ImageDetailsViewModel viewModel = this.item;
        androidxDatabindingViewDataBindingSafeUnboxIsLoaded = 0;
        androidxDatabindingViewDataBindingSafeUnboxTitleTextVisibili = 0;

        titleText = null;
        boolean empty = false;

        long flag = 0L;

        // 59 is 1+2+8+16+32, which covers every trigger except a change reported by the included
        // binding.
        if ((dirtyFlags & 59L) != 0L) {
            if (viewModel != null) {
                liveData1 = viewModel.getItem();
            } else {
                liveData1 = null;
            }
            // Re-registering on each pass moves the observer to the current item's LiveData. A
            // null item gives a null LiveData, view model and title.
            this.updateLiveDataRegistration(0, liveData1);
            iolVM = liveData1 != null ? (FileInfoViewModel) liveData1.getValue() : null;

            // Slot 1 observes the FileInfoViewModel itself, so a field id 13 change there sets bit
            // 16 and refreshes the title.
            this.updateRegistration(1, iolVM);
            titleText = iolVM != null ? iolVM.title : null;

            boolean isNotLoaded = titleText == null;

            if ((dirtyFlags & 59L) != 0L) {
                if (isNotLoaded) {
                    flag = 128L;
                } else {
                    flag = 64L;
                }

                dirtyFlags |= flag;
            }

            androidxDatabindingViewDataBindingSafeUnboxIsLoaded = isNotLoaded ? 1 : 0;
        } else {
            iolVM = null;
        }

        if ((dirtyFlags & 64L) != 0L) {
            empty = TextUtils.isEmpty(titleText);
        }

        // The title is hidden when it is missing or empty.
        if ((dirtyFlags & 59L) != 0L) {
            // Worked example: title "" gives isNotLoaded false, bit 64, empty true, bit 512 and
            // visibility 8 (View.GONE). Title "A" gives 0 (View.VISIBLE). A null title gives 8
            // without calling isEmpty.
            boolean isNotLoaded = androidxDatabindingViewDataBindingSafeUnboxIsLoaded != 0 ? true : empty;

            if ((dirtyFlags & 59L) != 0L) {
                if (isNotLoaded) {
                    flag = 512L;
                } else {
                    flag = 256L;
                }

                dirtyFlags |= flag;
            }

            androidxDatabindingViewDataBindingSafeUnboxTitleTextVisibili = isNotLoaded ? 8 : 0;
        }

        // 43 leaves out bit 16, so a change to the title alone does not push the status again.
        if ((dirtyFlags & 43L) != 0L) {
            this.itemImage.setStatus(iolVM);
        }

        if ((dirtyFlags & 59L) != 0L) {
            this.titleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTitleTextVisibili);

            TextViewBindingAdapter.setText(this.titleText, titleText);
        }

        // The included binding runs now instead of waiting for its own frame.
        // Run through executeBindingsOn, as generated bindings do; executePendingBindings on a
        // contained binding would go back to this binding while it executes and rebind every frame.
        executeBindingsOn(this.itemImage);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 marks the whole object changed, and 13 on slot 0 or 1 sets bit 16. Any other
        // id returns false and schedules nothing.
        boolean z = false;
        if (localFieldId == 0) {
            LiveData liveData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                z = true;
            } else if (fieldId == 13) {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                z = true;
            }
            return z;
        } else if (localFieldId == 1) {
            FileInfoViewModel fileInfoViewModel = (FileInfoViewModel) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                z = true;
            } else if (fieldId == 13) {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                z = true;
            }
            return z;
        } else if (localFieldId != 2) {
            return false;
        } else {
            StatusBindingBase statusBinding = (StatusBindingBase) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                z = true;
            }
            return z;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because this binding runs it.
        if (this.itemImage.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 alone is enough, because both masks used in executeBindings include it.
            this.mDirtyFlags = 32;
        }
        // The included binding is invalidated as well, so its views refresh on the same pass.
        this.itemImage.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observation follows this
        // binding's lifecycle.
        this.itemImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 19 is the item variable id; any other id returns false.
        if (19 == variableId) {
            setItem((ImageDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ImageDetailsViewModel item) {
        this.item = item;
        synchronized (this) {
            // Bit 8 makes the next pass re-read the item, and notifyPropertyChanged(19) tells
            // listeners on this binding that item changed.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(19);
        this.requestRebind();
    }
}
