package app.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.j_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.m0_2
import app.ui.BaseDialogFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import d9.FloatingButton
import app.list.LiveDataViewModel
import ui.binding.AppBarBinding
import app.state.Result

/**
 * Base for dialogs showing one item through a shared app-bar layout; subclasses supply the info
 * layout and use case, and may add a footer and a floating action button.
 */
abstract class InfoFragmentBase<T> : BaseDialogFragment() {

    private var arguments: Bundle? = null
    protected lateinit var viewModel: AppBarViewModel<T>
    protected lateinit var fabAction: FloatingActionButton
    private var infoView : ViewDataBinding? = null
    private var footerView : ViewDataBinding? = null

    /**
     * Reads the view model's current item, so it must not be called before onCreateView has
     * assigned viewModel.
     */
    fun getViewModelState(): T { return viewModel.item.d() }

    open fun onItemLoaded(item: T) {}
    abstract fun getInfoLayoutId(): Int
    open fun getFooterLayoutId(): Int? { return null }
    open fun getFabIcon(): FloatingButton<T>? { return null }
    abstract fun createUseCase(): LiveDataViewModel<T>
    open fun usesActivityScope(): Boolean { return false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured here so the view model factory can hand these arguments to AppBarViewModel when
        // it is first created.
        arguments = j_3
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: AppBarBinding = AppBarBinding.inflate(q())

        // When requested, the view model is shared through the parent fragment
        val owner = if (usesActivityScope()) requireParentFragment() else this
        // With a parent owner, sibling fragments of the same parent receive the same
        // AppBarViewModel instance, and the factory runs only when none exists yet.
        viewModel = ViewModelProvider(owner, ViewModelFactory()).get(AppBarViewModel::class.java) as AppBarViewModel<T>

        binding.viewModel = viewModel
        binding.u(C())

        // Inflate info layout into parent
        val infoStub = binding.miInfoStub.a
        // The layout must be set before inflate; a stub can be inflated only once.
        infoStub?.layoutResource = getInfoLayoutId()
        infoStub?.inflate()
        infoView = binding.miInfoStub.b

        // Inflate footer layout into parent
        if (getFooterLayoutId() != null) {
            val footerStub = binding.miFooter.a
            // getFooterLayoutId is called again here, so an override must return the same non-null
            // value on both calls.
            footerStub?.layoutResource = getFooterLayoutId()!!
            footerStub?.inflate()
            footerView = binding.miFooter.b
        }

        // Observe current item
        viewModel.state.f(C(), j_2 { result ->
            if (result is Result.Error) showSnackbar(result.message)
            // The cast is unchecked, so a use case yielding another type fails only inside
            // onItemLoaded.
            if (result is Result.Success<*>) { onItemLoaded(result.data as T) }
        })

        fabAction = binding.fab
        if (getFabIcon() != null) {
            fabAction.visibility = View.VISIBLE
            // A null icon resource falls back to 0, which leaves the button without an image.
            fabAction.setImageResource(getFabIcon()!!.iconRes ?: 0)
            fabAction.setOnClickListener(FabClickListener(this))
        }

        return binding.j
    }

    /** Helper factory that creates an instance of View Model  */
    inner class ViewModelFactory : androidx.databinding.d_2 {

        /**
         * Only AppBarViewModel can be built; any other requested class throws.
         */
        override fun <T : m0_2> h0(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(AppBarViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            // createUseCase runs once per new view model, not on every view recreation.
            return AppBarViewModel(createUseCase() as LiveDataViewModel<Any>, arguments) as T
        }
    }

}
