/*
 * Shows a sale order on the shared info screen, using the item_ol_sale_order_info layout and data
 * from a SaleOrderInfoUseCase.
 */
package app.orders.info

import app.admin.OrdersUseCases
import app.info.InfoFragmentBase
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForInfo

/**
 * Open so that subclasses can add controls to this screen.
 */
open class SaleOrderInfoItem : InfoFragmentBase<SaleOrderForInfo>() {
    override fun getInfoLayoutId()= R.layout.item_ol_sale_order_info

    override fun createUseCase() = dataSource

    private val dataSource = OrdersUseCases.SaleOrderInfoUseCase()
}
