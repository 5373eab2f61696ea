/*
 * A one-argument function type from P to R, extending Function1.
 */
package app.lock;

import h6.Function1;

public interface Callback<P, R> extends Function1<P, R> {
}
