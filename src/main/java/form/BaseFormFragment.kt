/*
 * Inflates one binding per item into the form's container, in the order the items were added. The
 * confirm button then runs validation over that same list.
 */
package form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.input.InputItemBase
import app.ui.BaseDialogFragment
import ui.binding.PickerButtonBinding as FragmentFormBinding

/**
 * A dialog form of input items (layout fragment_form): subclasses add their items in
 * [createItems]; the confirm button validates every required item and runs [submit] only when all
 * of them pass. Items are found by their title resource with [getItem].
 */
abstract class BaseFormFragment : BaseDialogFragment() {

    /**
     * Only createItems fills this list. onCreateView clears it first, so recreating the view does
     * not add every item twice.
     */
    val items = ArrayList<InputItemBase<*>>()

    abstract fun createItems()

    abstract fun submit()

    /** Throws when no item has this title resource: ask only for items that were added. */
    fun getItem(id: Int): InputItemBase<*> = items.first { it.id == id }

    /** Shows why the form was not saved; the form stays open. */
    fun showError(message: String?) {
        // A null message returns early, so nothing is shown.
        showSnackbar(message ?: return)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        items.clear()
        // The items must exist before the loop below, because each one is inflated from its own
        // layoutId.
        createItems()
        val binding = FragmentFormBinding.inflate(inflater)
        for (item in items) {
            // attachToParent is false, so the root is added explicitly with addView further down.
            val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, item.layoutId(), binding.layout, false)
            // 7 is the item variable of the input item layouts
            itemBinding.setVariable(7, item)
            // Lets LiveData used in the item layout update its views while this fragment is the
            // lifecycle owner.
            itemBinding.lifecycleOwner = this
            // The check box layout has no label of its own: it shows the item's title.
            (itemBinding.root as? CompoundButton)?.setText(item.titleRes)
            // Views are added in list order, so the items appear in the order createItems added
            // them.
            binding.layout.addView(itemBinding.root)
        }
        // Validation runs again on every tap, and items that are not required are never checked.
        binding.button.setOnClickListener {
            var valid = true
            for (item in items) {
                if (item.required) {
                    // every required item is validated, so each shows its own error
                    valid = item.validate() && valid
                }
            }
            // A single required item that fails is enough to keep submit from running, and the
            // dialog then stays as it is.
            if (valid) {
                submit()
            }
        }
        return binding.root
    }
}
