package lt.evtaro.datalib.models.dgs.assets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import lt.evtaro.datalib.models.dgs.products.FileInfo

/**
 * Asset details for a disposable item: it adds product files, a name and a main note, and answers
 * the contract from its own fields instead of from the units.
 */
class DisposableItemInfo : AssetInfo() {

    @SerializedName("ProductFiles")
    private var productFiles: List<FileInfo>? = null
    @SerializedName("DIName")
    private var diName: String? = null
    @SerializedName("MainNote")
    private var mainNote: String? = null

    /**
     * The files come from ProductFiles, not from the unit files that FixedAssetInfo uses.
     */
    override fun resolveFiles(): List<FileInfo>? = productFiles

    /**
     * Returns ModelBase's outerId, decoded from the JSON "Id" key; AssetInfo does not override it.
     */
    override fun resolveOuterId(): String? = outerId

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Only the marker int is written; reading it back gives a DisposableItemInfo with default
        // fields.
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<DisposableItemInfo> {
        override fun createFromParcel(source: Parcel): DisposableItemInfo? {
            return if (source.readInt() != 0) DisposableItemInfo() else null
        }

        override fun newArray(size: Int) = arrayOfNulls<DisposableItemInfo>(size)
    }
}
