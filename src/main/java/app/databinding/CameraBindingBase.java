/*
 * Abstract binding for layout fragment_iol_camera that exposes the capture button and preview view
 * as final fields. Its static factories inflate or bind that layout through ViewDataBinding and
 * cast the result to this type.
 */
package app.databinding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

public abstract class CameraBindingBase extends ViewDataBinding {

    public final AppCompatImageButton captureButton;
    public final PreviewView previewView;

    /**
     * CameraBinding passes this as localFieldCount, so no observed fields are tracked.
     */
    public static final int NO_ID = 0;

    public CameraBindingBase(Object dataBindingComponent, View root, int localFieldCount, AppCompatImageButton captureButton, PreviewView previewView) {
        super(dataBindingComponent, root, localFieldCount);
        this.captureButton = captureButton;
        this.previewView = previewView;
    }

    // Generated-style factories for layout fragment_iol_camera.
    public static CameraBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CameraBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The view is added to root only when attachToRoot is true; otherwise root can still
        // supply layout parameters.
        return ViewDataBinding.<CameraBindingBase>inflateInternal(inflater, R.layout.fragment_iol_camera, root, attachToRoot, component);
    }

    public static CameraBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CameraBindingBase inflate(LayoutInflater inflater, Object component) {
        // With no parent, the inflated view is left unattached for the caller to add.
        return ViewDataBinding.<CameraBindingBase>inflateInternal(inflater, R.layout.fragment_iol_camera, null, false, component);
    }

    public static CameraBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CameraBindingBase bind(View view, Object component) {
        // Wraps a view already inflated from fragment_iol_camera instead of inflating a new one.
        return (CameraBindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_iol_camera);
    }
}
