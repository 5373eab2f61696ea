/*
 * Success and Error are data classes, so equality and hashing compare their data or message;
 * @JvmField makes both plain fields for Java, and Loading, an object, carries no value.
 */
package app.state

/**
 * A loaded value is either Success with its data, Error with a message, or the shared Loading
 * marker.
 *
 * The Kotlin form of `Result.java` (that file is its decompiled copy and stays out of the build):
 * only a Kotlin class can be covariant, so `Result.Loading` and `Result.Error(...)` fit any
 * `Result<T>` the callers expect.
 */
sealed class Result<out T> {

    data class Success<out T>(@JvmField val data: T) : Result<T>()

    data class Error(@JvmField val message: String) : Result<Nothing>()

    /** One shared instance, so code can compare Loading by identity. */
    object Loading : Result<Nothing>()
}
