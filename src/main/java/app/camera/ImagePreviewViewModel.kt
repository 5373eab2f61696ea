/*
 * Keeps the preview dialog's image location in one live data object, seeded from the constructor;
 * both fields point to it, so a change through either reaches observers of both.
 */
package app.camera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The captured image the preview dialog shows (its URI or path; null while there is none). */
class ImagePreviewViewModel(uri: String?) : ViewModel() {

    @JvmField
    val imageUri: MutableLiveData<String?> = MutableLiveData(uri)

    /** The same value under the name the preview layout's binding reads. */
    @JvmField
    val imagePath: MutableLiveData<String?> = imageUri
}
