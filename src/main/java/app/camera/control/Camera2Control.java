/*
 * Holds the capture-request options and the completer of the latest options change, which
 * setCompleter, getCaptureRequestOptions, ActiveStateTask and CaptureResultListener all share.
 * setCompleter swaps in a new completer and submits a session update when active, or leaves it
 * marked pending otherwise. getCaptureRequestOptions tags the built options with the completer's
 * hash so that the listener can match the capture result back to it.
 */
package app.camera.control;

import java.util.concurrent.Executor;

import n.j_2;
import n.o_2;
import n.q_2;

import u.i0_2;
import u.z0_2;

public final class Camera2Control {
    public i0.b_2.a_2<Void> completer;
    public boolean active = false;
    public boolean pendingUpdate = false;
    public final Object lock = new Object();
    public m.a_2.a_3 options = new m.a_2.a_3();
    /**
     * The listener keeps this instance so that it can complete the completer whose hash tags a
     * finished request.
     */
    public final q_2.c_2 captureListener = new CaptureResultListener(this);
    public final q_2 session;
    public final Executor executor;

    public m.a_2 getCaptureRequestOptions() {
        m.a_2 result;
        Object obj = this.lock;
        synchronized (obj) {
            i0.b_2.a_2<Void> completer = this.completer;
            if (completer != null) {
                z0_2 mutableConfig = this.options.f;
                i0_2.a_2 tagOption = m.a_2.y;
                // CaptureResultListener compares this hash against the request tag, so a new
                // completer gives a new tag.
                Integer hashCode = completer.hashCode();
                mutableConfig.C(tagOption, z0_2.v, hashCode);
            }
            result = this.options.m();
        }
        return result;
    }

    public final void setCompleter(i0.b_2.a_2<Void> completer) {
        // Set before the active check so that an inactive control still has the update submitted
        // when ActiveStateTask activates it.
        this.pendingUpdate = true;
        i0.b_2.a_2<Void> previous = this.completer;
        if (previous == null) {
            previous = null;
        }
        this.completer = completer;
        if (this.active) {
            q_2 session = this.session;
            session.c.execute(new j_2(session, 1));
            this.pendingUpdate = false;
        }
        // The replaced completer goes to o_2.c, because the listener now matches results only
        // against the new completer's hash.
        if (previous != null) {
            o_2.c("Camera2CameraControl was updated with new options.", previous);
        }
    }

    public Camera2Control(q_2 session, Executor executor) {
        this.session = session;
        this.executor = executor;
    }

}
