/*
 * Wraps a fixed config as an options view. Each query method forwards to a static helper in l8.c_2
 * along with this holder, while m() returns the wrapped config. The nested Builder gathers options
 * from another config into a mutable z0_2 store by calling config.v with the camera2
 * capture-request prefix. build() wraps c1_2.z of that store in a new holder.
 */
package app.camera.control;

import java.util.Set;

import u.c1_2;
import u.g1_2;
import u.i0_2;
import u.y0_2;
import u.z0_2;

public class CaptureRequestOptionsHolder implements g1_2 {

    /**
     * The holder's only state. m() returns it, and the l8.c_2 helpers receive the holder itself.
     */
    public final i0_2 config;

    public CaptureRequestOptionsHolder(i0_2 config) {
        this.config = config;
    }

    @Override
    public Object a(i0_2.a_2 option) {
        return l8.c_2.g(this, option);
    }

    @Override
    public Set b() {
        return l8.c_2.f(this);
    }

    @Override
    public Object c(i0_2.a_2 option, Object defaultValue) {
        return l8.c_2.h(this, option, defaultValue);
    }

    @Override
    public i0_2.c_2 d(i0_2.a_2 option) {
        return l8.c_2.d(this, option);
    }

    @Override
    public Set f(i0_2.a_2 option) {
        return l8.c_2.e(this, option);
    }

    @Override
    public Object h(i0_2.a_2 option, i0_2.c_2 priority) {
        return l8.c_2.i(this, option, priority);
    }

    @Override
    public i0_2 m() {
        return this.config;
    }

    @Override
    public boolean t(i0_2.a_2 option) {
        return l8.c_2.b(this, option);
    }

    @Override
    public void v(String idStem, i0_2.b_2 matcher) {
        l8.c_2.c(this, idStem, matcher);
    }

    public static final class Builder implements androidx.databinding.d_2 {

        /**
         * Filled by fromConfig through CameraActionHandler kind 0. f4 returns it and build reads
         * it.
         */
        public final z0_2 options = z0_2.A();

        public static Builder fromConfig(i0_2 config) {
            Builder builder = new Builder();
            // Passes this builder as owner and config as payload, so each option the handler
            // receives is written into this builder's options.
            config.v("camera2.captureRequest.option.", new CameraActionHandler(builder, config, 0));
            return builder;
        }

        @Override
        public y0_2 f4() {
            return this.options;
        }

        public CaptureRequestOptionsHolder build() {
            return new CaptureRequestOptionsHolder(c1_2.z(this.options));
        }

    }
}
