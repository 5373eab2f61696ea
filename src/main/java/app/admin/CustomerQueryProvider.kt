package app.admin

import android.os.Bundle
import androidx.lifecycle.LiveData
import app.list.LiveDataViewModel
import app.livedata.DataLoader
import livedata.LiveSource
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.network.ProductRemSrc

/**
 * One info screen's item, chosen by [kind] the way the screens name it:
 * 0 = customer info by "args_customer_inner_id" (Room), 1 = file record by its inner id (Room),
 * 3 = product by "args_product_outer_id" from the server; the no-argument form is the product
 * row by "args_product_inner_id" (Room).
 */
class CustomerQueryProvider<T>(private val kind: Int = PRODUCT_BY_INNER_ID) : LiveDataViewModel<T>() {

    @Suppress("UNCHECKED_CAST")
    private val source: DataLoader<T> by lazy {
        val db = DgsDatabase.getInstance()
        when (kind) {
            CUSTOMER -> LiveSource(db.getPriceDao().customerInfoFactory as (Bundle) -> LiveData<T>)
            FILE -> LiveSource(db.getFixedAssetDao().fileByInnerId as (Bundle) -> LiveData<T>)
            PRODUCT -> LiveSource(apiCaller = ProductRemSrc().apiCaller as suspend (Bundle?) -> T?)
            else -> LiveSource(db.getMovementDao().productProvider as (Bundle) -> LiveData<T>)
        }
    }

    override fun createSource(): DataLoader<T> = source

    companion object {
        const val CUSTOMER = 0
        const val FILE = 1
        const val PRODUCT = 3
        const val PRODUCT_BY_INNER_ID = -1
    }
}
