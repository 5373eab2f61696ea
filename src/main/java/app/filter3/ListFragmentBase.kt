package app.filter3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton

import adapter.ItemAdapter
import adapter.ItemClickListener
import extensions.getStringSafe
import fab.FloatingButton
import app.list.ListFilterBase
import app.ui.BaseDialogFragment
import ui.binding.AppBarListBinding as FragmentListBaseBinding
import app.state.Result

/**
 * Fragment for list displaying, filtering and searching
 */
abstract class ListFragmentBase<T> : BaseDialogFragment(), ItemClickListener<T> {
    abstract fun getListUseCase(): ListFilterBase<T>
    var itemClickCallback: (T.() -> Unit)? = null


    /**
     * Set delegate to be notified on click
     */
    open fun setItemClickListener(callback: (T.() -> Unit)?) {
        itemClickCallback = callback
    }

    override fun onItemClicked(item: T) {
        itemClickListener?.invoke(item)
    }

    open val itemClickListener: (T.() -> Unit)?
        get() = itemClickCallback

    abstract val itemLayout: Int

    open fun isLoadMoreEnabled(): Boolean = loadMoreEnabled

    var loadMoreEnabled: Boolean = true

    abstract val title: Any?

    /**
     * Return floating action button config
     */
    open fun getFabConfig(): FloatingButton<T>? = fabConfig

    /**
     * User as [FloatingButton] to set fab configuration
     */
    @JvmField
    var fabConfig: FloatingButton<T>? = null

    /**
     * Returns item class for adapter
     */
    abstract val itemClass: Class<T>


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentListBaseBinding.inflate(inflater)
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this, ViewModelFactory(getListUseCase())).get(ListFragmentBaseViewModel::class.java) as ListFragmentBaseViewModel<T>
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // This passes the load-more setting to the layout's refreshing variable.
        binding.refreshing = isLoadMoreEnabled()

        this.adapter = createAdapter()
        binding.rvItems.adapter = adapter
        // Only errors are shown here; the items themselves reach the list through the displayItems
        // binding.
        viewModel.itemsData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Error) {
                this.showSnackbar(result.message)
            }
        }

        if (getHeaderLayout() != null) {
            // The stub can be inflated only once, so headerBinding is set only on the first
            // inflation.
            binding.headerContainer.viewStub?.layoutResource = getHeaderLayout()!!
            binding.headerContainer.viewStub?.inflate()
            headerBinding = binding.headerContainer.binding
        }

        val appBarList = binding.appbar
        val toolbar = appBarList.toolbar
        toolbar?.title = title.getStringSafe()

        val groups = getListUseCase().groups
        val defaultGroup = getListUseCase().defaultOption
        if (groups != null) {
            appBarList.setupSortMenu(groups, defaultGroup)
        }

        val options = getListUseCase().options
        val defaultFilter = getListUseCase().defaultSearch
        appBarList.setupChipGroup(options, defaultFilter)
        addMenuItems(toolbar?.menu)

        val swipeRefresh = binding.srlRefresh
        swipeRefresh.setSize(SwipeRefreshLayout.LARGE)
        // A fixed offset of 720 px is used both for where the spinner ends and for the pull
        // distance that starts a refresh.
        swipeRefresh.setProgressViewOffset(true, 0, 720)
        swipeRefresh.setProgressViewEndTarget(true, 720)
        swipeRefresh.setDistanceToTriggerSync(720)

        fabAction = binding.fabAction
        if (getFabConfig() != null) {
            this.fabAction.visibility = View.VISIBLE
            // A null resource becomes 0, which leaves the button without an image.
            this.fabAction.setImageResource(getFabConfig()!!.resource ?: 0)
            this.fabAction.setOnClickListener {
                fabConfig?.action?.invoke()
            }
        }

        return binding.root
    }

    /**
     * Create adapter instance to be used in the RecyclerView
     * Can be used to override or configure simple list
     */
    open fun createAdapter(): ItemAdapter<T> {
        return object : ItemAdapter<T>(itemClass) {
            override fun getItemClickListener(): ItemClickListener<T> {
                return this@ListFragmentBase
            }

            override fun getItemViewType(position: Int) = itemLayout
        }
    }

    /**
     * @return header resource layout id
     */
    open fun getHeaderLayout(): Int? = null

    var headerBinding: ViewDataBinding? = null

    lateinit var fabAction: FloatingActionButton
    lateinit var adapter: ItemAdapter<T>
    lateinit var viewModel: ListFragmentBaseViewModel<T>
    lateinit var binding: FragmentListBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are the starting state only while nothing has been set. This must run before
        // onCreateView builds the view model, which reads savedState.
        if (savedState == null) {
            savedState = arguments
        }
    }

    var savedState: Bundle? = null

    inner class ViewModelFactory(private val listUseCase: ListFilterBase<T>) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Only ListFragmentBaseViewModel can be built; any other class throws.
            if (modelClass.isAssignableFrom(ListFragmentBaseViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ListFragmentBaseViewModel(listUseCase, savedState) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
