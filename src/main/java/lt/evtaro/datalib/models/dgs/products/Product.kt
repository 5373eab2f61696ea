package lt.evtaro.datalib.models.dgs.products

import attachments.FileOwner
import lt.evtaro.datalib.models.dgs.ModelBase
import com.google.gson.annotations.SerializedName as b_2

class Product() : ModelBase(), FileOwner {
    @b_2("Files")
    private var fileInfo: ArrayList<FileInfo>? = null

    @b_2("Barcode")
    var barcode: String? = null

    @b_2("Infos")
    var infos: ArrayList<Info>? = null

    @b_2("InfosGr")
    var infoGroups: ArrayList<InfoGroup>? = null

    @b_2("Description")
    var descriptionBase64: String? = null

    /**
     * Exposes the parcelable file list as an untyped list for FileOwner; null when the payload had
     * no Files.
     */
    /** The product's heading on its info screen: its name. */
    val title: String? get() = name

    /** The line under the heading: the product code. */
    val secondLabel: String? get() = code

    /** The description as text (the server sends it as Base64 HTML); null when there is none. */
    val description: String?
        get() = descriptionBase64?.takeIf { it.isNotEmpty() }?.let {
            try { String(android.util.Base64.decode(it, android.util.Base64.DEFAULT), Charsets.UTF_8) } catch (e: IllegalArgumentException) { null }
        }

    override fun getFiles() = fileInfo as List<*>?

    override fun getOwnerId(): String {
        return outerId ?: ""
    }
}
