package lt.evtaro.datalib.models.dgs.assets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import contract.AssetInfoContract
import lt.evtaro.datalib.models.dgs.ModelBase
import lt.evtaro.datalib.models.dgs.products.FileInfo

/**
 * Base class for asset detail models decoded by Gson. It holds a branch and a list of units, and
 * each unit carries cost, quantity, purchase date, files, movements, stock and RFID entries.
 * Subclasses supply the contract's resolveFiles and resolveOuterId and write the parcel;
 * FixedAssetInfo builds both answers on firstUnit.
 */
abstract class AssetInfo : ModelBase(), Parcelable, AssetInfoContract {

    @SerializedName("BranchId")
    private var branchId: String? = null
    @SerializedName("Branch")
    private var branch: ModelBase? = null

    @SerializedName("Units")
    private var assetUnits: List<AssetUnitInfo>? = null

    /**
     * A null or empty list gives null.
     */
    val firstUnit: AssetUnitInfo? get() = assetUnits?.firstOrNull()

    /**
     * Because it extends Asset.AssetUnit, each unit also keeps the location id, location, RFID
     * count and the base code, name and Id.
     */
    class AssetUnitInfo : Asset.AssetUnit() {
        @SerializedName("Cost")
        private var cost: Double? = null

        @SerializedName("PurchasedQty")
        private var quantity: Double? = null

        @SerializedName("Note")
        private var note: String? = null

        @SerializedName("Purchased")
        private var purchaseDate: String? = null
        // Readable from outside for FixedAssetInfo.resolveFiles; nothing in this class sets it.
        @SerializedName("UnitFiles")
        var fileInfos: List<FileInfo>? = null
            private set
        @SerializedName("Movement")
        private var movements: List<AssetMovement>? = null
        @SerializedName("Stock")
        private var stocks: List<AssetStock>? = null
        @SerializedName("Rfid")
        private var rfids: List<ModelBase>? = null
    }
}
