/*
 * Stores a photo taken from an offline image list and closes the camera. invoke marks the progress
 * as loading, then, in the list's lifecycle scope, stores the file row through insertImage, which
 * gets this handler for the object id and the progress. The camera is dismissed once that returns.
 */
package app.lock

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.camera.CameraFragment
import app.images.insertImage
import app.ui.BaseDialogFragment
import kotlinx.coroutines.launch

/**
 * What a camera opened from an offline image list does with a confirmed photo: it stores the
 * photo's path as a file row of the object [innerId] (insertImage), reports a failure on the
 * list ([progress]), and closes the camera. The rows are uploaded later by the sync.
 *
 * (The app's class under this name; the interface of the same name in ResultHandler.java is a
 * copy of a library's function type and stays out of the build.)
 */
class ResultHandler(
    val camera: CameraFragment,
    val list: Fragment,
    val innerId: Long?
) : (String) -> Unit {

    /** Loading and error state shown on the list. */
    val progress = Progress()

    override fun invoke(path: String) {
        progress.setLoading(true, false)
        // The work belongs to the list's lifecycle scope, not the camera's, so dismissing the
        // camera does not cancel it.
        list.lifecycleScope.launch {
            insertImage(this@ResultHandler, path)
            camera.dismiss()
        }
    }

    inner class Progress {
        var loading = false
            private set

        fun setLoading(loading: Boolean, cancelable: Boolean) {
            this.loading = loading
        }

        fun showError(message: String?) {
            (list as? BaseDialogFragment)?.showSnackbar(message)
        }
    }
}
