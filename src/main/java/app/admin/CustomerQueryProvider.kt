/*
 * Supplies one live item to a detail screen: from the database for three types, or from a server
 * call for product info.
 */
package app.admin

import android.os.Bundle
import androidx.lifecycle.LiveData
import app.list.LiveDataViewModel
import livedata.DgsLiveData
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.network.ProductRemSrc

/**
 * A single item chosen by [type]:
 * [CUSTOMER] (0) the customer with its references (`args_customer_inner_id`),
 * [FILE] (1) a stored file (`file_info_inner_id`),
 * [PRODUCT] (2, the default) the synced product row (`args_product_inner_id`), all live from the
 * database, and [PRODUCT_INFO] (3) the product's full info (infos, description, files) looked up
 * on the server by `args_product_outer_id`.
 */
class CustomerQueryProvider<T> @JvmOverloads constructor(val type: Int = PRODUCT) : LiveDataViewModel<T>() {

    companion object {
        const val CUSTOMER = 0
        const val FILE = 1
        const val PRODUCT = 2
        const val PRODUCT_INFO = 3
    }

    /**
     * Built lazily on the first createSource, so constructing the view model touches neither the
     * database nor the network.
     */
    @Suppress("UNCHECKED_CAST")
    private val source: DgsLiveData<T> by lazy {
        // Product info alone uses apiCaller instead of a database query; the cast takes the
        // caller's T as the server's result type.
        if (type == PRODUCT_INFO) DgsLiveData(apiCaller = ProductRemSrc().apiCaller as suspend (Bundle?) -> T?)
        else DgsLiveData(
            when (type) {
                // Unknown types, like PRODUCT itself, fall to the product query.
                CUSTOMER -> DgsDatabase.getInstance().getPriceDao().customerInfoFactory
                FILE -> DgsDatabase.getInstance().getFixedAssetDao().fileByInnerId
                else -> DgsDatabase.getInstance().getMovementDao().productProvider
            } as (Bundle) -> LiveData<T>
        )
    }

    override fun createSource(): DgsLiveData<T> = source
}
