/*
 * Another one-argument function type from P to R, over Function1.
 */
package app.lock;

import h6.Function1;

public interface ResultHandler<P, R> extends Function1<P, R> {
}
