/*
 * Two getters; getMessage carries no nullness annotation, so Kotlin callers see a platform type.
 */
package app.network.api;

/**
 * What DgsApiUtils.getApiResult needs of a reply: whether the server said it succeeded, and its
 * message. A Java interface, so Kotlin reads both as properties and as calls alike.
 */
public interface ApiResponse {
    boolean isSuccessful();

    String getMessage();
}
