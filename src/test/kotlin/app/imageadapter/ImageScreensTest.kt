/*
 * Exercises the image gallery, the image details screen and camera capture against a server whose
 * URL is written to the default preferences before each test. A photo is seeded by writing a JPEG
 * and saving it through ImageUseCases. The gallery is an ImageGridFragment shown in a HostActivity
 * that is built on first use. Images load asynchronously into the grid's view model, so tests poll
 * until every state is a Result.Success whose data names a file in the cache directory. Native
 * graphics mode lets BitmapFactory report real pixel sizes.
 */
package app.imageadapter

import app.waitFor
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.admin.ImageUseCases
import app.camera.CameraFragment
import app.camera.ImagePreviewFragment
import app.camera.PhotoSavedCallback
import app.databinding.DetailBindingBase
import app.databinding.ItemBindingBase
import app.image.details.ImageDetailsFragment
import app.image.details.ImageDetailsViewModel
import app.network.api.DgsApi
import app.remote.RemoteTestApp
import app.state.Result
import app.ui.HostActivity
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.runBlocking
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.products.FileInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.DgsStandInServer
import stubs.StandInCamera
import java.io.File

/** The product gallery, image details and camera capture against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RemoteTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageScreensTest {

    private lateinit var server: DgsStandInServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Built on first use, after startServer has stored the server URL.
     */
    private val activity by lazy { Robolectric.buildActivity(HostActivity::class.java).setup().get() }

    @Before
    fun startServer() {
        server = DgsStandInServer().start()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(DgsApi.KEY_SERVER_URL, server.url).commit()
    }

    @After
    fun stopServer() = server.stop()

    /** A product photo already on the server, as the product's FileInfo lists it. */
    private fun uploadedPhoto(): FileInfo {
        // An 800 by 600 JPEG is saved with note front for P1. The result's id and version build
        // the FileInfo as the product would list it.
        val photo = StandInCamera.writeJpeg(File(app.cacheDir, "seed.JPEG"), 800, 600)
        val (id, version) = (runBlocking { ImageUseCases.saveImage(photo.path, "front", "P1") } as Result.Success).data
        return FileInfo(id, "front", "JPEG", null, version)
    }

    /**
     * The grid takes the file list, a definition id and a reference id as arguments; with no files
     * it starts empty.
     */
    private fun grid(vararg files: FileInfo): ImageGridFragment = ImageGridFragment().also { grid ->
        grid.arguments = bundleOf("args_file_infos" to arrayListOf(*files), "args_def_id" to "product", "args_ref_id" to "P1")
        activity.replaceFragment(grid)
        ShadowLooper.idleMainLooper()
    }

    /**
     * True only when every image has loaded; an empty list also counts as loaded.
     */
    private fun loaded(grid: ImageGridFragment) = grid.viewModel.images.value!!.all { it.state is Result.Success }

    private inline fun <reified T : View> View.find(): T? = findOf(this, T::class.java)

    /**
     * Searches depth first for the first view of the given type, the root included.
     */
    private fun <T : View> findOf(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findOf(g.getChildAt(it), type) } }

    @Test
    fun theGridShowsThumbnailsFetchedFromTheServer() {
        val grid = grid(uploadedPhoto())
        waitFor("the thumbnail") { loaded(grid) }

        val cached = File(app.cacheDir, (grid.viewModel.images.value!![0].state as Result.Success).data)
        val thumbnail = BitmapFactory.decodeFile(cached.path)
        // The 800 by 600 seed comes back as a 256 by 192 thumbnail: the long side is scaled to 256
        // (a factor of 0.32), which turns 600 into 192.
        assertEquals(256 to 192, thumbnail.width to thumbnail.height)
        assertEquals(1, grid.requireView().find<RecyclerView>()!!.adapter!!.itemCount)
    }

    @Test
    fun theDetailsShowTheOriginalAndSaveItsNote() {
        val grid = grid(uploadedPhoto())
        waitFor("the thumbnail") { loaded(grid) }
        // Opening details adds ImageDetailsFragment as a child of the grid, tagged with its
        // class's canonical name.
        grid.showDetails(grid.viewModel.images.value!![0])
        ShadowLooper.idleMainLooper()
        val details = grid.childFragmentManager.findFragmentByTag(ImageDetailsFragment::class.java.canonicalName) as ImageDetailsFragment
        // ViewModelProvider on the details fragment returns the view model that fragment already
        // holds.
        val viewModel = ViewModelProvider(details)[ImageDetailsViewModel::class.java]
        waitFor("the original") { viewModel.item.value!!.state is Result.Success }
        val original = BitmapFactory.decodeFile(File(app.cacheDir, (viewModel.item.value!!.state as Result.Success).data).path)
        // The details screen loads the original, so its width is the full 800.
        assertEquals(800, original.width)

        // The edit button opens a dialog whose only text field is prefilled with the current note.
        DataBindingUtil.getBinding<DetailBindingBase>(details.requireView())!!.editButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("front", dialog.window!!.decorView.find<TextInputEditText>()!!.text.toString())
        dialog.window!!.decorView.find<TextInputEditText>()!!.setText("back side")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the note saved") { viewModel.noteResult.value is Result.Success }

        // The server's files table holds the new note under Note.
        assertEquals("back side", server.table("files")[0].asJsonObject.get("Note").asString)
        // The grid's own item got the new note too.
        assertEquals("back side", grid.viewModel.images.value!![0].fileInfo.note)
    }

    @Test
    fun aConfirmedCaptureIsUploadedAndAddedToTheGrid() {
        val grid = grid()
        grid.requireView().findViewById<View>(R.id.fab_add_image)!!.performClick()
        ShadowLooper.idleMainLooper()
        val camera = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as CameraFragment

        // The capture writes a photo and hands it to PhotoSavedCallback; the preview then appears
        // as a child of the camera.
        StandInCamera.capture(File(app.cacheDir, "2026_12_14_10-00-00.JPEG"), PhotoSavedCallback(camera, File(app.cacheDir, "2026_12_14_10-00-00.JPEG")))
        ShadowLooper.idleMainLooper()
        val preview = camera.childFragmentManager.findFragmentByTag(ImagePreviewFragment::class.java.canonicalName) as ImagePreviewFragment
        // buttonTwo confirms the preview. The photo is then uploaded and added to the grid, and
        // the camera closes.
        DataBindingUtil.getBinding<ItemBindingBase>(preview.requireView())!!.buttonTwo.performClick()
        waitFor("the upload") { grid.viewModel.images.value!!.size == 1 && loaded(grid) }

        val stored = server.table("files")[0].asJsonObject
        assertEquals(stored.get("Id").asString, grid.viewModel.images.value!![0].fileInfo.id)
        // More than 1000 bytes shows that image data reached the server; DefId holds P1, the
        // grid's reference id.
        assertTrue(stored.get("Size").asInt > 1000)
        assertEquals("P1", stored.get("DefId").asString)
        assertTrue("the camera closed", !camera.isAdded)
    }

    private fun openCamera(grid: ImageGridFragment): CameraFragment {
        grid.requireView().findViewById<View>(R.id.fab_add_image)!!.performClick()
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as CameraFragment
    }

    private fun snackbarText() = activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun aDeniedCameraPermissionIsReportedNotAskedAgain() {
        val camera = openCamera(grid())
        // A denied result for request code 10 leaves the camera open and shows the not-granted
        // message in a snackbar.
        camera.onRequestPermissionsResult(10, CameraFragment.CAMERA_PERMISSIONS, intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.msg_permissions_not_granted), snackbarText())
        assertTrue(camera.isAdded)
    }

    @Test
    fun aFailedUploadIsReportedWhenTheCameraCloses() {
        val grid = grid()
        val camera = openCamera(grid)
        val photo = File(app.cacheDir, "2026_12_14_11-00-00.JPEG")
        StandInCamera.capture(photo, PhotoSavedCallback(camera, photo))
        ShadowLooper.idleMainLooper()
        val preview = camera.childFragmentManager.findFragmentByTag(ImagePreviewFragment::class.java.canonicalName) as ImagePreviewFragment
        // Stopping the server before confirming makes the upload fail.
        server.stop()
        DataBindingUtil.getBinding<ItemBindingBase>(preview.requireView())!!.buttonTwo.performClick()
        waitFor("the camera to close") { !camera.isAdded }

        ShadowLooper.idleMainLooper()
        // A non-empty message other than the permission one is shown, and the grid stays empty.
        assertNotEquals(app.getString(R.string.msg_permissions_not_granted), snackbarText())
        assertTrue(snackbarText()!!.isNotEmpty())
        assertEquals(0, grid.viewModel.images.value.orEmpty().size)
    }
}
