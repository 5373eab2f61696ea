/*
 * A no-argument function type that yields a T, over Function0.
 */
package app.lock;

import h6.Function0;

public interface ValueSupplier<T> extends Function0<T> {
}
