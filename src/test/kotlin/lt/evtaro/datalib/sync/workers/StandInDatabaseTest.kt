/*
 * Base class for the worker tests. Before each test it deletes the database file, clears and
 * reopens the DgsDatabase singleton, starts a DgsStandInServer and saves its url under
 * DgsApi.KEY_SERVER_URL so the workers' requests go there. After each test it stops the server,
 * then closes and clears the database.
 */
package lt.evtaro.datalib.sync.workers

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.network.api.DgsApi
import lt.evtaro.datalib.database.DgsDatabase
import org.junit.After
import org.junit.Before
import stubs.DgsStandInServer

/** A fresh database and the stand-in server, named by the app's server preference, for each test. */
abstract class StandInDatabaseTest {
    protected lateinit var server: DgsStandInServer
    protected lateinit var context: Context
    protected lateinit var db: DgsDatabase

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        context.deleteDatabase(DgsDatabase.NAME)
        DgsDatabase.instance = null
        db = DgsDatabase.getInstance(context)
        server = DgsStandInServer().start()
        // commit stores the url synchronously, before any worker reads it.
        prefs().edit().putString(DgsApi.KEY_SERVER_URL, server.url).commit()
    }

    @After
    fun tearDown() {
        server.stop()
        DgsDatabase.instance?.close()
        DgsDatabase.instance = null
    }

    protected fun prefs() = PreferenceManager.getDefaultSharedPreferences(context)
}
