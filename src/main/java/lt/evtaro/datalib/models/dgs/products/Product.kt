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
    override fun getFiles() = fileInfo as List<*>?

    override fun getOwnerId(): String {
        return outerId ?: ""
    }
}
