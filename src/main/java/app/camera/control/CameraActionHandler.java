/*
 * Acts either as an option matcher or as the body of a completer-based async operation, depending
 * on which interface method is called and on kind. As a matcher it is handed to config.v by
 * CaptureRequestOptionsHolder.Builder.fromConfig, with the builder as owner and the source config
 * as payload. As an async body, a(completer) starts the work, hooks callbacks that receive the
 * completer, and returns a label at once.
 */
package app.camera.control;

import android.view.Surface;

import c0.i_2;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import n.i1_2;

import t.f0;
import t.g0_2;
import t.h0_2;
import t.j0_2;
import t.k0_2;
import t.l0_2;
import t.m0_2;
import t.n1_2;
import t.y0_2;

import u.i0_2;

/**
 * Kind 0 is the option matcher that copies each matched option, with its priority, from the
 * payload config into the owner builder's options. Kind 1 runs the take-picture chain on
 * capture.t_3. Any other kind provides a Surface to a preview request. The returned strings are
 * debug labels.
 */
public final class CameraActionHandler implements i0_2.b_2, i0.b_2.c_2 {

    /**
     * Read only by a(completer). The option matcher ignores it.
     */
    public final int kind;

    /**
     * The types of owner and payload depend on kind, so a mismatched kind fails with
     * ClassCastException at the first cast.
     */
    public final Object owner;

    public final Object payload;

    public CameraActionHandler(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public boolean a(i0_2.a_2 option) {
        i0_2 config = (i0_2) this.payload;
        ((CaptureRequestOptionsHolder.Builder) this.owner).options.C(option, config.d(option), config.a(option));
        return true;
    }

    @Override
    public Object a(i0.b_2.a_2 completer) {
        switch (this.kind) {
            case 1: {
                k0_2 capture = (k0_2) this.owner;
                k0_2.j_2 request = (k0_2.j_2) this.payload;
                // Registers h0_2, built around the completer, on capture.A before any capture step
                // is chained.
                capture.A.b(new h0_2(completer, 0), o0.c_2.Q0());
                k0_2.q_2 captureState = new k0_2.q_2();
                // Under capture.q's monitor, q is filled from x() only when it is empty, so
                // concurrent requests keep the first stored value.
                synchronized (capture.q) {
                    if (capture.q.get() == null) {
                        capture.q.set(capture.x());
                    }
                }
                // When p is false and x() is nonzero, the chain starts from an immediate future,
                // x.e.d(null). Otherwise it starts from capture.l.d(...). Two j0_2 stages sharing
                // captureState then follow on t_3, in order 0 and then 1.
                x.c_2 preCaptureFuture = x.c_2.b(!capture.p && capture.x() != 0 ? x.e.d(null) : capture.l.d(new m0_2(capture), 0L, null))
                        .d(new j0_2(capture, captureState, 0), capture.t_3).d(new j0_2(capture, captureState, 1), capture.t_3);
                g0_2 transform = g0_2.h;
                ExecutorService captureExecutor = capture.t_3;
                x.d_2 transformFunction = new x.d_2(transform);
                x.b_2 transformFuture = new x.b_2<>(transformFunction, preCaptureFuture);
                // Attaches transformFuture to the pre-capture future on t_3, so g0_2.h is applied
                // once that future finishes. captureFuture then runs i1_2 with the request.
                preCaptureFuture.f.a(transformFuture, captureExecutor);
                x.c_2 captureFuture = x.c_2.b(transformFuture).d(new i1_2(capture, request, 2), capture.t_3);
                l0_2 resultCallback = new l0_2(capture, captureState, completer);
                ExecutorService callbackExecutor = capture.t_3;
                x.e.d_2 callbackListener = new x.e.d_2<>(captureFuture, resultCallback);
                captureFuture.f.a(callbackListener, callbackExecutor);
                f0 cancelListener = new f0(captureFuture, 0);
                Executor executor = o0.c_2.Z();
                // The f0 listener on captureFuture is hooked to the completer's future c on
                // o0.c_2.Z() and is skipped when c is null.
                i0.a_2 cancellationFuture = completer.c;
                if (cancellationFuture != null) {
                    cancellationFuture.a(cancelListener, executor);
                }
                return "takePictureInternal";
            }
            default: {
                androidx.camera.view.e view = (androidx.camera.view.e) this.owner;
                Surface surfaceToProvide = (Surface) this.payload;
                Objects.requireNonNull(view);
                y0_2.a("TextureViewImpl", "Surface set on Preview.", null);
                n1_2 surfaceRequest = view.h;
                Executor executor = o0.c_2.Z();
                // Guarantees that the completer wrapped in i_2 below is non-null.
                Objects.requireNonNull(completer);
                // The completer reaches the surface request only through the i_2 wrapper passed as
                // the third argument.
                surfaceRequest.a(surfaceToProvide, executor, new i_2(completer, 1));
                return "provideSurface[request=" + view.h + " surface=" + surfaceToProvide + "]";
            }
        }
    }

}
