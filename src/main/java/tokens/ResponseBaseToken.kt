package tokens

import com.google.gson.reflect.TypeToken
import lt.evtaro.datalib.network.models.responses.ResponseBase

/** Keeps the envelope's type for Gson. */
class ResponseBaseToken : TypeToken<ResponseBase>()
