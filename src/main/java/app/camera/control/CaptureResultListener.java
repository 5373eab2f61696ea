/*
 * Completes the Camera2Control's pending completer when a capture result's request tag holds,
 * under "Camera2CameraControl", that completer's hash, which is the tag getCaptureRequestOptions
 * writes. The field is cleared before completion, so a second matching result finds no completer.
 */
package app.camera.control;

import android.hardware.camera2.TotalCaptureResult;

import n.q_2;

import u.m1;

public final class CaptureResultListener implements q_2.c_2 {

    public final Camera2Control control;

    public CaptureResultListener(Camera2Control control) {
        this.control = control;
    }

    @Override
    public final boolean a(TotalCaptureResult result) {
        i0.b_2.a_2<Void> completer;
        Camera2Control control = this.control;
        if (control.completer != null) {
            Object tag = result.getRequest().getTag();
            if (tag instanceof m1) {
                m1 tagBundle = (m1) tag;
                Integer valueIfExist = (Integer) tagBundle.a.get("Camera2CameraControl");
                if (valueIfExist != null && valueIfExist.equals(control.completer.hashCode())) {
                    completer = control.completer;
                    control.completer = null;
                    if (completer != null) {
                        completer.a(null);
                    }
                    return false;
                }
            }
        }
        // False is returned on every path, whether a completer matched or not.
        return false;
    }

}
