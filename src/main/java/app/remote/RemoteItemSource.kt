/*
 * Each pair of getters defaults to the other, so a subclass must override one of each pair;
 * overriding neither makes a read recurse until the stack overflows.
 */
package app.remote

import android.os.Bundle

/**
 * A remote source whose result is one item. Subclasses give the call and keys either as
 * apiCaller/argKeys or under their other names loader/argumentKeys; each pair is one property.
 */
abstract class RemoteItemSource<T> : RemSrc<T>() {

    open val loader: suspend (Bundle?) -> T?
        get() = apiCaller

    open val argumentKeys: Array<String>?
        get() = argKeys

    override val apiCaller: suspend (Bundle?) -> T?
        get() = loader

    override val argKeys: Array<String>?
        get() = argumentKeys
}
