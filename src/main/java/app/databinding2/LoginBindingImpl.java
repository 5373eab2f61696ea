/*
 * Implements the login screen binding with a dirty mask that has one bit per variable: viewModel
 * 1, title 2, message 4, visible 8, plus 16 for a full invalidation. executeBindings takes the
 * mask, works out the secondary button's visibility and updates only the views whose bits are set.
 * Bit 16 selects every update as well as the one-time input setup. The included progress frame
 * receives the viewModel and runs its own pending bindings inside this pass, and its pending state
 * and lifecycle owner are tied to this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.state.Result;

import ui.binding.ProgressBarBinding;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerAppBarView;
import lt.evtaro.presentationlib.views.PickerButton;
import lt.evtaro.presentationlib.views.PickerTextInput;
import lt.evtaro.presentationlib.views.PickerTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.BindingAdapters;

public class LoginBindingImpl extends LoginBinding {

    /**
     * The ConstraintLayout at index 1 holds the progress frame include, which is bound at index 7.
     */
    public static final ViewDataBinding.IncludedLayouts includedViews;

    /**
     * The app bar (8) and login button (9) are found by id, so the constructor leaves their tags
     * alone.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;
    public final ProgressBarBinding progressFrame;

    static {
        includedViews = new ViewDataBinding.IncludedLayouts(10);
        includedViews.setIncludes(1, new String[]{"view_progress_frame"}, new int[]{7}, new int[]{R.layout.view_progress_frame});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appbar_view, 8);
        viewsWithIds.put(R.id.btn_login, 9);
    }

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array of 10: 0 is the scroll view root, 1 the ConstraintLayout, 2 the title, 3 the
        // message, 4 the username input, 5 the password input, 6 the secondary button, 7 the
        // progress frame, 8 the app bar and 9 the login button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedViews, viewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (PickerAppBarView) bindings[8], (PickerButton) bindings[6],
                (PickerButton) bindings[9], (ScrollView) bindings[0],
                (PickerTextInput) bindings[5],
                (PickerTextInput) bindings[4]
                , (PickerTextView) bindings[2], (PickerTextView) bindings[3]);
        // Clears the binding tags on every tag-mapped view once mapping is done.
        this.secondaryButton.setTag(null);
        this.scrollView.setTag(null);

        ((ConstraintLayout) bindings[1]).setTag(null);
        this.progressFrame = (ProgressBarBinding) bindings[7];
        // Makes this binding the container of the progress frame.
        setContainedBinding(this.progressFrame);

        this.passwordInput.setTag(null);
        this.usernameInput.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Sets the mask to 16 for the first full pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and resets the mask under the lock, so setters that run during the pass are not
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;

        }
        Result viewModel = this.viewModel;
        String title1 = this.title;
        String message1 = this.message;
        Boolean visible1 = this.visible;
        // 0x18 covers visible (8) and a full invalidation (16).
        long visibleFlags = dirtyFlags & 0x18L;
        // 0 is View.VISIBLE, and it stays that way unless visible unboxes to false.
        int secondaryButtonVisibility = 0;
        if (visibleFlags != 0L) {
            // safeUnbox turns null into false, so an unset visible hides the button. Example:
            // setVisible(null) gives mask 8, isVisible is false, and the visibility becomes GONE.
            boolean isVisible = safeUnbox(visible1);
            if (visibleFlags != 0L) {
                dirtyFlags |= isVisible ? 64L : 32L;
            }
            if (!isVisible) {
                secondaryButtonVisibility = View.GONE;
            }
        }
        // Visibility is applied only when visible changed or on a full pass, so a title change
        // leaves it untouched.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
        }
        // 0x11 covers viewModel (1) and a full pass (16).
        if ((dirtyFlags & 0x11L) != 0L) {
            this.progressFrame.setState(viewModel);
        }
        // The titles and input types are set up only on a full pass.
        if ((dirtyFlags & 0x10L) != 0L) {
            BindingAdapters.setTitle(this.passwordInput, this.passwordInput.getResources().getString(R.string.title_password));
            BindingAdapters.setInputType(this.passwordInput, 129);// TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
            BindingAdapters.setTitle(this.usernameInput, this.usernameInput.getResources().getString(R.string.title_username));
            BindingAdapters.setInputType(this.usernameInput, 145);// TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
        // 0x12 covers title (2) and a full pass. Example: after setTitle alone the mask is 2; 2 &
        // 0x18 and 2 & 0x14 are both zero, so only titleText changes.
        if ((dirtyFlags & 0x12L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title1);
        }
        // 0x14 covers message (4) and a full pass.
        if ((dirtyFlags & 0x14L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, message1);
        }
        executeBindingsOn(this.progressFrame); // a contained binding's executePendingBindings would re-enter this one and rebind every frame
    }

    @Override
    public void setVisible(Boolean Visible) {
        // Stores the value first, then marks bit 8 and notifies with id 6, the id that setVariable
        // routes here.
        this.visible = Visible;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        // Marks bit 2 and notifies with id 11, the id that setVariable routes to this setter.
        this.title = Title;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        this.requestRebind();
    }

    @Override
    public void setViewModel(Result ViewModel) {
        // Marks bit 1 and notifies with id 15, the id that setVariable routes to this setter.
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this mask is nonzero or if the progress frame has pending work.
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.progressFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask with 16, which alone satisfies every check in executeBindings.
            this.dirtyFlags = 0x10L;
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
        // Routes ids 15, 11, 1 and 6 to their setters and returns false for any other id; a value
        // of the wrong type fails its cast.
        boolean variableSet = true;
        if (15 == variableId) {
            this.setViewModel((Result) variable);
        } else if (11 == variableId) {
            this.setTitle((String) variable);
        } else if (1 == variableId) {
            this.setMessage((String) variable);
        } else if (6 == variableId) {
            this.setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(String Message) {
        // Marks bit 4 and notifies with id 1, the id that setVariable routes here.
        this.message = Message;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        this.requestRebind();
    }
}
