/*
 * Shows one image from the image_uri argument in a dialog and lets the user confirm or cancel it.
 * onCreate reads the argument, the inner factory passes it to ImagePreviewViewModel, and the
 * binding displays that view model. Confirm sends the view model's imageUri value to
 * resultCallback and then closes, while cancel just closes.
 */
package app.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.ItemBindingBase
import app.ui.BaseDialogFragment

class ImagePreviewFragment : BaseDialogFragment() {

    var imageUri: String? = null

    var resultCallback: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUri = arguments?.getString("image_uri")
        arguments?.getLong("parent_object_inner_id")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = ItemBindingBase.inflate(inflater)

        // Scoped to this fragment; the factory reads imageUri set in onCreate, which runs before
        // onCreateView.
        val vm: ImagePreviewViewModel =
            ViewModelProvider(this, ViewModelFactory()).get(ImagePreviewViewModel::class.java)

        binding.setItem(vm)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.buttonTwo.setOnClickListener {
            try {

                // A null value throws here, as can the callback; either way the message is shown
                // and the dialog still dismisses.
                resultCallback?.invoke(vm.imageUri.value!!)
            } catch (ex: Exception) {
                showSnackbar(ex.message)
            }

            dismiss()
        }

        binding.buttonOne.setOnClickListener {

            dismiss()
        }

        return binding.root
    }

    inner class ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ImagePreviewViewModel::class.java))
                return ImagePreviewViewModel(imageUri) as T
            else
                throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
