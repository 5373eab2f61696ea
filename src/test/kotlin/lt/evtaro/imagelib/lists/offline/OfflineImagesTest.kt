/*
 * Drives one offline photo through the event image flow from start to finish. A customer and an
 * event are written straight to the database, and ImageListOfflineFragment is shown for that event
 * in HostActivity. Its floating button opens CameraFragment, StandInCamera writes the capture, and
 * the preview's second button stores it as an unsynced file row. The test then goes back to the
 * list and expects one row that opens ImageInfoFragment. Finally it runs EventSyncWorker, which
 * must give the event an outerId and post a files record that carries it. setUp and tearDown reset
 * the database singleton and the server URL preference, so each test starts from an empty store.
 */
package lt.evtaro.imagelib.lists.offline

import app.waitFor
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.camera.CameraFragment
import app.camera.ImagePreviewFragment
import app.camera.PhotoSavedCallback
import app.databinding.ItemBindingBase
import app.images.ImageInfoFragment
import app.network.api.DgsApi
import app.remote.RemoteTestApp
import app.ui.HostActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.runBlocking
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync
import lt.evtaro.datalib.models.dgs.event.Event
import lt.evtaro.datalib.sync.workers.EventSyncWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.DgsStandInServer
import stubs.StandInCamera
import java.io.File

/** A photo taken offline for an event: stored as a file row, listed, then uploaded by the event sync. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RemoteTestApp::class)
class OfflineImagesTest {

    /**
     * Started fresh for each test. Its url is stored under DgsApi.KEY_SERVER_URL so the app's
     * requests reach it, and its recorded tables are read back in the final assertions.
     */
    private lateinit var server: DgsStandInServer
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var db: DgsDatabase

    @Before
    fun setUp() {
        // Deleting the file alone would not help while an earlier test's open database is still
        // cached, so DgsDatabase.instance is cleared before getInstance opens a new one.
        app.deleteDatabase(DgsDatabase.NAME)
        DgsDatabase.instance = null
        db = DgsDatabase.getInstance(app)
        server = DgsStandInServer().start()
        // commit writes the preference at once, so the URL is in place before any screen or worker
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(DgsApi.KEY_SERVER_URL, server.url).commit()
    }

    @After
    fun tearDown() {
        server.stop()
        // Closing and clearing the cached instance lets the next setUp delete the file and open a
        // new database.
        DgsDatabase.instance?.close()
        DgsDatabase.instance = null
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order. It
     * returns the first view of the given type, or null when there is none.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun anOfflineCaptureIsStoredListedAndUploadedByTheEventSync() {
        // insert returns the new customer's inner id, which links the event to that customer.
        val customer = runBlocking { db.getLicenseDao().insert(CustomerSync().apply { name = "Shop"; code = "Shop" }) }
        runBlocking { db.getStockDao().saveEvent(Event().apply { customerInnerId = customer; note = "visit"; startDate = "2026-12-14 10:00" }) }
        // single also checks that the insert produced exactly one event.
        val event = runBlocking { db.getStockDao().getAllEvents().single() }

        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The list takes its event from the "parent_object_inner_id" argument. The same innerId
        // later filters getUnsyncedFiles.
        val list = ImageListOfflineFragment().apply { arguments = bundleOf("parent_object_inner_id" to event.innerId) }
        activity.replaceFragment(list)
        // Runs the posted main-thread work so the fragment's view exists before find walks it.
        ShadowLooper.idleMainLooper()
        find(list.requireView(), FloatingActionButton::class.java)!!.performClick()
        ShadowLooper.idleMainLooper()
        val camera = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as CameraFragment

        val photo = File(app.cacheDir, "2026_12_14_11-00-00.JPEG")
        // PhotoSavedCallback reports the file to the camera fragment. The fragment then shows
        // ImagePreviewFragment in its child manager, tagged with the class's canonical name.
        StandInCamera.capture(photo, PhotoSavedCallback(camera, photo))
        ShadowLooper.idleMainLooper()
        val preview = camera.childFragmentManager.findFragmentByTag(ImagePreviewFragment::class.java.canonicalName) as ImagePreviewFragment
        DataBindingUtil.getBinding<ItemBindingBase>(preview.requireView())!!.buttonTwo.performClick()
        // The row is saved off the main thread, so the test polls until exactly one unsynced row
        // exists for the event.
        waitFor("the stored row") { runBlocking { db.getFixedAssetDao().getUnsyncedFiles(event.innerId).size } == 1 }
        // The stored row keeps the photo's file path as its uriString.
        assertEquals(photo.path, runBlocking { db.getFixedAssetDao().getUnsyncedFiles(event.innerId) }.single().uriString)

        // Back on the list, the row is shown and opens its info screen.
        activity.onBackPressedDispatcher.onBackPressed()
        // Also waiting on isResumed means the list is really back in front after the back press,
        // not just holding its earlier adapter.
        waitFor("the listed row") { list.isResumed && find(list.requireView(), RecyclerView::class.java)?.adapter?.itemCount == 1 }
        val rows = find(list.requireView(), RecyclerView::class.java)!!
        // Nothing lays out the RecyclerView here, so without this explicit measure and layout
        // there would be no view holder at position 0.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is ImageInfoFragment)

        // The event sync registers the event, then uploads its photo.
        assertEquals(ListenableWorker.Result.success(), runBlocking { TestListenableWorkerBuilder<EventSyncWorker>(app).build().doWork() })
        // The outerId is read again after the sync because only the worker assigns it.
        val outerId = runBlocking { db.getStockDao().getAllEvents().single().outerId }
        // The last files record must name the event by its new outerId in DefId. This shows the
        // event was registered before its photo was sent.
        assertEquals(outerId, server.table("files").last().asJsonObject.get("DefId").asString)
        // Once uploaded, the photo no longer counts as unsynced.
        assertEquals(0, runBlocking { db.getFixedAssetDao().getUnsyncedFiles(event.innerId) }.size)
    }
}
