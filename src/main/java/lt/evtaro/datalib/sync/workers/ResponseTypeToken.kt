/*
 * Gives Gson the ResponseGetEventTypes type for parsing in EventSyncWorker.
 */
package lt.evtaro.datalib.sync.workers

import com.google.gson.reflect.TypeToken
import z9.ResponseGetEventTypes

internal class ResponseTypeToken: TypeToken<ResponseGetEventTypes>()
