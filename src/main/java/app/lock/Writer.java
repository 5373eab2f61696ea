/*
 * A no-argument function type yielding a T, built on Function0.
 */
package app.lock;

import h6.Function0;

public interface Writer<T> extends Function0<T> {
}
