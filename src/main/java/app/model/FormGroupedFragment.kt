package app.model

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.state.Result
import app.ui.BaseDialogFragment
import kotlinx.coroutines.launch
import lt.evtaro.dagosmanager.R
import lt.evtaro.presentationlib.fragments.formgrouped.FormView
import ui.binding.LoadingFormBinding

/**
 * T needs a public no-argument constructor when no item is passed in the arguments.
 */
abstract class FormGroupedFragment<T : Parcelable> : BaseDialogFragment() {

    private class BooleanBindingObserver(private val binding: LoadingFormBinding) : Observer<Boolean> {
        override fun onChanged(t: Boolean) {
            binding.setLoading(t)
        }
    }

    private val loadingState = MutableLiveData<Boolean>(false)

    /**
     * Full-screen presentation follows dismissEnabled.
     */
    override val isFullScreen: Boolean get() = dismissEnabled

    var dismissEnabled = true

    protected lateinit var formItem: T

    protected lateinit var formType: EditMode

    protected lateinit var formInputMap: LinkedHashMap<InputGroup, List<InputField<*>>>

    protected abstract fun getItemClass(): Class<T>

    protected abstract fun createInputMap(): LinkedHashMap<InputGroup, List<InputField<*>>>

    protected open fun getSubmitHandler(): (suspend () -> Result<Any?>?)? = null

    protected open fun getSuccessCallback(): ((Any?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle key must match the one the caller uses to pass the item.
        formItem = arguments?.getParcelable("form_grouped_item") ?: run {
            getItemClass().newInstance()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<LoadingFormBinding>(inflater, R.layout.fragment_form_grouped_base, null, false)
        // Filled here, not in onCreate, so the validation and onDismiss below need the view to
        // have been created first.
        formInputMap = createInputMap()
        (binding.formView as FormView).apply {
            setInputHolders(formInputMap)
        }
        loadingState.observe(viewLifecycleOwner, BooleanBindingObserver(binding))
        binding.formButton.setOnClickListener {
            var formValid = true
            // required inputs are checked until the first one without a value
            formInputMap.forEach { (_, _inputs) ->
                _inputs.forEach { input ->
                    if (input.required) {
                        // After one required input lacks a value, later required inputs keep their
                        // previous valid state.
                        if (formValid) {
                            val hasValue = input.hasValue()
                            input.valid.value = !hasValue
                            if (hasValue) {
                                // Only skips to the next input of the group.
                                return@forEach
                            }
                        }
                        formValid = false
                    }
                }
            }
            // With no submit handler, a valid form does nothing.
            if (formValid && getSubmitHandler() != null) {
                lifecycleScope.launch {
                    loadingState.value = true
                    // The result may be null. It goes to the success callback if there is one.
                    // Otherwise the dialog closes.
                    getSubmitHandler()?.invoke().also { result ->
                        loadingState.value = false
                        if (getSuccessCallback() != null) {
                            getSuccessCallback()?.invoke(result)
                        } else {
                            dismiss()
                        }
                    }
                }
            }
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Location inputs hold a requester that must be released when the dialog closes.
        formInputMap.forEach { (_, _inputGroup) ->
            _inputGroup.forEach {
                if (it is LocationInputField) {
                    it.locationRequester.release()
                }
            }
        }
        super.onDismiss(dialog)
    }


}
