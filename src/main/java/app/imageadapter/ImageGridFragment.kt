/*
 * Shows a dialog grid of image thumbnails for the FileInfo list passed in the arguments, and lets
 * the user open an image's details or add a new photo. The ImageGridViewModel owns the item list,
 * and ItemImageAdapter diffs it with the companion callback. The add button opens a CameraFragment
 * whose callback saves the image and then appends it to the grid. Pairs posted to resultEvents go
 * into the grid the same way. When the dialog is dismissed, the event is also forwarded to the
 * hosting activity if that activity listens for it.
 */
package app.imageadapter

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import app.admin.ImageUseCases
import app.camera.CameraFragment
import app.databinding.ListBindingBase as FragmentIolImageGridBinding
import app.gallery.FileInfoViewModel
import app.gallery.GalleryViewModelFactory
import app.image.details.ImageDetailsFragment
import app.state.Result
import app.ui.BaseDialogFragment
import app.ui.ItemDetailsListener
import app.widget.LiveDataHolder
import app.widget.ValueObserver
import kotlinx.coroutines.launch
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.products.FileInfo

class ImageGridFragment : BaseDialogFragment(), ItemDetailsListener<FileInfoViewModel> {

    /**
     * The companion object is the adapter's DiffUtil callback and is passed to it as
     * ImageGridFragment.Companion.
     */
    companion object : DiffUtil.ItemCallback<FileInfoViewModel>() {
        // Same item = same file id; same contents = same load state.

        override fun areItemsTheSame(
            oldVM: FileInfoViewModel,
            newVM: FileInfoViewModel
        ) = oldVM.fileInfo.id == newVM.fileInfo.id

        /**
         * The lint warning is suppressed because the state is compared with ==, so a row is
         * rebound only when that equality reports a changed state.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldVM: FileInfoViewModel,
            newVM: FileInfoViewModel
        ) = oldVM.state == newVM.state
    }

    /**
     * This is assigned in onCreateView, and ImageClickListener's save callback reads it, so that
     * callback depends on the view having been created.
     */
    lateinit var viewModel: ImageGridViewModel
    /**
     * Each pair is read as (imageId, version) and passed to addImage, but only while the view
     * lifecycle is active.
     */
    val resultEvents = LiveDataHolder<Pair<String, String>>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is null when there are no arguments or no list; the view model then starts with an
        // empty grid.
        val fileInfos = arguments?.getParcelableArrayList<FileInfo>("args_file_infos")
        val factory = GalleryViewModelFactory(fileInfos)
        // The provider is scoped to this fragment, so a recreated view gets the same
        // ImageGridViewModel and the factory's list is used only on first creation.
        viewModel = ViewModelProvider(this, factory)[ImageGridViewModel::class.java]

        val binding = FragmentIolImageGridBinding.inflate(inflater)
        binding.apply {
            // This lets LiveData bound in the layout update with the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@ImageGridFragment.viewModel)

            recyclerView.adapter =
                ItemImageAdapter(this@ImageGridFragment, FileInfoViewModel::class.java, ImageGridFragment.Companion)
            addButton.setOnClickListener(ImageClickListener(this@ImageGridFragment))
        }
        resultEvents.data.observe(viewLifecycleOwner, ValueObserver { pair ->
            viewModel.addImage(pair.first, pair.second)
        })

        return binding.root
    }

    override fun showDetails(item: FileInfoViewModel) {
        val imageDetailsFragment: DialogFragment = ImageDetailsFragment()
        imageDetailsFragment.arguments =
            bundleOf("args_file_info" to item.fileInfo)
        val fragmentTag = ImageDetailsFragment::class.java.canonicalName

        // Shown as a child of the grid, as the details dialog casts its parentFragment to
        // ImageGridFragment to update the note.
        imageDetailsFragment.show(childFragmentManager, fragmentTag)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The property is copied to a local so the smart cast to OnDismissListener holds.
        val activity = activity
        if (activity is DialogInterface.OnDismissListener) {
            activity.onDismiss(dialog)
        }
    }

    class ImageClickListener(private val fragment: ImageGridFragment) : View.OnClickListener {

        override fun onClick(view: View) {
            // Both ids are required; if either is missing, an error snackbar is shown and the
            // camera never opens.
            val defId = fragment.arguments?.getString("args_def_id")
            val refId = fragment.arguments?.getString("args_ref_id")
            if (defId == null || refId == null) {
                fragment.showSnackbar(
                    fragment.resources.getString(
                        R.string.format_msg_system_error,
                        "UNKNOWN_IMAGE_TYPE"
                    )
                )
                return
            }

            val fetcher = fragment.requireBaseActivity()

            val fragmentImage = CameraFragment()
            // The callback receives the title and saves on the grid fragment's lifecycleScope,
            // which cancels the work if that fragment is destroyed.
            fragmentImage.messageCallback = { title ->
                fragment.lifecycleScope.launch {
                    try {
                        // On success, the result data is used as the pair (imageId, version).
                        val result = ImageUseCases.saveImage(title, defId, refId)
                        if (result is Result.Success) {
                            // Only a successful result adds the image to the grid.
                            fragment.viewModel.addImage(result.data.first, result.data.second)
                        } else if (result is Result.Error) {
                            fragmentImage.showSnackbar(result.message)
                        }
                    } catch (e: Exception) {
                        // Any exception thrown by the save is reported on the camera's snackbar,
                        // just like an error result.
                        fragmentImage.showSnackbar(e.message)
                    }
                    // The camera fragment is dismissed after success, after an error result and
                    // after a caught exception.
                    fragmentImage.dismiss()
                }
            }
            fetcher.replaceFragment(fragmentImage)
        }
    }
}
