/*
 * Holds the state of the image details dialog. On creation it wraps fileInfo in a
 * FileInfoViewModel, publishes it to item, and loads the original-size image into it. A load error
 * message goes to note. setNote saves a new note and reports Loading, then the final result,
 * through noteResult.
 */
package app.image.details

import androidx.lifecycle.MutableLiveData
import app.admin.ImageUseCases
import app.ui.BaseViewModel
import images.ImageSize
import app.gallery.FileInfoViewModel
import app.state.Result
import kotlinx.coroutines.launch
import lt.evtaro.datalib.models.dgs.products.FileInfo

class ImageDetailsViewModel(
    val fileInfo: FileInfo
) : BaseViewModel() {

    val item = MutableLiveData<FileInfoViewModel>()
    val note = MutableLiveData<String>()
    val noteResult = MutableLiveData<Result<String>>()

    init {
        val viewModel = FileInfoViewModel(fileInfo)
        item.value = viewModel
        scope.launch {
            val result = ImageUseCases.getImageResult(fileInfo, ImageSize.ORIGINAL)
            viewModel.setState(result)
            if (result is Result.Error) {
                note.value = result.message
            }
        }
    }

    fun setNote(newNote: String) {
        scope.launch {
            noteResult.value = Result.Loading
            // item is set in init, so it is non-null here. The note is saved against the item's
            // own fileInfo.
            val result = ImageUseCases.modifyNote(item.value!!.fileInfo, newNote)
            if (result is Result.Success) {
                item.value?.apply {
                    // On success the title takes the saved note, so the next edit dialog starts
                    // from it.
                    title = result.data
                    // refresh the binding of the changed field
                    notifyPropertyChanged(13)
                }
            }
            noteResult.value = result
        }
    }
}
