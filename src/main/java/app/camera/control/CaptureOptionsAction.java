/*
 * Async bodies for adding or clearing capture-request options. Each one schedules a CompleterTask
 * on the control's executor and returns a debug label. Kind 0 is labelled add and any other kind
 * is labelled clear; both hand the completer to setCompleter.
 */
package app.camera.control;

public final class CaptureOptionsAction implements i0.b_2.c_2 {

    public final int kind;
    public final Camera2Control control;

    public CaptureOptionsAction(Camera2Control control, int kind) {
        this.kind = kind;
        this.control = control;
    }

    @Override
    public final Object a(i0.b_2.a_2 completer) {
        switch (this.kind) {

            case 0: {
                Camera2Control control = this.control;
                control.executor.execute(new CompleterTask(control, completer, 0));
                return "addCaptureRequestOptions";
            }

            default: {
                Camera2Control control = this.control;
                control.executor.execute(new CompleterTask(control, completer, 1));
                return "clearCaptureRequestOptions";
            }
        }
    }

}
