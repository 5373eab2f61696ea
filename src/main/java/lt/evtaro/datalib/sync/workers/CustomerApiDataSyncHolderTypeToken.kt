/*
 * Gson type token that carries the full generic type of CustomerApiDataSyncHolder for
 * deserialization.
 */
package lt.evtaro.datalib.sync.workers

import com.google.gson.reflect.TypeToken
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerApiDataSyncHolder

class CustomerApiDataSyncHolderTypeToken : TypeToken<CustomerApiDataSyncHolder>() {}
