/*
 * Base dialog for showing one item: it inflates an app-bar binding, places a subclass info layout
 * and an optional footer in its stubs, and wires an optional floating action button. An
 * AppBarViewModel built by the inner factory from createUseCase and the fragment arguments holds
 * the item. Its state is observed so that errors show a snackbar and a loaded item reaches
 * onItemLoaded.
 */
package app.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.ui.BaseDialogFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import d9.FloatingButton
import app.list.LiveDataViewModel
import ui.binding.AppBarBinding
import app.state.Result

abstract class InfoFragmentBase<T> : BaseDialogFragment() {

    /**
     * Captured in onCreate, which runs before onCreateView, so the factory has the arguments when
     * it builds the view model.
     */
    private var arguments: Bundle? = null
    protected lateinit var viewModel: AppBarViewModel<T>
    protected lateinit var fabAction: FloatingActionButton
    protected var infoView : ViewDataBinding? = null
    protected var footerView : ViewDataBinding? = null

    /**
     * An unchecked cast of the current item, which can be null before the first load, unlike the
     * nullable viewModelState.
     */
    fun getViewModelState(): T { return viewModel.item.value as T }

    /** The current item, null before the first load. */
    val viewModelState: T? @JvmName("viewModelStateValue") get() = viewModel.item.value

    /** Loads the item again. */
    fun refreshData() = viewModel.refresh()

    open fun onItemLoaded(item: T) {}
    open val layoutId: Int get() = 0
    open fun getInfoLayoutId(): Int = layoutId
    open fun getFooterLayoutId(): Int? { return null }
    open fun getFabIcon(): FloatingButton<T>? { return fabIcon }
    @JvmField
    var fabIcon: FloatingButton<T>? = null
    abstract fun createUseCase(): LiveDataViewModel<T>
    open fun usesActivityScope(): Boolean { return false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments = getArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: AppBarBinding = AppBarBinding.inflate(layoutInflater)

        // When requested, the view model is shared through the parent fragment
        val owner = if (usesActivityScope()) requireParentFragment() else this
        // ViewModelProvider returns an existing instance for the owner, so the factory and
        // createUseCase run only when none exists yet.
        viewModel = ViewModelProvider(owner, ViewModelFactory()).get(AppBarViewModel::class.java) as AppBarViewModel<T>

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // Inflate info layout into parent
        val infoStub = binding.layout.viewStub
        // The safe calls skip inflation when the proxy has no stub, leaving infoView as whatever
        // the proxy's binding holds.
        infoStub?.layoutResource = getInfoLayoutId()
        infoStub?.inflate()
        infoView = binding.layout.binding

        // Inflate footer layout into parent
        if (getFooterLayoutId() != null) {
            val footerStub = binding.fvAppBar.viewStub
            footerStub?.layoutResource = getFooterLayoutId()!!
            footerStub?.inflate()
            footerView = binding.fvAppBar.binding
        }

        // Observe current item
        viewModel.state.observe(viewLifecycleOwner, { result ->
            if (result is Result.Error) showSnackbar(result.message)
            // Observed with the view lifecycle owner, so callbacks stop when the view is
            // destroyed. Success data is cast to T without a check.
            if (result is Result.Success<*>) { onItemLoaded(result.data as T) }
        })

        fabAction = binding.fab
        // The button stays in its layout default state unless an icon is given. A null iconRes
        // becomes resource id 0.
        if (getFabIcon() != null) {
            fabAction.visibility = View.VISIBLE
            fabAction.setImageResource(getFabIcon()!!.iconRes ?: 0)
            fabAction.setOnClickListener(FabClickListener(this))
        }

        return binding.root
    }

    /** Helper factory that creates an instance of View Model  */
    inner class ViewModelFactory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts AppBarViewModel or any of its supertypes. Any other class throws.
            if (!modelClass.isAssignableFrom(AppBarViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            // The use case is cast to LiveDataViewModel<Any> because AppBarViewModel is built here
            // without the fragment's T.
            return AppBarViewModel(createUseCase() as LiveDataViewModel<Any>, arguments) as T
        }
    }

}
