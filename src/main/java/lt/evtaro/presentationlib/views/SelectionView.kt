/*
 * Card that shows a prompt until an item is chosen, then binds the item and shows caller-supplied
 * content. Reading the selection also validates it: an empty selection turns on the error icon,
 * and the next non-null setSelectedItem hides it.
 */
package lt.evtaro.presentationlib.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import ui.binding.CardItemBinding as ViewSelectionBinding

class SelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    var contentBinding: ViewDataBinding? = null

    val binding: ViewSelectionBinding =
        ViewSelectionBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    // ********** Input helper properties **********
    private var selectedItem: Any? = null

    // ********** Input helper methods **********
    fun setSelectedItem(value: Any?) {
        selectedItem = value
        binding.item = value

        if (value != null) {
            binding.txtSelect.visibility = View.GONE
            binding.ivError.visibility = View.GONE

            // The caller supplies contentBinding; it is only made visible here and is never hidden
            // again on null.
            contentBinding?.root?.visibility = View.VISIBLE
        } else { binding.txtSelect.visibility = View.VISIBLE }

    }

    fun <T> getSelectedItem(): T? {
        if (selectedItem == null) binding.ivError.visibility = View.VISIBLE

        // T is erased, so this cast is not checked here; a wrong type fails where the caller uses
        // the value.
        @Suppress("UNCHECKED_CAST")
        return selectedItem as? T
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.cardView.setOnClickListener(listener)
    }
}
