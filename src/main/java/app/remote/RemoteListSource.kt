/*
 * loader and apiCaller, and argumentKeys and argKeys, read each other by default; a subclass
 * overrides one of each pair, else any read recurses until StackOverflowError.
 */
package app.remote

import android.os.Bundle

/**
 * A remote source whose result is a list. Subclasses give the call and keys either as
 * apiCaller/argKeys or under their other names loader/argumentKeys; each pair is one property.
 */
abstract class RemoteListSource<T> : RemSrc<List<T>>() {

    open val loader: suspend (Bundle?) -> List<T>?
        get() = apiCaller

    open val argumentKeys: Array<String>?
        get() = argKeys

    override val apiCaller: suspend (Bundle?) -> List<T>?
        get() = loader

    override val argKeys: Array<String>?
        get() = argumentKeys
}
