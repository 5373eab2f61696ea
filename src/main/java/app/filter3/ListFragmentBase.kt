/*
 * Builds a searchable, filterable list screen. onCreateView inflates the app-bar list binding and
 * gets a ListFragmentBaseViewModel from a factory that passes in the use case and savedState. It
 * then wires the adapter, error snackbars, an optional header, the toolbar title, sort menu,
 * filter chips, swipe refresh and an optional floating button. savedState comes from the fragment
 * arguments in onCreate unless setFilterState filled it earlier, and it reaches the view model
 * only when the factory first creates it. A tapped item is passed to up to four optional
 * callbacks.
 */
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
    abstract val listUseCase: ListFilterBase<T>
    var itemClickCallback: ((T) -> Unit)? = null


    /**
     * Set delegate to be notified on click
     */
    open fun setItemClickListener(callback: (T.() -> Unit)?) {
        itemClickCallback = callback
    }

    /**
     * The callbacks run in this order and any null one is skipped; by default itemClickListener
     * returns the callback given to setItemClickListener.
     */
    override fun onItemClicked(item: T) {
        itemClickListener?.invoke(item)
        onItemClick?.invoke(item)
        clickHandler?.invoke(item)
        pickHandler?.invoke(item)
    }

    /** Runs on an item tap, besides [itemClickListener]. */
    open var onItemClick: ((T) -> Unit)? = null

    /** Opens a tapped item; set by the screen that shows this list. */
    var clickHandler: ((T) -> Unit)? = null

    /** Hands a tapped item back to the screen that asked for a choice. */
    var pickHandler: ((T) -> Unit)? = null

    /** Toolbar menu entries: menu id to (title, action). */
    open var menuActions: HashMap<Int, Pair<Int, () -> Unit>> = hashMapOf()

    /**
     * menuItems from the base class takes precedence; otherwise menuActions is used, and an empty
     * map gives null.
     */
    override fun getMenuItems(): HashMap<Int, Pair<Int, () -> Unit>>? = menuItems ?: menuActions.takeIf { it.isNotEmpty() }

    open val itemClickListener: (T.() -> Unit)?
        get() = itemClickCallback

    /**
     * Used as the adapter's view type; it is 0 unless a subclass overrides itemLayout or layoutId.
     */
    open val itemLayout: Int get() = layoutId

    /** The item layout under its other name. */
    open val layoutId: Int get() = 0

    open fun isLoadMoreEnabled(): Boolean = loadMoreEnabled

    var loadMoreEnabled: Boolean = true

    abstract val title: Any?

    /**
     * Return floating action button config
     */
    open val fabConfig: FloatingButton<T>? get() = floatingButton

    /**
     * User as [FloatingButton] to set fab configuration
     */
    open val floatingButton: FloatingButton<T>? get() = null

    /**
     * Returns item class for adapter
     */
    abstract val itemClass: Class<T>


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentListBaseBinding.inflate(inflater)
        // The provider is scoped to this fragment, so the factory runs only when no view model
        // exists yet; a view rebuilt later reuses the existing one along with its arguments.
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this, ViewModelFactory(listUseCase)).get(ListFragmentBaseViewModel::class.java) as ListFragmentBaseViewModel<T>
        binding.setViewModel(viewModel)
        // Needed so that LiveData used in the layout updates the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setRefreshing(isLoadMoreEnabled())

        this.adapter = createAdapter()
        binding.recyclerView.adapter = adapter
        // Only errors are handled here, shown as a snackbar with the result's message; this
        // observer ignores other results.
        viewModel.itemsData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Error) {
                this.showSnackbar(result.message)
            }
        }

        // A header is inflated into the stub only when a subclass gives a layout, and its binding
        // is kept in headerBinding.
        if (headerLayout != null) {
            binding.headerContainer.viewStub?.layoutResource = headerLayout!!
            binding.headerContainer.viewStub?.inflate()
            headerBinding = binding.headerContainer.binding
        }

        val appBarList = binding.appBar
        val toolbar = appBarList.toolbar
        toolbar?.title = title.getStringSafe()

        val groups = listUseCase.groups
        val defaultGroup = listUseCase.defaultSearch
        // The sort menu is set up only when the use case has groups, while the chip group is
        // always set up.
        if (groups != null) {
            appBarList.setupSortMenu(groups, defaultGroup)
        }

        val options = listUseCase.options
        val defaultFilter = listUseCase.defaultOption
        appBarList.setupChipGroup(options, defaultFilter)
        addMenuItems(toolbar?.menu)

        val swipeRefresh = binding.swipeRefresh
        swipeRefresh.setSize(SwipeRefreshLayout.LARGE)
        swipeRefresh.setProgressViewOffset(true, 0, 720)
        swipeRefresh.setProgressViewEndTarget(true, 720)
        swipeRefresh.setDistanceToTriggerSync(720)

        fabAction = binding.fab
        // The button keeps its layout visibility unless fabConfig is non-null, and a null icon
        // resource falls back to 0; the click handler reads fabConfig again at tap time.
        if (fabConfig != null) {
            this.fabAction.visibility = View.VISIBLE
            this.fabAction.setImageResource(fabConfig!!.resource ?: 0)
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
    open val headerLayout: Int? get() = null

    var headerBinding: ViewDataBinding? = null

    val listHeaderBinding: ViewDataBinding? get() = headerBinding

    /**
     * These are assigned in onCreateView, and reading them earlier throws.
     */
    lateinit var fabAction: FloatingActionButton
    lateinit var adapter: ItemAdapter<T>
    lateinit var viewModel: ListFragmentBaseViewModel<T>
    lateinit var binding: FragmentListBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A bundle given by setFilterState before onCreate is kept over the fragment arguments.
        if (savedState == null) {
            savedState = arguments
        }
    }

    var savedState: Bundle? = null

    /** Sets the list's starting arguments (filters) before it is shown. */
    fun setFilterState(bundle: Bundle?) {
        savedState = bundle
    }

    /**
     * This is an inner class, so it reads the fragment's savedState at the moment the view model
     * is created; any other view model class is rejected.
     */
    inner class ViewModelFactory(private val listUseCase: ListFilterBase<T>) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ListFragmentBaseViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ListFragmentBaseViewModel(listUseCase, savedState) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
