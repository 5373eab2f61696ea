/*
 * Shows one image's details in a dialog and lets the user edit the image's note. onCreateView
 * reads the FileInfo argument, builds an ImageDetailsViewModel through GalleryViewModelFactory,
 * binds it to the layout, then observes the view model's messages and note save results. A saved
 * note is also written into the matching image held by the parent ImageGridFragment. The edit
 * button opens an AlertDialog with one text field, and the confirmed text is passed to setNote.
 */
package app.image.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.DetailBindingBase
import app.gallery.GalleryViewModelFactory
import app.imageadapter.ImageGridFragment
import app.state.Result
import app.ui.BaseDialogFragment
import com.google.android.material.textfield.TextInputEditText
import dialog.CancelActionListener
import dialog.TextInputConfirmListener
import lt.evtaro.datalib.models.dgs.products.FileInfo
import lt.evtaro.dagosmanager.R
import ui.binding.SingleInputBinding

class ImageDetailsFragment : BaseDialogFragment() {

    companion object {
        const val ARG_FILE_INFO = "args_file_info"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The argument is a precondition: if ARG_FILE_INFO is absent, the !! throws before any
        // view is built.
        val fileInfo = arguments?.getParcelable<FileInfo>(ARG_FILE_INFO)!!
        // The provider is scoped to this fragment, so a recreated view gets the same view model
        // and does not reload the image.
        val viewModel = ViewModelProvider(this, GalleryViewModelFactory(fileInfo))[ImageDetailsViewModel::class.java]
        val binding: DetailBindingBase = DataBindingUtil.inflate(inflater, R.layout.fragment_iol_image_details, null, false)
        binding.setItem(viewModel)
        // Binding to the view lifecycle lets the layout follow LiveData changes while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        // actions
        viewModel.note.observe(viewLifecycleOwner) { note ->
            showSnackbar(note)
        }
        // Only Success is handled, so Loading and Error are ignored. The image in the grid with
        // the same id gets the new note, so the grid shows it without reloading. The cast requires
        // this dialog to be a child of ImageGridFragment.
        viewModel.noteResult.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                (parentFragment as ImageGridFragment).let { parent ->
                    parent.viewModel.images.value?.find { it.fileInfo.id == fileInfo.id }?.fileInfo?.apply {
                        note = result.data
                    }
                }
            }
        }

        // edit the image note
        binding.editButton.bringToFront()
        binding.editButton.setOnClickListener {
            val context = requireActivity()
            // The dialog starts from the note last saved (the item's title), not from the
            // stale note of the arguments.
            val currentNote: CharSequence? = viewModel.item.value?.title
            // The confirmed text goes to the view model, which saves it and then posts to
            // noteResult, reaching the observer above.
            val onConfirm: (String) -> Unit = { newNote ->
                viewModel.setNote(newNote)
            }
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.title_input_default)
            val inputBinding: SingleInputBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_input, null, false)
            builder.setView(inputBinding.root)
            val textInputEditText: TextInputEditText = inputBinding.input.textInputEditText
            inputBinding.input.textInputLayout.hint = context.getString(R.string.title_note)
            // A null or empty note leaves the field blank, so the hint stays visible.
            if (!currentNote.isNullOrEmpty()) {
                textInputEditText.setText(currentNote)
            }
            textInputEditText.requestFocus()
            builder.setPositiveButton(R.string.btn_confirm, TextInputConfirmListener(onConfirm, textInputEditText))
            builder.setNegativeButton(R.string.btn_cancel, CancelActionListener.instance)
            builder.show()
        }

        return binding.root
    }
}
