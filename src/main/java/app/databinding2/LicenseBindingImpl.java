/*
 * Implements the license screen binding with a two-bit dirty mask: setViewModel sets bit 1 and
 * invalidateAll sets bit 2. Each pass hands the viewModel to the included progress frame when
 * either bit is set. On a full invalidation it also gives the username and password inputs their
 * titles and input types. The progress frame is a contained binding: its pending work runs inside
 * this pass, and its pending state and lifecycle owner follow this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.state.Result;

import ui.binding.ProgressBarBinding;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerButton;
import lt.evtaro.presentationlib.views.PickerTextInput;

import adapters.BindingAdapters;

public class LicenseBindingImpl extends LicenseBinding {

    /**
     * The view at index 1 holds the progress frame include, which is placed at binding index 4.
     */
    public static final ViewDataBinding.IncludedLayouts includedViews;
    /**
     * Views looked up by id rather than by tag: the logo at 5, the guideline at 6 and the two
     * buttons at 7 and 8. These are the views whose tags the constructor does not clear.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;
    public final ProgressBarBinding progressFrame;

    static {
        includedViews = new ViewDataBinding.IncludedLayouts(9);
        includedViews.setIncludes(1, new String[]{"view_progress_frame"}, new int[]{4}, new int[]{R.layout.view_progress_frame});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_license_logo, 5);
        viewsWithIds.put(R.id.guideline, 6);
        viewsWithIds.put(R.id.btn_license, 7);
        viewsWithIds.put(R.id.btn_license_demo, 8);
    }

    public LicenseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array of 9: 0 is the scroll view root, 1 the ConstraintLayout, 2 the username input, 3
        // the password input, 4 the progress frame, and 5 to 8 as listed in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedViews,
                viewsWithIds));
    }

    private LicenseBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (PickerButton) bindings[7], (PickerButton) bindings[8], (ScrollView) bindings[0]
                , (Guideline) bindings[6], (AppCompatImageView) bindings[5],
                (PickerTextInput) bindings[3]
                , (PickerTextInput) bindings[2]
        );
        // Clears the tags that mapBindings used to find the tag-mapped views.
        this.scrollView.setTag(null);

        ((ConstraintLayout) bindings[1]).setTag(null);
        this.progressFrame = (ProgressBarBinding) bindings[4];
        // Makes this binding the container of the progress frame, so the frame's rebinds go
        // through this binding.
        setContainedBinding(this.progressFrame);

        this.passwordInput.setTag(null);
        this.usernameInput.setTag(null);
        setRootTag(root);
        // Sets the mask to 2 so the first pass does the full setup.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // Takes a snapshot of the mask and resets it under the lock; changes made during the pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;

        }
        Result viewModel = this.viewModel;

        // 3 covers bits 1 and 2. Example: after invalidateAll the mask is 2, so the progress frame
        // gets the current viewModel (possibly null) and the inputs are set up. After setViewModel
        // alone the mask is 1, so only the progress frame is updated.
        if ((dirtyFlags & 3) != 0) {
            this.progressFrame.setState(viewModel);
        }
        // The titles come from string resources read through each input's own resources.
        if ((dirtyFlags & 2) != 0) {
            BindingAdapters.setTitle(this.passwordInput, this.passwordInput.getResources().getString(R.string.title_password));
            BindingAdapters.setInputType(this.passwordInput, 129);// TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
            BindingAdapters.setTitle(this.usernameInput, this.usernameInput.getResources().getString(R.string.title_username));
            // 145 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (144).
            BindingAdapters.setInputType(this.usernameInput, 145);// TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }

        executeBindingsOn(this.progressFrame); // a contained binding's executePendingBindings would re-enter this one and rebind every frame

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the progress frame also counts as pending here.
        if (this.progressFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask. Bit 2 alone also triggers the progress frame update, since 2 &
            // 3 is nonzero.
            this.dirtyFlags = 2L;
        }
        this.progressFrame.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields; the local field count is 0.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressFrame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 15 is accepted, the same id that setViewModel notifies with.
        if (15 == variableId) {
            variableSet = true;
            this.setViewModel((Result) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(Result ViewModel) {
        // Stores the value before marking bit 1, so the triggered pass reads the new viewModel.
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        this.requestRebind();
    }
}
