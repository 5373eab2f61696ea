/*
 * Runnable that CaptureOptionsAction posts onto the control's executor. It passes the completer,
 * held in the field named options, to setCompleter, and both kinds do exactly the same.
 */
package app.camera.control;

public final class CompleterTask implements Runnable {

    public final int kind;
    public final Camera2Control control;
    public final i0.b_2.a_2 options;

    public CompleterTask(Camera2Control control, i0.b_2.a_2 options, int kind) {
        this.kind = kind;
        this.control = control;
        this.options = options;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.control.setCompleter(this.options);
                return;
            }
            default: {
                this.control.setCompleter(this.options);
                return;
            }
        }
    }

}
