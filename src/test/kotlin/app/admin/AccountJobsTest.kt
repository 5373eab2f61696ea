package app.admin

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.preference.PreferenceManager
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.network.api.DgsApi
import app.remote.RemoteTestApp
import app.state.Result
import base.AppContextHolder
import kotlinx.coroutines.runBlocking
import lt.evtaro.commons.utils.crash.CrashLogUploadWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.DgsStandInServer
import java.io.File

/** Records what a coroutine emits into its LiveData scope. */
class Recorder<T> : LiveDataScope<T> {
    /**
     * Every emitted value in emission order; tests read index 0 for the first state and last() for
     * the final one.
     */
    val values = mutableListOf<T>()
    override suspend fun emit(value: T) {
        values += value
    }
    /**
     * Any call to emitSource fails the test, so only direct emit calls are supported.
     */
    override suspend fun emitSource(source: LiveData<T>) = throw UnsupportedOperationException()
    /**
     * Null until the first emission.
     */
    override val latestValue: T? get() = values.lastOrNull()
}

/** Licence, login, update check, APK download and crash upload against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RemoteTestApp::class)
class AccountJobsTest {
    private lateinit var server: DgsStandInServer
    /**
     * Getters, so each access reads the current test application and its default preferences.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun startServer() {
        server = DgsStandInServer().start()
        // commit() writes synchronously, so the URL is stored before any job reads it.
        prefs.edit().putString(DgsApi.KEY_SERVER_URL, server.url).commit()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun refusedLicenceShowsTheServersMessageAndGrantsNothing() = runBlocking {
        val recorder = Recorder<Result<Any?>>()
        LicenseResultCoroutine("agent", "agent-pass", true).run(recorder)
        assertTrue(recorder.values[0] is Result.Loading)
        val message = (recorder.values[1] as Result.Error).message
        assertTrue(message, message!!.contains("does not grant licences"))
        assertFalse(AppContextHolder.isLicensed)
        // The start activity must be whatever the test application's licenseActivity returns;
        // reflection is used because the application is typed as a plain Application here.
        assertEquals(app.javaClass.getMethod("licenseActivity").invoke(app), AppContextHolder.startActivityClass)
    }

    @Test
    fun loginStoresTheSessionAndTheProfile() = runBlocking {
        val recorder = Recorder<Result<Any?>>()
        LoginResultCoroutine("agent", "agent-pass").run(recorder)
        assertTrue(recorder.values.last() is Result.Success)
        assertTrue(AppContextHolder.isLoggedIn)
        assertEquals("Rasa", prefs.getString("key_user_name", null))
        assertEquals("Petraitiene", prefs.getString("key_user_surname", null))
    }

    @Test
    fun wrongPasswordIsShownAndNoSessionStored() = runBlocking {
        val recorder = Recorder<Result<Any?>>()
        LoginResultCoroutine("agent", "wrong").run(recorder)
        // Only the final emission is checked; it must be an Error with the server's message, and
        // no session may be stored.
        assertTrue((recorder.values.last() as Result.Error).message!!.contains("Wrong user name or password"))
        assertFalse(AppContextHolder.isLoggedIn)
    }

    @Test
    fun updateCheckGivesTheLatestVersionAndZeroOnFailure() = runBlocking {
        val recorder = Recorder<Result<Int>>()
        UpdateInfoFetcher()(recorder)
        assertEquals(57, (recorder.values.last() as Result.Success).data)
        // faultNext makes the next server call answer HTTP 500; the fetcher still ends in Success,
        // carrying 0 rather than an Error.
        server.faultNext = 500
        val failed = Recorder<Result<Int>>()
        UpdateInfoFetcher()(failed)
        assertEquals(0, (failed.values.last() as Result.Success).data)
    }

    @Test
    fun newerVersionIsDownloadedAndHandedToTheInstaller() = runBlocking {
        // Downloads version 57 into the cache as apk_57.apk and then starts the install activity.
        AppFetchCoroutine(57)()
        val apk = File(app.cacheDir, "apk_57.apk")
        assertEquals("stand-in APK of version 57", apk.readText())
        // The install intent views the file through a content URI of the package-archive type, not
        // through a file path.
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content", install.data!!.scheme)
    }

    @Test
    fun crashLogsAreUploadedAndDeletedOnlyWhenSent() = runBlocking {
        val holder = AppContextHolder.getApplication()
        val log = holder.writeCrashLog(IllegalStateException("boom"))
        // A second file in the same folder, not named like a crash log, must survive the upload.
        val odd = File(log.parentFile, "no-separators").apply { writeText("x") }
        val worker = TestListenableWorkerBuilder<CrashLogUploadWorker>(app).build()
        // Success, the sent log gone, the odd file still there and exactly one crashReports row
        // together show that only uploaded logs are deleted.
        assertTrue(worker.doWork() is ListenableWorker.Result.Success)
        assertFalse(log.exists())
        assertTrue(odd.exists())
        assertEquals(1, server.table("crashReports").size())
    }
}
