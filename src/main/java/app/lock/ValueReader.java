/*
 * Maps a Registry.Entry to the value() returned by its owner.
 */
package app.lock;

import h6.Function1;

public class ValueReader implements Function1 {

    @Override
    public Object invoke(Object component1) {
        return ((Registry.Entry) component1).owner.value();
    }
}
