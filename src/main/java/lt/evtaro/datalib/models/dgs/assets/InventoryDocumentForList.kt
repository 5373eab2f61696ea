package lt.evtaro.datalib.models.dgs.assets

import com.google.gson.annotations.SerializedName
import lt.evtaro.datalib.models.dgs.ModelBase

/**
 * A shorter inventory document for lists: status and warehouse arrive as ids, together with an
 * item count, a date and a start time. The status and warehouse objects next to those ids carry no
 * SerializedName.
 */
class InventoryDocumentForList : ModelBase() {
    @SerializedName("No")
    private var docNo: String? = null


    @SerializedName("StatusId")
    private var statusId: String? = null
    private var status: ModelBase? = null

    @SerializedName("WarehouseId")
    private var warehouseId: String? = null
    private var warehouse: ModelBase? = null

    @SerializedName("Date")
    private var docDate: String? = null

    @SerializedName("ItemCount")
    private var itemCount: Int? = null
    @SerializedName("StartedAt")
    private var startDate: String? = null
}
