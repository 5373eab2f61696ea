/*
 * Base dialog for forms built from input items. Subclasses fill formItems in initViews, which
 * onCreateView calls first. Each item then inflates its own layout into the llForms container,
 * bound to the item and to a click listener chosen by its type. The button validates the required
 * items and calls onSubmit only when all of them pass. On dismiss, the listeners of location items
 * are stopped.
 */
package forms

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ui.binding.PickerButtonBinding as FragmentFormBinding
import app.input.InputItemBase
import input.LocationInputItem
import app.input.TextInputItem
import app.ui.BaseDialogFragment
import java.util.LinkedList

abstract class FormFragment : BaseDialogFragment() {

    /**
     * Items appear on screen in list order.
     */
    val formItems = LinkedList<InputItemBase<*>>()

    @set:JvmName("setFormCancelable") var cancelable = true // JvmName: DialogFragment has setCancelable(boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        val formType = (args?.getSerializable("args_form_type") ?: FormType.UNKNOWN) as FormType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run before the loop, or the form has no rows.
        initViews()
        val binding = FragmentFormBinding.inflate(inflater)
        for (item in formItems) {
            val itemView = binding.llForms
            val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context),
                    item.layoutId(), itemView, false, null)
            // 7 and 2 are the binding variable ids of the item and its click listener
            itemBinding.setVariable(7, item)
            // Text items open the form item listener and location items the location dialog; any
            // other item gets no click listener.
            val clickListener: View.OnClickListener? = if (item is TextInputItem)
                FormItemClickListener(this, item)
            else if (item is LocationInputItem)
                LocationInfoClickListener(this, item)
            else null
            itemBinding.setVariable(2, clickListener)
            // A lifecycle owner lets LiveData used in the item layouts update the views.
            itemBinding.lifecycleOwner = this
            itemView.addView(itemBinding.root)
        }
        binding.button.setOnClickListener {
            var valid = true
            for (item in formItems) {
                if (item.required) {
                    // every required item gets validated, even after a failed one
                    valid = item.validate() && valid
                }
            }
            if (valid) {
                onSubmit()
            }
        }
        return binding.root
    }

    abstract fun onSubmit()

    /**
     * Throws a NullPointerException when no item has the id.
     */
    fun findItem(id: Int) = formItems.find {
        it.id == id
    }!!

    abstract fun initViews()

    /**
     * The form is full screen exactly when it can be cancelled.
     */
    override fun isFullScreen() = cancelable

    override fun onDismiss(dialog: DialogInterface) {
        // Location listeners can be restarted from the location dialog, so they are stopped here.
        for (it in formItems) {
            if (it is LocationInputItem) {
                it.listener.stop()
            }
        }
        super.onDismiss(dialog)
    }

    enum class FormType {
        NEW, CONTINUE, MODIFY, UNKNOWN
    }
}
