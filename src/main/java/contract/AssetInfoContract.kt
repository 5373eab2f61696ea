/*
 * Lets asset screens read the server id and the file list, and either of them may be null.
 */
package contract

import lt.evtaro.datalib.models.dgs.products.FileInfo

/** What an asset's info gives its screens: the asset's server id and its files. */
interface AssetInfoContract {
    fun resolveOuterId(): String?

    fun resolveFiles(): List<FileInfo>?
}
