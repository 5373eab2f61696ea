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
    override fun isFullScreen(): Boolean = dismissEnabled

    var dismissEnabled = true

    protected lateinit var formItem: T

    /** NEW or EDIT, set by whoever opens the form. */
    protected val formType: EditMode get() = editMode

    private lateinit var editMode: EditMode

    fun setFormType(type: EditMode) {
        editMode = type
    }

    fun setEditMode(mode: EditMode) = setFormType(mode)

    protected lateinit var formInputMap: LinkedHashMap<InputGroup, List<InputField<*>>>

    /** The form item's class, under either name; built empty when no item is passed. */
    open val itemClass: Class<T> get() = modelClass
    open val modelClass: Class<T> get() = throw IllegalStateException("A form must name its item class")

    protected abstract fun createInputMap(): LinkedHashMap<InputGroup, List<InputField<*>>>

    open val submitHandler: (suspend () -> Result<Any?>?)? get() = null

    open val successCallback: ((Any?) -> Unit)? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle key must match the one the caller uses to pass the item.
        formItem = arguments?.getParcelable("form_grouped_item") ?: run {
            itemClass.newInstance()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<LoadingFormBinding>(inflater, R.layout.fragment_form_grouped_base, null, false)
        // Filled here, not in onCreate, so the validation and onDismiss below need the view to
        // have been created first. Filled once: a picker replaces the form, and the view made again
        // when it returns shows the same inputs, with what was picked.
        if (!::formInputMap.isInitialized) formInputMap = createInputMap()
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
                            // An empty input is not valid (the bindings show an error where valid is false).
                            input.valid.set(hasValue)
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
            if (formValid && submitHandler != null) {
                lifecycleScope.launch {
                    loadingState.value = true
                    // The result may be null. It goes to the success callback if there is one.
                    // Otherwise the dialog closes.
                    submitHandler?.invoke().also { result ->
                        loadingState.value = false
                        if (successCallback != null) {
                            successCallback?.invoke(result)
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
