/*
 * Shows a back-camera preview in a dialog and saves a JPEG to the app cache directory when the
 * capture button is pressed. onCreateView checks the SDK level and camera permission, then
 * startCamera binds preview and capture use cases to the fragment's lifecycle through
 * ProcessCameraProvider. Failures during that start are held in startError and shown by
 * onViewCreated. When permission is missing, the request is made and onRequestPermissionsResult
 * starts the camera once it is granted. Each capture hands the fragment and target file to
 * PhotoSavedCallback, and setResult stores the path handler in messageCallback.
 */
package app.camera

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import base.AppContextHolder as App
import app.databinding.CameraBindingBase
import exceptions.ConflictResolutionException
import app.ui.BaseDialogFragment
import lt.evtaro.dagosmanager.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

class CameraFragment : BaseDialogFragment() {

    lateinit var previewView: PreviewView
    var preview: Preview? = null
    /**
     * Null until the provider future completes in startCamera, so capture clicks before then are
     * ignored.
     */
    var imageCapture: ImageCapture? = null
    var camera: Camera? = null

    var messageCallback: ((String) -> Unit)? = null

    /** Why the camera could not start, shown once the view exists. */
    private var startError: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared right after showing, so the same message is not shown again.
        startError?.let { showSnackbar(it) }
        startError = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = CameraBindingBase.inflate(inflater)

        previewView = binding.previewView

        // A throw from requirePermissions skips startCamera, so without permission the camera
        // starts only through onRequestPermissionsResult.
        try {
            requirePermissions()
            startCamera()
        } catch (ex: Exception) {
            // Kept for onViewCreated; the snackbar needs the root view, which does not exist
            // yet here.
            startError = ex.localizedMessage
        }

        binding.captureButton.setOnClickListener {

            imageCapture?.let { imageCapture ->

                val outputDirectory = App.getContext().cacheDir
                // The name is the current time to the second, so two captures within the same
                // second get the same file name.
                val sdf = SimpleDateFormat("yyyy_MM_dd_HH-mm-ss")
                val photoFile = File(outputDirectory, sdf.format(Calendar.getInstance().time) + ".JPEG")

                val outputFileOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

                imageCapture.takePicture(
                    outputFileOptions,
                    ContextCompat.getMainExecutor(requireActivity()),
                    PhotoSavedCallback(
                        this@CameraFragment,
                        photoFile
                    )
                )
            }
        }

        return binding.root
    }

    fun requirePermissions() {

        // The exception lands in onCreateView's catch, which keeps its localized message for
        // onViewCreated.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP)
            throw ConflictResolutionException(R.string.msg_function_unavailable_pre_lollipop)

        if (hasPermissions().not()) {
            // Request code 10 must match the check in onRequestPermissionsResult.
            // Asked through the fragment, so its
            // onRequestPermissionsResult starts the camera once granted.
            requestPermissions(CAMERA_PERMISSIONS, 10)
            // Thrown even after the request starts, so onCreateView does not call startCamera
            // without permission.
            throw ConflictResolutionException(R.string.msg_permissions_not_granted)
        }
    }

    fun startCamera() {

        // getInstance returns a future, and the Runnable runs on the main executor once the
        // provider is ready, so startCamera returns before anything is bound.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.addListener(
            Runnable {

                val cameraProvider = cameraProviderFuture.get()

                preview = Preview.Builder().build()
                imageCapture = ImageCapture.Builder().build()

                val cameraSelector: CameraSelector = CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build()

                try {
                    // Clears use cases bound earlier, for example by a second startCamera call,
                    // before binding the new pair.
                    cameraProvider.unbindAll()

                    camera = cameraProvider.bindToLifecycle(
                        this,
                        cameraSelector,
                        preview,
                        imageCapture
                    )

                    preview?.setSurfaceProvider(previewView.surfaceProvider)
                } catch (ex: Exception) {
                    // Binding failures, such as a device with no back-facing camera, end here and
                    // only show a message.
                    showSnackbar(R.string.msg_failed_to_init_camera)
                }
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 10) {
            // Checks the current grant state rather than grantResults, so every entry of
            // CAMERA_PERMISSIONS must be granted.
            if (hasPermissions()) {
                startCamera()
            } else
                showSnackbar(R.string.msg_permissions_not_granted)

        }
    }

    /** Sets what gets the saved photo's path once the user confirmed it. */
    fun setResult(handler: (String) -> Unit) {
        messageCallback = handler
    }

    fun hasPermissions(): Boolean {
        // True only when every listed permission is granted.
        return CAMERA_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(requireActivity(), it) == PackageManager.PERMISSION_GRANTED
        }
    }

    companion object {

        @JvmField
        val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
