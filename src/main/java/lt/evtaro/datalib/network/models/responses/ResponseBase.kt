/*
 * Envelope that every reply type extends: Gson fills the flag, the message and the raw Data, and
 * all the accessors read those three fields.
 */
package lt.evtaro.datalib.network.models.responses

import app.network.api.ApiResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * The envelope of every API reply: `{"IsOk": bool, "Msg": text, "Data": ...}` (the keys of the
 * `ResultStatus` the sync payloads carry). The success flag and message are read under the several
 * names the call sites use; the typed responses read [payload] as their own data.
 */
open class ResponseBase : ApiResponse {

    /**
     * Renamed on the JVM because the default getter isSuccess() would clash with the isSuccess()
     * function below, just as getMessage() and getError() force the other renames.
     */
    @SerializedName("IsOk")
    @get:JvmName("getIsOk")
    var isSuccess: Boolean = false

    @SerializedName("Msg")
    @get:JvmName("messageText")
    var message: String? = null

    @SerializedName("Data")
    var payload: JsonElement? = null

    fun isOk(): Boolean = isSuccess

    fun isSuccess(): Boolean = isSuccess

    override fun isSuccessful(): Boolean = isSuccess

    override fun getMessage(): String? = message

    @get:JvmName("successFlag")
    val success: Boolean
        get() = isSuccess

    @get:JvmName("errorText")
    val error: String?
        get() = message

    fun getError(): String? = message

    fun errorMessage(): String? = message

    fun getErrorMessage(): String? = message

    @get:JvmName("errorMessageText")
    val errorMessage: String?
        get() = message

    /** The data as text: for the sync replies the Base64 of the GZIP'd JSON. */
    @get:JvmName("dataText")
    val data: String?
        get() = payload?.takeUnless { it.isJsonNull }?.asString

    /**
     * The text getter is renamed dataText so that subclasses can declare their own getData() with
     * other return types; Data must be a JSON string, and null or JSON null give null.
     */
    fun getCompressedData(): String? = data

    /**
     * Missing Data and JSON null both give null; a shape Gson cannot map throws.
     */
    fun <T> payloadAs(type: Type): T? =
        payload?.takeUnless { it.isJsonNull }?.let { Gson().fromJson<T>(it, type) }

    /**
     * The anonymous TypeToken keeps the full generic type, e.g. List<Debt>, so Gson builds Debt
     * objects rather than maps.
     */
    inline fun <reified T> payloadAs(): T? = payloadAs(object : com.google.gson.reflect.TypeToken<T>() {}.type)
}
