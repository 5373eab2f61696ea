/*
 * RemoteTestApp and Robolectric tests of the remote sources and API helpers against a
 * DgsStandInServer on a loopback port. Each test points the server URL preference at a fresh
 * server, calls a source's resultGetter with a Bundle of arguments, and unwraps the Result with
 * value() or error(). The tests show how failures become text: a server refusal, an HTTP status,
 * an empty body, an unreachable server and a missing argument each give their own message. The
 * last test checks how DgsApi.route rewrites request URLs once an organisation URL is set.
 */
package app.remote

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.RuntimeEnvironment
import app.network.api.DgsApi
import app.network.api.DgsApiUtils
import com.google.gson.Gson
import lt.evtaro.datalib.network.getDgsServer
import requests.GetSaleRequest
import responses.ResponseGetSale
import app.state.Result
import base.AppContextHolder
import kotlinx.coroutines.runBlocking
import lt.evtaro.datalib.models.dgs.customer.Debt
import lt.evtaro.datalib.models.dgs.orders.SaleDocument
import lt.evtaro.datalib.network.LicenseRemSrc
import lt.evtaro.datalib.network.LoginRemSrc
import lt.evtaro.datalib.network.SaleListRemSrc
import lt.evtaro.datalib.network.UserProfileRemSrc
import lt.evtaro.datalib.network.models.responses.ResponseAuth
import lt.evtaro.datalib.network.models.responses.ResponseGetUserProfile
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.graphics.Bitmap
import java.io.File
import stubs.DgsStandInServer

/**
 * Every activity the base app can ask for is plain Activity, so a test can check that an activity
 * was started without any real screen.
 */
class RemoteTestApp : AppContextHolder() {
    override fun mainActivity() = Activity::class.java
    override fun loginActivity() = Activity::class.java
    override fun licenseActivity() = Activity::class.java
    override val appName = "test"
    override val appTag = "test"
    override val versionName = "0"
    override fun uploader() = app.admin.CrashReportUploader.uploader

    override fun onCreate() {
        // The test WorkManager is set up before super.onCreate, so it is already in place when the
        // base app's start-up runs.
        WorkManagerTestInitHelper.initializeTestWorkManager(this)
        super.onCreate()
    }
}

