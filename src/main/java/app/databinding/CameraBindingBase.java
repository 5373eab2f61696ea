package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the camera layout, holding its capture button and preview.
 */
public abstract class CameraBindingBase extends ViewDataBinding {

    public final AppCompatImageButton captureButton;
    public final PreviewView previewView;

    /**
     * A localFieldCount of zero means no observed fields.
     */
    public static final int NO_ID = 0;

    public CameraBindingBase(Object dataBindingComponent, View root, int localFieldCount, AppCompatImageButton captureButton, PreviewView previewView) {
        super(dataBindingComponent, root, localFieldCount);
        this.captureButton = captureButton;
        this.previewView = previewView;
    }

}
