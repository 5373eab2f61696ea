package lt.evtaro.datalib.models.dgs.assets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import lt.evtaro.datalib.models.dgs.ModelBase

/**
 * A full inventory document decoded by Gson. Its number, start time and note come as strings,
 * while status, responsible person and warehouse come as nested objects with code and name.
 * InventoryItem is one line of the document, holding a product and two quantities, Qty and QtyInv.
 */
class InventoryDocument : ModelBase() {
    @SerializedName("No")
    private var docNo: String? = null
    @SerializedName("Status")
    private var status: ModelBase? = null
    @SerializedName("Responsible")
    private var responsiblePerson: ModelBase? = null
    @SerializedName("Warehouse")
    private var warehouse: ModelBase? = null

    @SerializedName("StartedAt")
    private var startDate: String? = null
    @SerializedName("Note")
    private var note: String? = null

    /**
     * A line holds ids for both a fixed asset unit and a disposable item unit, plus the product as
     * a code and name object.
     */
    class InventoryItem : ModelBase(), Parcelable {
        @SerializedName("FixedAssetsUnitId")
        private var fixedAssetUnitId: String? = null
        @SerializedName("DisposableItemUnitId")
        private var disposableItemUnitId: String? = null
        @SerializedName("Product")
        private var product: ModelBase? = null

        @SerializedName("Qty")
        private var quantity: Double? = null
        @SerializedName("QtyInv")
        private var quantityInv: Double? = null


        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            // Only this marker int goes into the parcel, so none of the line's fields are carried.
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InventoryItem> {
            override fun createFromParcel(source: Parcel): InventoryItem? {
                // A nonzero marker gives a new InventoryItem with null fields; 0 gives null.
                return if (source.readInt() != 0) InventoryItem() else null
            }

            override fun newArray(size: Int) = arrayOfNulls<InventoryItem>(size)
        }
    }
}
