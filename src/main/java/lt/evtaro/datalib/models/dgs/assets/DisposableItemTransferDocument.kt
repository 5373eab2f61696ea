package lt.evtaro.datalib.models.dgs.assets

import com.google.gson.annotations.SerializedName
import lt.evtaro.datalib.models.dgs.ModelBase

/**
 * A transfer of disposable items between locations. The header holds a date and source and target
 * location ids, and each item holds a product id and its own source and target location ids.
 */
class DisposableItemTransferDocument : ModelBase() {
    @SerializedName("Date")
    private var date: String? = null

    @SerializedName("LocationId_From")
    private var locationIdSrcDoc: String? = null
    @SerializedName("LocationId_To")
    private var locationIdDestDoc: String? = null
    /**
     * The Location objects sit beside their ids, and nothing in this class fills them from those
     * ids.
     */
    private var locationSrcDoc: Location? = null
    private var locationDestDoc: Location? = null

    @SerializedName("Items")
    private var items: List<DisposableItemTransferItem>? = null

    class DisposableItemTransferItem : ModelBase() {
        @SerializedName("ProductId")
        private var productId: String? = null
        private var product: ModelBase? = null

        @SerializedName("LocationId_From")
        private var locationIdSrc: String? = null
        @SerializedName("LocationId_To")
        private var locationIdDest: String? = null
        private var locationSrc: Location? = null
        private var locationDest: Location? = null
    }
}
