/*
 * Gives the bindings' executeBindings small static setters for text inputs, check boxes, lists,
 * progress bars and images. Each one turns a bound value into view calls, reading null Booleans
 * through isTrue. A 0 resource or colour id means leave unchanged or clear. Several pairs are
 * aliases that forward to one body, and the error setters share findLayout to reach the
 * surrounding TextInputLayout.
 */
package adapters;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputType;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerTextInput;
import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * The static binding adapters that the bindings' executeBindings call. Null Boolean arguments
 * count as false, as safeUnbox does in the generated code.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    private static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    /** Gives the input the model's id (its title's string resource) and shows that title as its hint. */
    public static void setInputId(TextInputLayout layout, int inputId) {
        // 0 leaves both the id and the hint untouched; otherwise the view's id becomes the string
        // resource id itself, so the view can be found by its title's id.
        if (inputId != 0) {
            layout.setId(inputId);
            layout.setHint(inputId);
        }
    }

    /** Same as {@link #setInputId} for the check box inputs, which show the title as their text. */
    public static void setCheckBoxInputId(MaterialCheckBox checkBox, int inputId) {
        if (inputId != 0) {
            checkBox.setId(inputId);
            checkBox.setText(inputId);
        }
    }

    /** Hint from a string resource; 0 clears it. */
    public static void setHintRes(TextInputLayout layout, int hintRes) {
        // The string is resolved through the layout's own context, so it follows that view's
        // configuration.
        layout.setHint(hintRes != 0 ? layout.getContext().getString(hintRes) : null);
    }

    public static void setHint(TextInputLayout layout, int hintRes) {
        setHintRes(layout, hintRes);
    }

    public static void setHint(PickerTextInput input, String hint) {
        // setHint, setTitle and setContentDescription all write the one hint of the inner layout,
        // so whichever runs last in a binding pass decides it.
        input.textInputLayout.setHint(hint);
    }

    public static void setTitle(PickerTextInput input, String title) {
        input.textInputLayout.setHint(title);
    }

    public static void setContentDescription(PickerTextInput input, String description) {
        input.setContentDescription(description);
        input.textInputLayout.setHint(description);
    }

    public static void setVisibility(PickerTextInput input, int visibility) {
        input.setVisibility(visibility);
    }

    public static void setInputType(PickerTextInput input, int inputType) {
        // The type goes on the inner edit text, not on the PickerTextInput wrapper.
        input.textInputEditText.setInputType(inputType);
    }

    public static void setInputFlags(PickerTextInput input, int inputType) {
        setInputType(input, inputType);
    }

    /** A disabled field takes no input at all; an enabled one gets the model's input type. */
    public static void setEditEnabled(TextInputEditText edit, Boolean enabled, int inputType) {
        boolean on = isTrue(enabled);
        edit.setEnabled(on);
        // Clearing both focus flags keeps a disabled field from taking focus by key or touch, and
        // TYPE_NULL asks for no soft keyboard; enabling it again restores the model's inputType.
        edit.setFocusable(on);
        edit.setFocusableInTouchMode(on);
        edit.setInputType(on ? inputType : InputType.TYPE_NULL);
    }

    /** Enables the field and colours its text with the colour resource (0 keeps the colour). */
    public static void setEnabledColor(TextInputEditText edit, Boolean enabled, int colorRes) {
        // Null counts as disabled; ContextCompat resolves the colour against the field's theme.
        edit.setEnabled(isTrue(enabled));
        if (colorRes != 0) {
            edit.setTextColor(ContextCompat.getColor(edit.getContext(), colorRes));
        }
    }

    /** A false state shows the error string resource on the field's layout; true or null clears it. */
    public static void setErrorState(TextInputEditText edit, Boolean state, int errorRes) {
        // Only an explicit false with a non-zero errorRes yields text; every other combination
        // passes null and removes an old error.
        CharSequence error = (state != null && !state && errorRes != 0) ? edit.getContext().getString(errorRes) : null;
        // When there is an enclosing TextInputLayout the error goes there, under the box; a bare
        // edit text gets the framework's own error popup.
        TextInputLayout layout = findLayout(edit);
        if (layout != null) {
            layout.setError(error);
        } else {
            edit.setError(error);
        }
    }

    /** Marks a required input with a helper text. */
    public static void setRequired(TextInputLayout layout, Boolean required) {
        // Uses the helper-text line, so the mark stays apart from the error that setValid and
        // setErrorState write.
        layout.setHelperText(isTrue(required) ? layout.getContext().getString(R.string.binding_required) : null);
    }

    /** An invalid value (false) shows an error on the field; true or null clears it. */
    public static void setValid(TextInputEditText edit, Boolean valid) {
        // Writes the same error slot as setErrorState, so when both are bound the later call wins.
        CharSequence error = (valid != null && !valid) ? edit.getContext().getString(R.string.binding_invalid_value) : null;
        TextInputLayout layout = findLayout(edit);
        if (layout != null) {
            layout.setError(error);
        } else {
            edit.setError(error);
        }
    }

    private static TextInputLayout findLayout(View view) {
        ViewParent parent = view.getParent();
        // Climbs every ancestor, not just the direct parent, and gives null once it passes the
        // top.
        while (parent != null) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    public static void setTextOrInvisible(PickerTextView view, String text) {
        view.setTextOrInvisible(text);
    }

    public static void bindText(AppCompatTextView view, String text) {
        view.setText(text);
    }

    /** true shows the bar (after its short delay), false or null hides it. */
    public static void setLoading(ContentLoadingProgressBar bar, Boolean loading) {
        if (isTrue(loading)) {
            bar.show();
        } else {
            bar.hide();
        }
    }

    public static void setProgressVisible(ContentLoadingProgressBar bar, boolean visible) {
        // A primitive, so the bar always gets a definite state; it is boxed for setLoading.
        setLoading(bar, visible);
    }

    /** Hands a copy of the list to the view's ListAdapter; other adapters are left alone. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setItems(RecyclerView view, List<?> items) {
        RecyclerView.Adapter adapter = view.getAdapter();
        // The copy hands ListAdapter a fresh list each time, so passing the same list again after
        // changing it is still diffed.
        if (adapter instanceof ListAdapter) {
            ((ListAdapter) adapter).submitList(items == null ? null : new ArrayList(items));
        }
    }

    /** Shows or stops the refresh circle of the SwipeRefreshLayout that holds the list. */
    public static void setRecyclerRefreshing(RecyclerView view, Boolean refreshing) {
        ViewParent parent = view.getParent();
        // Only the direct parent is checked; a list nested deeper inside the refresh layout leaves
        // the circle as it is.
        if (parent instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) parent).setRefreshing(isTrue(refreshing));
        }
    }

    public static void setHasFixedSize(RecyclerView view, Boolean fixed) {
        view.setHasFixedSize(isTrue(fixed));
    }

    public static void setRecyclerFlag(RecyclerView view, Boolean fixed) {
        setHasFixedSize(view, fixed);
    }

    /** Tints the box with a colour value; 0 keeps the theme's tint. */
    public static void setCheckBoxColor(MaterialCheckBox checkBox, int color) {
        if (color != 0) {
            // valueOf gives one colour for every state, so checked and unchecked boxes share the
            // tint.
            checkBox.setButtonTintList(ColorStateList.valueOf(color));
        }
    }

    public static void hideView(FrameLayout view) {
        // Takes no value: whenever it runs, the frame is removed from layout.
        view.setVisibility(View.GONE);
    }

    /** An included layout's root is shown whatever the include line said. */
    public static void setupIncludedRoot(View root) {
        root.setVisibility(View.VISIBLE);
    }

    /**
     * Decodes the image at a file path or at a file:// or content:// URI; a null or unreadable
     * source clears the view.
     */
    public static void setImagePath(AppCompatImageView view, String path) {
        Bitmap bitmap = null;
        // "://" picks the URI branch; anything else, such as "/sdcard/a.jpg", is read as a plain
        // file path.
        if (path != null && path.contains("://")) {
            android.net.Uri uri = android.net.Uri.parse(path);
            if ("file".equals(uri.getScheme())) {
                bitmap = BitmapFactory.decodeFile(uri.getPath());
            } else {
                try (java.io.InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
                    bitmap = in == null ? null : BitmapFactory.decodeStream(in);
                } catch (java.io.IOException | RuntimeException unreadable) {
                    bitmap = null;
                }
            }
        } else if (path != null) {
            bitmap = BitmapFactory.decodeFile(path);
        }
        // A null bitmap, from a null path or a failed decode, clears whatever image the recycled
        // view had.
        view.setImageBitmap(bitmap);
    }

    public static void loadImage(AppCompatImageView view, String path) {
        setImagePath(view, path);
    }

    /** Text size in sp. */
    public static void applySize(android.widget.TextView view, float sizeSp) {
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    /** Elevation in dp. */
    public static void setElevation(View view, float elevationDp) {
        // Converts dp to pixels by screen density: 4 dp at density 2.0 gives 8 px.
        view.setElevation(elevationDp * view.getResources().getDisplayMetrics().density);
    }

    /** Rounds the view's outline with the radius in dp and clips to it. */
    public static void setCornerRadius(View view, final float radiusDp) {
        // The radius is fixed in pixels at bind time, while getOutline reads the view's size each
        // time it is asked, so a resized view keeps its corners.
        final float radius = radiusDp * view.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(View v, android.graphics.Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Without clipping, the outline would only shape the shadow; with it, the content is cut
        // to the rounded shape.
        view.setClipToOutline(true);
    }
}
