/*
 * Switches a Camera2Control between active and inactive. Activating submits a deferred update, a
 * j_2 task, to the session's executor c. Deactivating resets the options under the control's lock,
 * passes any waiting completer to o_2.c with a message, and clears it.
 */
package app.camera.control;

import n.j_2;
import n.o_2;
import n.q_2;

public final class ActiveStateTask implements Runnable {

    public final Camera2Control control;
    public final boolean active;

    public ActiveStateTask(Camera2Control control, boolean active) {
        this.control = control;
        this.active = active;
    }

    @Override
    public final void run() {
        Camera2Control control = this.control;
        boolean active = this.active;
        // Returns early when the state is unchanged, so a repeated call neither resubmits nor
        // hands the completer over again.
        if (control.active == active) {
            return;
        }

        control.active = active;
        if (active) {
            if (control.pendingUpdate) {
                q_2 session = control.session;
                session.c.execute(new j_2(session, 1));
                control.pendingUpdate = false;
            }
        } else {
            Object lock = control.lock;
            synchronized (lock) {
                control.options = new m.a_2.a_3();
            }
            i0.b_2.a_2<Void> completer = control.completer;
            if (completer != null) {
                o_2.c("The camera control has became inactive.", completer);
                control.completer = null;
            }
        }
    }
}
