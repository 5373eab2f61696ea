/*
 * Serves as the application class. It stores itself in a static field during onCreate, so the
 * companion's accessors can hand out the application context to any code. In the same onCreate it
 * installs a crash handler that writes each crash to a file before the previous handler runs, and
 * queues one network-bound upload of those files. The companion also reads the licence and session
 * preferences to choose the first screen. Subclasses supply the three screen classes, the app's
 * name, tag and version, and the upload function.
 */
package base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import lt.evtaro.commons.utils.crash.CrashLogUploadWorker
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The application base: holds the application context for code that has none at hand, names the
 * app's licence, login and main screens, and chooses the first one: the licence screen until the
 * licence server has granted a licence, then the login screen until a session is stored, then
 * the main activity. WorkManager initialises itself on first use with this application's
 * configuration, which names the app's default process (its package name, as on a device).
 */
abstract class AppContextHolder : Application(), Configuration.Provider {
    /**
     * Built anew on every read; only the default process name is set.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setDefaultProcessName(packageName).build()

    abstract fun mainActivity(): Class<out Activity>

    abstract fun loginActivity(): Class<out Activity>

    abstract fun licenseActivity(): Class<out Activity>

    abstract val appName: String

    abstract val appTag: String

    abstract val versionName: String

    abstract fun uploader(): suspend (String, String, String?) -> Result<Any>

    override fun onCreate() {
        super.onCreate()
        // Set first, since every companion accessor reads instance; any access before this line
        // throws, because instance is lateinit.
        instance = this
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // The new handler writes the crash file and then passes the error on to the earlier
        // handler, so the usual crash handling still happens.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            writeCrashLog(error)
            previous?.uncaughtException(thread, error)
        }
        // Runs on every start, so files left by earlier crashes are sent once a network is there.
        uploadCrashLogs()
    }

    /** One file per crash in cacheDir/dgcrs, named "date&&tag&&millis" as CrashLogUploadWorker reads it. */
    fun writeCrashLog(error: Throwable): File {
        val dir = File(cacheDir, "dgcrs").apply { mkdirs() }
        val now = Date()
        // The name joins a millisecond timestamp, appTag and the epoch millis of the same moment
        // with "&&".
        val name = SimpleDateFormat("yyyyMMddHHmmssSSS").format(now) + "&&" + appTag + "&&" + now.time
        // The first line of the file is versionName; the stack trace follows.
        return File(dir, name).apply { writeText(versionName + "\n" + Log.getStackTraceString(error)) }
    }

    /** Sends the stored crash logs once a network is there; each file sent is deleted. */
    fun uploadCrashLogs() {
        val request = OneTimeWorkRequest.Builder(CrashLogUploadWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // KEEP leaves a pending upload in place, so repeated starts queue at most one upload.
        WorkManager.getInstance(this).enqueueUniqueWork("crash_log_upload", ExistingWorkPolicy.KEEP, request)
    }

    companion object {
        private lateinit var instance: AppContextHolder

        @get:JvmName("appContextValue")
        val appContext: Context get() = instance.applicationContext

        @get:JvmName("contextValue")
        val context: Context get() = instance.applicationContext

        @JvmStatic
        fun get(): Context = instance.applicationContext

        @JvmStatic
        fun getContext(): Context = instance.applicationContext

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        @JvmStatic
        fun getInstance(): Context = instance

        @JvmStatic
        fun getApplication(): AppContextHolder = instance

        var logoutEnabled: Boolean? = true

        private val prefs get() = PreferenceManager.getDefaultSharedPreferences(instance)

        /** Null when no licence says whether it is a demo. */
        val isDemo: Boolean?
            get() = if (prefs.contains("key_license_is_demo")) prefs.getBoolean("key_license_is_demo", false) else null

        /** Only the licence server's grant stores who the licence is issued to. */
        val isLicensed: Boolean get() = prefs.getString("key_license_issued_to", null) != null

        /**
         * A stored but empty token counts as logged out.
         */
        val isLoggedIn: Boolean get() = !prefs.getString("key_auth_session_token", null).isNullOrEmpty()

        val loginActivityClass: Class<out Activity> get() = instance.loginActivity()

        /**
         * The licence is checked first, so a user with a stored session but no licence still gets
         * the licence screen.
         */
        val startActivityClass: Class<out Activity>
            get() = when {
                !isLicensed -> instance.licenseActivity()
                !isLoggedIn -> instance.loginActivity()
                else -> instance.mainActivity()
            }

        /**
         * Asks the subclass for the upload function on every read.
         */
        val crashUploader: suspend (String, String, String?) -> Result<Any> get() = instance.uploader()
    }
}
