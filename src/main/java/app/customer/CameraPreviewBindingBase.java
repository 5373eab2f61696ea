/*
 * Abstract binding base that stores the preview view and the optional label passed in by
 * subclasses. It keeps the bound value as a plain Object in caption, which getCaption returns.
 */
package app.customer;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base shared by the bindings built around one preview view (a menu guideline, a description web
 * view, an image, a camera preview) and, for the scan result, a text under it. The bound value is
 * kept in {@link #caption}; each subclass casts both to its own types.
 */
public abstract class CameraPreviewBindingBase extends ViewDataBinding {
    public final View preview;
    /** The text under the preview; null for the layouts that have none. */
    public final View label;

    /**
     * Protected and untyped, so each subclass assigns it and gives it its own type.
     */
    protected Object caption;

    protected CameraPreviewBindingBase(Object bindingComponent, View root, int localFieldCount, View preview) {
        // Layouts without a text use this form, which leaves label null.
        this(bindingComponent, root, localFieldCount, preview, null);
    }

    protected CameraPreviewBindingBase(Object bindingComponent, View root, int localFieldCount, View preview,
            View label) {
        super(bindingComponent, root, localFieldCount);
        this.preview = preview;
        this.label = label;
    }

    public Object getCaption() {
        return caption;
    }
}
