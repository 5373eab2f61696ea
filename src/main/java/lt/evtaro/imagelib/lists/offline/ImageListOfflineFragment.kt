/*
 * Lists stored FileReference images on the shared list screen. Rows are matched by innerId and
 * redrawn when the name changes. Tapping a row opens ImageInfoFragment for that row's innerId. The
 * add button opens CameraFragment with a ResultHandler that holds the camera, this list and the
 * parent id taken from the arguments. The base reads the use case, item class, layout and button
 * through overriding getters that call the *Of functions, which return fields fixed at
 * construction.
 */
package lt.evtaro.imagelib.lists.offline

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import app.admin.FileReferenceListViewModel
import app.camera.CameraFragment
import app.filter3.ListFragmentBase
import app.images.ImageInfoFragment
import app.list.ListFilterBase
import app.lock.ResultHandler
import files.FileReference
import app.ui.FloatingButton
import adapter.ItemAdapter
import adapter.ItemClickListener as ItemListener
import lt.evtaro.dagosmanager.R

class ImageListOfflineFragment : ListFragmentBase<FileReference>() {

    class ImageDiffCallback : DiffUtil.ItemCallback<FileReference>() {

        /**
         * Identity is innerId alone, so two rows with equal innerId count as the same row even if
         * other fields differ.
         */
        override fun areItemsTheSame(oldItem: FileReference, newItem: FileReference): Boolean {
            return oldItem.innerId == newItem.innerId
        }

        /**
         * Only the name is compared, so a change to any other field does not rebind the row.
         */
        override fun areContentsTheSame(oldItem: FileReference, newItem: FileReference): Boolean {
            return oldItem.name == newItem.name
        }
    }

    companion object {
        /**
         * One callback instance is shared by every adapter this class creates.
         */
        val DIFF_CALLBACK = ImageDiffCallback()
    }

    private val itemMapper: FileReferenceListViewModel = FileReferenceListViewModel()
    override val title: Any? = R.string.title_gallery
    private val itemLayoutRes: Int = R.layout.item_iol_image_for_list
    /**
     * Default click action; setItemClickListener can replace it, and null removes it.
     */
    override var onItemClick: ((FileReference) -> Unit)? = {
        activityBase2.replaceFragment(
                ImageInfoFragment().apply {
                    this.arguments = bundleOf(Pair("file_info_inner_id", it.innerId))
                }
        )
    }

    private val fabActionInfo: FloatingButton<FileReference> = FloatingButton(
            R.drawable.ic_add,
            action = {
                // A missing id stays null (getLong would give 0, a row no object owns).
                val customerId: Long? = arguments?.takeIf { it.containsKey("parent_object_inner_id") }?.getLong("parent_object_inner_id")
                activityBase2.replaceFragment(
                        CameraFragment().apply {
                            // customerId may be null here when the arguments lack
                            // "parent_object_inner_id".
                            this.setResult(ResultHandler(this, this@ImageListOfflineFragment, customerId))
                        }
                )
            }
    )

    // The base's properties, read from the functions below.
    override val listUseCase: ListFilterBase<FileReference> get() = listUseCaseOf()
    override val itemClass: Class<FileReference> get() = itemClassOf()
    override val itemLayout: Int get() = itemLayoutOf()
    override val fabConfig: FloatingButton<FileReference>? get() = fabConfigOf()

    fun titleRes(): Any? {
        return title
    }

    fun listUseCaseOf(): ListFilterBase<FileReference> {
        return itemMapper
    }

    override fun createAdapter(): ItemAdapter<FileReference> {
        // ItemAdapter takes an Any-typed callback, so the FileReference callback is cast unchecked
        // to fit.
        return object : ItemAdapter<FileReference>(FileReference::class.java, @Suppress("UNCHECKED_CAST") (DIFF_CALLBACK as DiffUtil.ItemCallback<Any>)) {
            /**
             * Every position returns the same layout id, so all rows share one view type.
             */
            override fun getItemViewType(position: Int): Int {
                return itemLayoutRes
            }

            override fun getItemClickListener(): ItemListener<FileReference> {
                // The fragment itself serves as the click listener for every row.
                return this@ImageListOfflineFragment
            }

        }
    }

    fun itemClassOf(): Class<FileReference> {
        return FileReference::class.java
    }

    fun itemLayoutOf(): Int {
        return itemLayoutRes
    }

    fun itemClickListenerOf(): ((FileReference) -> Unit)? {
        return onItemClick
    }

    /**
     * Stores the receiver-typed listener in onItemClick, which has the same function type as
     * (FileReference) -> Unit.
     */
    override fun setItemClickListener(listener: (FileReference.() -> Unit)?) {
        onItemClick = listener
    }

    fun fabConfigOf(): FloatingButton<FileReference> {
        return fabActionInfo
    }
}