/** The app's remote sources against the stand-in server on a loopback port. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RemoteTestApp::class)
class RemoteSourcesTest {

    private lateinit var server: DgsStandInServer
    /**
     * Read on every access, so it always reflects the running test's application.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun startServer() {
        server = DgsStandInServer().start()
        prefs.edit().putString(DgsApi.KEY_SERVER_URL, server.url).commit()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Unwraps a Success or fails the test with the whole Result in the message.
     */
    private fun <T> Result<T>.value(): T = (this as? Result.Success)?.data ?: throw AssertionError("not a success: $this")

    private fun Result<*>.error(): String = (this as? Result.Error)?.message ?: throw AssertionError("not an error: $this")

    @Test
    fun customerDebtsComeFromTheServersStore() = runBlocking {
        val debts: List<Debt> = CustomerDebtSource().resultGetter(bundleOf("args_customer_outer_id" to "C1")).value()
        assertEquals(listOf("PR-0001", "PR-0003"), debts.map { it.document?.docNo })
        // Exactly one request was made, to the customer debt path.
        assertEquals(listOf("apps/CustomerDebt"), server.calls)
    }

    @Test
    fun saleListIsFilteredByDateAndInfoFollowsIt() = runBlocking {
        val docs: List<SaleDocument> = SaleListRemSrc().resultGetter(
            bundleOf("args_date_from" to "2026-11-01", "args_date_to" to "2026-11-30")).value()
        assertEquals(listOf("SD1", "SD2"), docs.map { it.outerId })
        val info = SaleInfoRemSrc().resultGetter(bundleOf("args_order_outer_id" to "SD2")).value()
        assertEquals("C2", info.customer?.outerId)
        assertEquals("PO-77", info.refDocNo)
    }

    @Test
    fun signInThenProfileOfThatUser() = runBlocking {
        val auth: ResponseAuth = LoginRemSrc().resultGetter(
            bundleOf("args_user_name" to "manager", "args_password" to "manager-pass")).value()
        // Before the session token is stored, the profile request is refused with the server's own
        // text after the "Server error: " prefix.
        assertEquals("Server error: Not signed in", UserProfileRemSrc().resultGetter(bundleOf()).error())
        // The token from the login response is what the profile source sends next.
        prefs.edit().putString("key_auth_session_token", auth.sessionToken).commit()
        val profile: ResponseGetUserProfile = UserProfileRemSrc().resultGetter(bundleOf()).value()
        assertEquals("Tomas" to "Kazlauskas", profile.name to profile.surname)

        val wrong = LoginRemSrc().resultGetter(bundleOf("args_user_name" to "manager", "args_password" to "x"))
        assertEquals("Server error: Wrong user name or password", wrong.error())
    }

    @Test
    fun licenceServerRefuses() = runBlocking {
        val result = LicenseRemSrc().resultGetter(bundleOf("args_user_name" to "agent", "args_password" to "agent-pass"))
        assertTrue(result.error().startsWith("Server error: "))
    }

    @Test
    fun envelopeNotOkBecomesApiError() = runBlocking {
        val result = SaleInfoRemSrc().resultGetter(bundleOf("args_order_outer_id" to "SD9"))
        assertEquals("Server error: Sale document SD9 not found", result.error())
    }

    @Test
    fun httpErrorKeepsCodeAndReason() = runBlocking {
        // An extra path segment makes the server answer 404, and the message keeps both the status
        // code and the reason phrase.
        prefs.edit().putString(DgsApi.KEY_SERVER_URL, server.url + "wrong/").commit()
        val result = CustomerDebtSource().resultGetter(bundleOf("args_customer_outer_id" to "C1"))
        assertEquals("Network error 404: Not Found", result.error())
    }

    @Test
    fun emptyBodyIsASystemError() = runBlocking {
        // Only the next reply is a 204 with no body, which surfaces as a system error.
        server.faultNext = 204
        val result = SaleInfoRemSrc().resultGetter(bundleOf("args_order_outer_id" to "SD1"))
        assertEquals("System error: COULD_NOT_GET_RESPONSE_BODY", result.error())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imageUploadIsStoredAsJpeg() = runBlocking {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "shot.png")
        // A 40 by 20 PNG is written to the cache directory and handed to the upload source as a
        // file URI.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        val result = AddFileContentSource().resultGetter(bundleOf(
            "image_uri" to "file://" + file.absolutePath, "args_def_id" to "crm_event", "args_ref_id" to "EV7"))
        assertEquals(Result.Success(Unit), result)
        val stored = server.table("files").single().asJsonObject
        assertEquals("EV7", stored.get("DefId").asString)
        // The stored content is Base64, decoded here with the MIME decoder.
        val jpeg = java.util.Base64.getMimeDecoder().decode(stored.get("Content").asString)
        // The first two bytes must be FF D8, the JPEG start-of-image marker, so the PNG was turned
        // into a JPEG before upload.
        assertEquals(listOf(0xFF, 0xD8), jpeg.take(2).map { it.toInt() and 0xFF })
    }

    @Test
    fun serverDownGivesTheGenericText() = runBlocking {
        // With the server stopped no connection is possible, and the source gives its generic
        // text.
        server.stop()
        val result = CustomerDebtSource().resultGetter(bundleOf("args_customer_outer_id" to "C1"))
        assertEquals("Could not fetch data from the server", result.error())
    }

    @Test
    fun apiResultTellsConnectionFailuresFromServerRefusals() = runBlocking {
        val service = getDgsServer().create(DgsApi.Service::class.java)
        val request = GetSaleRequest("SD9")
        // The request is made by hand on the raw service, so getApiResult is tested apart from any
        // remote source.
        val call: suspend () -> ResponseGetSale = {
            val body = service.call(DgsApi.pathFor(request), Gson().toJsonTree(request)).await().body()
            Gson().fromJson(body.toString(), ResponseGetSale::class.java)
        }
        // Called directly, getApiResult gives the server's message without the "Server error: "
        // prefix the sources add.
        assertEquals("Sale document SD9 not found", DgsApiUtils.getApiResult(call).error())
        server.stop()
        // The same call after the server stops becomes the generic connection-failure text.
        assertEquals("Could not fetch data from the server", DgsApiUtils.getApiResult(call).error())
    }

    @Test
    fun missingArgumentStopsBeforeAnyRequest() = runBlocking {
        val result = CustomerDebtSource().resultGetter(bundleOf())
        // The missing argument is reported by key, and the server's call log stays empty, so no
        // request left the app.
        assertEquals("System error: args_customer_outer_id == null", result.error())
        assertTrue(server.calls.isEmpty())
    }

    @Test
    fun organisationServerTakesAllButTheVendorsHosts() {
        // The server URL is removed so only the organisation URL decides the routing.
        prefs.edit().remove(DgsApi.KEY_SERVER_URL).putString(DgsApi.KEY_ORGANISATION_URL, "https://erp.acme.test/dgs").commit()
        // A request to another host moves to the organisation host with its path prefixed by
        // /dgs/api and the query kept: /GetSale?sign=x becomes /dgs/api/GetSale?sign=x.
        assertEquals("https://erp.acme.test/dgs/api/GetSale?sign=x",
            DgsApi.route("https://api.example/GetSale?sign=x".toHttpUrl()).toString())
        // A request to the apps host is left exactly as it was.
        assertEquals("https://apps.vendor.example/AppInfo",
            DgsApi.route("https://apps.vendor.example/AppInfo".toHttpUrl()).toString())
    }
}
