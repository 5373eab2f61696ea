package lt.evtaro.datalib.models.dgs.assets

import android.os.Parcel
import android.os.Parcelable
import lt.evtaro.datalib.models.dgs.products.FileInfo

/**
 * Asset details for a fixed asset, answering the contract from the first unit only.
 */
class FixedAssetInfo : AssetInfo() {

    override fun resolveOuterId(): String? {
        // Null when Units is null or empty; with units [A, B] this is A's Id, and B is ignored.
        return firstUnit?.outerId
    }

    override fun resolveFiles(): List<FileInfo>? {
        // Takes the same first unit's UnitFiles, and is null if that list is absent or there are
        // no units.
        return firstUnit?.fileInfos
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FixedAssetInfo> {
        override fun createFromParcel(source: Parcel): FixedAssetInfo? {
            return if (source.readInt() != 0) FixedAssetInfo() else null
        }

        override fun newArray(size: Int): Array<FixedAssetInfo?> {
            return arrayOfNulls(size)
        }
    }
}
