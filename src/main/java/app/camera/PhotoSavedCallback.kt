/*
 * Receives the outcome of one image capture. A saved photo opens a preview dialog as a child of
 * the camera fragment, and confirming that dialog passes the file path back to the fragment's
 * callback.
 */
package app.camera

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.os.bundleOf
import java.io.File

/**
 * Told by CameraX when the photo of [fragment] is written to [file]: the preview dialog is shown
 * over the camera, and confirming it hands the file's path to the camera's `messageCallback`
 * (which uploads or stores it). A failed capture is reported on the camera screen.
 */
class PhotoSavedCallback(val fragment: CameraFragment, val file: File) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // When CameraX reports no saved URI, the URI is built from the output file instead.
        val uri = outputFileResults.savedUri ?: Uri.fromFile(file)
        val preview = ImagePreviewFragment()
        preview.arguments = bundleOf("image_uri" to uri.toString())
        // The callback gets the file path, not the URI. Nothing is sent when messageCallback is
        // null.
        preview.resultCallback = { fragment.messageCallback?.invoke(file.path) }
        preview.show(fragment.childFragmentManager, ImagePreviewFragment::class.java.canonicalName)
    }

    override fun onError(exception: ImageCaptureException) {
        fragment.showSnackbar(exception.message)
    }
}
