/*
 * STAND-IN, NOT A CAMERA. CameraX and its camera2 back end need a camera device, which no
 * machine here (and no Robolectric run) has: they find none and the camera screen shows its
 * error. This plain stand-in does what CameraX does once
 * the shutter is pressed: it writes a photo (a real JPEG, drawn here with the JDK's ImageIO)
 * into the file the app names and reports it through the app's ImageCapture.OnImageSavedCallback,
 * so the app's own code from there on (preview, upload, local storage) runs unchanged.
 */
package stubs

import android.net.Uri
import androidx.camera.core.ImageCapture
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

object StandInCamera {

    /** Writes a [width] x [height] JPEG photo to [file]. */
    fun writeJpeg(file: File, width: Int = 640, height: Int = 480): File {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color(30, 120, 200); fillRect(0, 0, width, height)
            color = Color.ORANGE; fillOval(width / 4, height / 4, width / 2, height / 2)
            dispose()
        }
        check(ImageIO.write(image, "jpg", file)) { "no JPEG writer" }
        return file
    }

    /** Takes a "photo" into [file] and tells [callback] it was saved, as CameraX's takePicture does. */
    fun capture(file: File, callback: ImageCapture.OnImageSavedCallback) {
        // Saves the same drawn 640x480 picture every time and reports at once on this thread,
        // unlike CameraX, which saves a camera frame via its executor.
        writeJpeg(file)
        callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file)))
    }
}
