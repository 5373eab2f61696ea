/*
 * Tells the shared AppContextHolder base which activity classes open the main, login and licence
 * screens, which name, tag and version strings to use, and which crash report uploader to use.
 */
package lt.evtaro.dagosmanager

import base.AppContextHolder
import app.admin.CrashReportUploader
import app.sync.SyncScheduler
import lt.evtaro.loginlib.LicenseActivity
import lt.evtaro.loginlib.LoginActivity

class ManagerApplication : AppContextHolder() {
    override fun mainActivity() = ManagerMainActivity::class.java

    override fun loginActivity() = LoginActivity::class.java

    override fun licenseActivity() = LicenseActivity::class.java

    override val appName = "AssetKeeper"

    override val appTag = "AssetKeeper"

    override val versionName = "#1.0.0.0"

    override fun uploader() = CrashReportUploader.uploader

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate, so the base class setup is done before the periodic full sync
        // is scheduled.
        SyncScheduler.schedulePeriodicFullSync()
    }
}
