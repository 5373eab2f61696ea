/*
 * Gathers the sale-order use cases: list and detail view models that wrap either remote sources or
 * database loaders in a LiveSource, plus suspend helpers that change orders and their items in the
 * local database. List classes hand their source to ListFilterBase or MappedListFilter through
 * loadItems, and detail classes hand theirs to LiveDataViewModel through createSource.
 * addSaleOrderToApi links the remote and local sides by writing the id returned by the remote
 * source back into the stored order.
 */
package app.admin

import androidx.core.os.bundleOf
import app.list.ListFilterBase
import app.list.LiveDataViewModel
import app.list.MappedListFilter
import app.list.SearchFilter
import livedata.LiveSource
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.items.SaleItem
import lt.evtaro.datalib.models.dgs.orders.SaleDocument
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForInfo
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForList
import lt.evtaro.datalib.models.dgs.orders.SaleOrderItemForList
import lt.evtaro.datalib.models.dgs.orders.SaleOrderItemSync
import lt.evtaro.datalib.models.dgs.orders.SaleOrderSync
import models.TitledItem
import app.remote.RegisterSaleOrderRemSrc
import lt.evtaro.datalib.network.SaleListRemSrc as SaleDocumentRemSrc
import app.remote.SaleInfoRemSrc
import app.remote.SaleItemRemSrc
import app.state.Result
import app.calls.ActivityType
import app.util.DateFormatType
import app.util.DateUtils.INSTANCE as DateUtils

object OrdersUseCases {

    class SaleItemListUseCase : ListFilterBase<SaleItem>() {

        private val saleItems = LiveSource(apiCaller = SaleItemRemSrc().apiCaller)

        override fun loadItems() = saleItems

    }

    class SaleDocumentUseCase : LiveDataViewModel<SaleDocument>() {

        private val document = LiveSource(apiCaller = SaleInfoRemSrc().apiCaller)

        override fun createSource() = document

    }

    class SaleDocumentListUseCase : ListFilterBase<SaleDocument>() {

        private val documents = LiveSource(apiCaller = SaleDocumentRemSrc().apiCaller)

        override fun loadItems() = documents

    }


    class SaleOrderInfoUseCase : LiveDataViewModel<SaleOrderForInfo>() {

        private val info = LiveSource(DgsDatabase.getInstance().getTransferDao().saleOrderInfoLoader)

        override fun createSource() = info

    }

    class SaleOrderListUseCase : ListFilterBase<SaleOrderForList>() {

        private val orders = LiveSource(DgsDatabase.getInstance().getTransferDao().saleOrderListLoader)

        override fun loadItems() = orders

        companion object {
            /**
             * Returns the id of the session's active task of type SALE_ORDER, or null when there
             * is none.
             */
            suspend fun getActiveSaleOrderId(): Long? {
                return DgsDatabase.getInstance().getSessionDao().getActiveTask(ActivityType.SALE_ORDER)?.id
            }
        }

    }

    /**
     * Reads the same order loader as SaleOrderListUseCase but offers one name search, which serves
     * as both the default search and the only group.
     */
    class SaleOrderPagedUseCase : MappedListFilter<SaleOrderForList>() {

        private val sourceList = listOf(SearchFilter.NameSearch<SaleOrderForList>() as SearchFilter<SaleOrderForList>)

        private val pagedList = LiveSource(DgsDatabase.getInstance().getTransferDao().saleOrderListLoader)

        override fun getDefaultSearch(): SearchFilter<SaleOrderForList> {
            return sourceList.first()
        }

        override fun getGroups(): List<SearchFilter<SaleOrderForList>> {
            return sourceList
        }

        override fun loadItems() = pagedList

        // groups orders by creation date, each group preceded by a title item
        @JvmField var groupFunction: (List<SaleOrderForList>) -> List<Any?> = {
            val map = mutableMapOf<String, ArrayList<Any>>()

            it.forEach { it1 ->
                val date = DateUtils.formatDateString(it1.dateCreated, DateFormatType.DATE)
                // Creates a date's bucket the first time an order with that formatted date
                // appears.
                if (map[date] == null)
                    map[date] = ArrayList()

                map[date]!!.add(it1)
            }

            map.flatMapTo(mutableListOf()) {
                // mutableMapOf keeps insertion order, so groups follow the first appearance of
                // each date. For example, orders 1, 2 and 3 dated D1, D2 and D1 give [title D1,
                // order 1, order 3, title D2, order 2].
                listOf(TitledItem(it.key)).plus(it.value)
            }
        }

    }

    class SaleOrderItemListUseCase : ListFilterBase<SaleOrderItemForList>() {

        private val items = LiveSource(DgsDatabase.getInstance().getItemDao().itemsFactory)

        override fun loadItems() = items

    }

    /**
     * Finds the item by the order's and the product's inner ids, and returns null when that
     * product is not yet on the order.
     */
    suspend fun findSaleOrderItem(orderInnerId: Long, productInnerId: Long): SaleOrderItemSync? {
        return DgsDatabase.getInstance().getItemDao().findSaleItem(orderInnerId, productInnerId)
    }

    /**
     * Reuses the existing row for this order and product, or builds a new one that carries both
     * ids.
     */
    suspend fun addOrderedItem(orderInnerId: Long, productInnerId: Long, quantity: Double) {
        val saleItem = findSaleOrderItem(orderInnerId, productInnerId)
            ?: SaleOrderItemSync().also {
                it.orderInnerId = orderInnerId
                it.productInnerId = productInnerId
            }

        // The quantity is overwritten rather than added, so adding 2 and then 3 leaves 3.
        saleItem.quantity = quantity

        DgsDatabase.getInstance().getItemDao().insertItem(saleItem)
    }

    /**
     * Deletes the order row first, then runs the item DAO update keyed by that order's innerId.
     */
    suspend fun deleteSaleOrderAndItems(saleOrder: SaleOrderSync) {
        DgsDatabase.getInstance().getTransferDao().deleteOrder(saleOrder)
        DgsDatabase.getInstance().getItemDao().updateRowIdByOrderTaskRowId(saleOrder.innerId)
    }

    /**
     * Passes the order and its items to RegisterSaleOrderRemSrc in a Bundle under these two keys,
     * and returns whatever Result it produces.
     */
    suspend fun addSaleOrderToApi(saleOrder: SaleOrderForInfo, saleOrderItems: List<SaleOrderItemForList>): Result<String> {

        val data = bundleOf(
            "args_sale_order" to saleOrder,
            "args_sale_order_items" to saleOrderItems
        )

        val result = RegisterSaleOrderRemSrc().resultGetter.invoke(data)

        // Only a success touches the database: its string becomes outerId on the caller's order
        // object, which is then saved, and a failure is returned unchanged.
        if (result is Result.Success) {
            saleOrder.outerId = result.data
            DgsDatabase.getInstance().getTransferDao().update(saleOrder)
        }

        return result
    }

}
