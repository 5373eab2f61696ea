/*
 * Keeps the grid's items in a LiveData list. Each item is added before its thumbnail loads, and a
 * coroutine on scope fills in its state later.
 */
package app.imageadapter

import androidx.lifecycle.MutableLiveData
import app.admin.ImageUseCases
import images.ImageSize
import app.gallery.FileInfoViewModel
import app.ui.BaseViewModel
import kotlinx.coroutines.launch
import lt.evtaro.datalib.models.dgs.products.FileInfo

class ImageGridViewModel(val fileInfos: List<FileInfo>?) : BaseViewModel() {

    val images: MutableLiveData<MutableList<FileInfoViewModel>> = MutableLiveData(arrayListOf())

    init {
        // Initial items are added to the starting list in place, before any observer attaches.
        fileInfos?.forEach { fileInfo ->
            val item = FileInfoViewModel(fileInfo).also { images.value?.add(it) }
            scope.launch {
                item.setState(ImageUseCases.getImageResult(fileInfo, ImageSize.THUMBNAIL))
            }
        }
    }

    fun addImage(imageId: String, version: String) {
        val item = FileInfoViewModel(FileInfo(imageId, null, "JPEG", null, version))
        // Copying into a new list gives LiveData a new instance, so 3 items become a fresh list of
        // 4 and observers see the change.
        val newImages = arrayListOf<FileInfoViewModel>()
        newImages.addAll(images.value!!)
        newImages.add(item)
        images.value = newImages
        scope.launch {
            item.setState(ImageUseCases.getImageResult(item.fileInfo, ImageSize.THUMBNAIL))
        }
    }
}
