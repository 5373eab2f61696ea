/*
 * Sends every remote call through one lazily built OkHttp client and builds each call's path from
 * the request object alone. pathFor joins operationName, the class's simple name with a trailing
 * or else leading "Request" removed, to signature, the SHA-256 of its Gson JSON. The client's
 * interceptor first rewrites the URL through route and serverFor, then adds the stored session
 * token, and wraps connection IOExceptions as NetworkException.
 */
package app.network.api

import android.content.Context
import app.network.NetworkException
import androidx.preference.PreferenceManager
import base.AppContextHolder
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.Deferred
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import java.io.IOException
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.TimeUnit

/**
 * The one API helper. Every remote operation is a POST of the request's JSON to a path made from
 * the request: `<Operation>?sign=<SHA-256 of the JSON, Base64url>`, the operation being the request
 * class's name without "Request" (GetSaleRequest -> GetSale, RequestAddFileContent -> AddFileContent).
 *
 * The first-argument functions the call sites use (encode, toPath, urlFor, sign, ...) all give that
 * path, and every client name gives the one shared OkHttp client. The base URLs written at the call
 * sites are `*.example` placeholders; the shared client sends them to a real server when one is set:
 * the preference [KEY_SERVER_URL] (or the system property [PROP_SERVER_URL]) for every host, else the
 * organisation's server `key_license_api_url` for all hosts but the vendor's. The placeholder's host
 * name, without ".example", becomes the first path segment there (https://api.example/GetSale ->
 * <server>/api/GetSale), so one server can answer for every placeholder host. Once signed in, the
 * stored session token goes with every request as the [HEADER_SESSION] header.
 */
object DgsApi {

    /** The setting that points every request at one server, e.g. a stand-in on this machine. */
    const val KEY_SERVER_URL = "key_dgs_server_url"
    const val PROP_SERVER_URL = "dgs.server.url"
    /**
     * Read by serverFor only when neither override is set, and never for a host whose name
     * contains "vendor".
     */
    const val KEY_ORGANISATION_URL = "key_license_api_url"
    /**
     * Read from default preferences on every request; a missing or empty token sends no header.
     */
    const val KEY_SESSION_TOKEN = "key_auth_session_token"
    const val HEADER_SESSION = "X-Session-Token"
    private const val PLACEHOLDER_SUFFIX = ".example"

    /** Every method is the same POST; the call sites only differ in the name they call. */
    interface Service {
        @POST
        fun call(@Url path: String, @Body body: JsonElement): Deferred<Response<JsonElement>>

        @POST
        fun submit(@Url path: String, @Body body: JsonElement): Deferred<Response<JsonElement>>

        @POST
        fun request(@Url path: String, @Body body: JsonElement): Deferred<Response<JsonElement>>

        @POST
        fun send(@Url path: String, @Body body: JsonElement): Deferred<Response<JsonElement>>

        @POST
        fun postSync(@Url path: String, @Body body: JsonElement): Deferred<Response<JsonElement>>

        @POST
        fun postAsync(@Url path: String, @Body body: JsonElement): Deferred<Response<JsonElement>>

        @POST
        fun requestAsync(@Url path: String, @Body body: JsonElement): Deferred<Response<JsonElement>>

        @POST
        fun getEventTypes(@Url path: String, @Body body: JsonElement): Deferred<Response<JsonElement>>

        @POST
        fun post(@Url path: String, @Body body: JsonElement): Deferred<Response<JsonElement>>

        @POST
        fun get(@Url path: String, @Body body: JsonElement): Deferred<Response<JsonElement?>>
    }

