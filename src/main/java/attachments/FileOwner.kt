/*
 * Tells callers which files a model owns and the id those files are filed under.
 */
package attachments

/** A model that owns files on the server: its files and the id they are filed under. */
interface FileOwner {
    fun getFiles(): List<*>?

    fun getOwnerId(): String
}
