/*
 * Wraps one inflated list-input layout in a FrameLayout. setHolder hands the binding its input
 * field as the model, and click listeners given to this view are attached to the inner edit text
 * instead.
 */
package lt.evtaro.presentationlib.fragments.formgrouped

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ui.binding.TextInputStateBindingBase as ViewFormInputListBinding
import app.model.ModelInputField
import lt.evtaro.datalib.models.dgs.ModelBase

public class FormInputListSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }

    var modelBaseValue: ModelBase? = null
    val binding: ViewFormInputListBinding
    var listener: (() -> Unit)? = null

    init {
        // Inflated without a parent, so addView below gives the root the FrameLayout's default
        // match-parent size.
        binding = ViewFormInputListBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    fun setHolder(holder :ModelInputField<*>) {
        binding.model = holder
    }

    /**
     * Clicks on the frame outside the edit text reach no listener, because the frame's own
     * listener is never set.
     */
    public override fun setOnClickListener(l: OnClickListener?) {
        return binding.editText.setOnClickListener(l)
    }

}