    /** The shared client: placeholder hosts are sent to the configured server. */
    @JvmStatic
    val httpClient: OkHttpClient by lazy {
        // Connect and read timeouts of 20 and 60 seconds surface as IOExceptions from proceed, so
        // they too arrive as NetworkException.
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                val request = chain.request()
                val target = route(request.url)
                val session = appContextOrNull()?.let {
                    PreferenceManager.getDefaultSharedPreferences(it).getString(KEY_SESSION_TOKEN, null)
                }
                val sent = request.newBuilder().url(target)
                if (!session.isNullOrEmpty()) sent.header(HEADER_SESSION, session)
                try {
                    chain.proceed(sent.build())
                } catch (e: IOException) {
                    // Connection failures are told apart from the server's own answers.
                    throw if (e is NetworkException) e else NetworkException(e)
                }
            })
            .build()
    }

    /**
     * Every alias returns the same instance; Kotlin's lazy is synchronised by default, so the
     * client is built once even under concurrent first access.
     */
    val client: OkHttpClient get() = httpClient
    val options: OkHttpClient get() = httpClient
    val CLIENT: OkHttpClient get() = httpClient
    val SERVICE: OkHttpClient get() = httpClient
    val instance: DgsApi get() = this

    /**
     * All ten names return pathFor's result, e.g. "GetSale?sign=..." for a GetSaleRequest; none of
     * them returns JSON or changes the body.
     */
    fun encode(request: Any): String = pathFor(request)
    fun toPath(request: Any): String = pathFor(request)
    fun urlFor(request: Any): String = pathFor(request)
    fun sign(request: Any): String = pathFor(request)
    fun serialize(request: Any): String = pathFor(request)
    fun getUrl(request: Any): String = pathFor(request)
    fun encrypt(request: Any): String = pathFor(request)
    fun endpointFor(request: Any): String = pathFor(request)
    fun buildJson(request: Any): String = pathFor(request)
    fun toJson(request: Any): String = pathFor(request)

    @JvmStatic
    fun pathFor(request: Any): String = operationName(request) + "?sign=" + signature(request)

    @JvmStatic
    fun operationName(request: Any): String {
        val name = request.javaClass.simpleName
        return when {
            // The suffix wins when both apply: RequestFooRequest becomes RequestFoo.
            name.endsWith("Request") && name.length > "Request".length -> name.removeSuffix("Request")
            name.startsWith("Request") && name.length > "Request".length -> name.removePrefix("Request")
            else -> name
        }
    }

    /** SHA-256 of the body exactly as Retrofit's Gson converter writes it. */
    @JvmStatic
    fun signature(request: Any): String {
        val gson = Gson()
        // The JSON comes from a default Gson, which leaves out null fields, so
        // CustomerDebtRequest(null) hashes the text {} and equal field values always give the same
        // sign.
        val json = gson.toJson(gson.toJsonTree(request))
        val digest = MessageDigest.getInstance("SHA-256").digest(json.toByteArray(Charsets.UTF_8))
        // 32 digest bytes become 43 URL-safe characters without '=' padding, so the value sits in
        // the query unescaped.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
    }

    /** The configured server for [host], or null to keep the placeholder. */
    @JvmStatic
    fun serverFor(host: String, context: Context? = appContextOrNull()): HttpUrl? {
        val prefs = context?.let { PreferenceManager.getDefaultSharedPreferences(it) }
        val override = prefs?.getString(KEY_SERVER_URL, null)?.takeIf { it.isNotBlank() }
            ?: System.getProperty(PROP_SERVER_URL)?.takeIf { it.isNotBlank() }
        // Order: the KEY_SERVER_URL preference, then the system property, then the organisation
        // URL; e.g. with only the organisation URL set, vendor.example gets null and keeps its
        // URL.
        val url = override
            ?: prefs?.getString(KEY_ORGANISATION_URL, null)?.takeIf { it.isNotBlank() && !host.contains("vendor") }
        // A slash is appended when missing, and text toHttpUrlOrNull cannot parse gives null,
        // which route treats as no server.
        return url?.let { (if (it.endsWith("/")) it else "$it/").toHttpUrlOrNull() }
    }

    /** Maps a placeholder URL onto the configured server; other URLs pass unchanged. */
    @JvmStatic
    fun route(url: HttpUrl): HttpUrl {
        if (!url.host.endsWith(PLACEHOLDER_SUFFIX)) return url
        val server = serverFor(url.host) ?: return url
        val builder = server.newBuilder().addPathSegment(url.host.removeSuffix(PLACEHOLDER_SUFFIX))
        url.pathSegments.filter { it.isNotEmpty() }.forEach { builder.addPathSegment(it) }
        // The old encoded query is copied verbatim, replacing any query on the server URL, so the
        // sign reaches the server unchanged.
        return builder.encodedQuery(url.encodedQuery).build()
    }

    /**
     * Any exception from AppContextHolder counts as no context, so routing and requests still run,
     * with only the system property able to redirect.
     */
    private fun appContextOrNull(): Context? = try {
        AppContextHolder.appContext
    } catch (e: Exception) {
        null
    }
}
