/*
 * Gives Gson the full generic type needed to deserialize a ProductSyncHolder.
 */
package lt.evtaro.datalib.sync.workers

import com.google.gson.reflect.TypeToken
import lt.evtaro.datalib.models.dgs.products.sync.ProductSyncHolder

internal class ProductSyncHolderToken: TypeToken<ProductSyncHolder>()
