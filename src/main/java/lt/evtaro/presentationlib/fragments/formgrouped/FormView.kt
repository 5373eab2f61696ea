/*
 * Builds a grouped form inside one container. setInputHolders walks the map in insertion order and
 * adds a header layout for each group, titled from the group's hintResId. Under each header it
 * adds one item layout per input, chosen by the input's runtime type. Model, location and string
 * items also get click listeners, which receive the item binding, the input, this form, an
 * inflater and the group's own container. Each item binding gets its input through setVariable
 * before it is added, so the layout's expressions can read it.
 */
package lt.evtaro.presentationlib.fragments.formgrouped

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import ui.binding.ViewModelBinding as ItemFormInputCheckboxBinding
import ui.binding.TextInputBindingBase as ItemFormInputDateTimeBinding
import ui.binding.SecondTextInputBindingBase as ItemFormInputGpsBinding
import ui.binding.PickerTextLayoutBinding as ItemFormInputGroupBinding
import ui.binding.FormInputListBinding as ItemFormInputListBinding
import ui.binding.FormInputTextBinding as ItemFormInputTextBinding
import ui.binding.InputGroupsBindingBase as ViewFormContainerBinding
import app.model.BooleanInputField
import app.model.DateTimeClickListener
import app.model.GpsClickListener
import app.model.InputField
import app.model.InputGroup
import app.model.InputGroupClickListener
import app.model.LocationInputField
import app.model.ModelInputField
import app.model.StringInputField
import app.model.TextInputField

public class FormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Holds the last map passed to setInputHolders; the views are built from that call's argument,
     * not read back from here.
     */
    @JvmField
    var inputGroups: LinkedHashMap<InputGroup, List<InputField<*>>>? = null

     var binding: ViewFormContainerBinding

    init {
        binding =
            ViewFormContainerBinding.inflate(LayoutInflater.from(context))
        addView(binding.root);
    }

    /**
     * Each call appends groups to the container and removes nothing, so calling it twice shows
     * both sets of groups.
     */
    public fun setInputHolders(inputs: LinkedHashMap<InputGroup, List<InputField<*>>>) {
        this.inputGroups = inputs

        inputs.forEach { (inputGroup, groupInputs) ->
            val inputGroupLayout = ItemFormInputGroupBinding.inflate(LayoutInflater.from(context))
            inputGroupLayout.pickerText.setText(inputGroup.hintResId)
            binding.layout.addView(inputGroupLayout.root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            val llContent = inputGroupLayout.llInputs
            val layoutInflater = LayoutInflater.from(context)


            // Items are added in list order, so the form shows inputs in the order the caller gave
            // them.
            for (input in groupInputs) {
                var inputBinding: ViewDataBinding? = null

                // The first matching branch wins. An input of none of these types leaves
                // inputBinding null and gets no view.
                when (input) {
                    is TextInputField -> {
                        inputBinding =  ItemFormInputTextBinding.inflate(layoutInflater)
                    }
                    is ModelInputField<*> -> {
                        inputBinding = ItemFormInputListBinding.inflate(layoutInflater)
                        // The listener goes on the item's selectionView, while the location and
                        // string items below set theirs on editText.
                        inputBinding.selectionView.setOnClickListener(InputGroupClickListener(inputBinding, input, this, layoutInflater, llContent))
                    }
                    is BooleanInputField -> {
                        inputBinding = ItemFormInputCheckboxBinding.inflate(layoutInflater)
                    }
                    is LocationInputField -> {
                        inputBinding = ItemFormInputGpsBinding.inflate(layoutInflater)
                        inputBinding.editText.setOnClickListener(GpsClickListener(inputBinding, input, this, layoutInflater, llContent))
                    }
                    is StringInputField -> {
                        inputBinding = ItemFormInputDateTimeBinding.inflate(layoutInflater)
                        inputBinding.editText.setOnClickListener(DateTimeClickListener(inputBinding, input, this, layoutInflater, llContent))
                    }
                }

                if(inputBinding != null) {
                    // 7 is the generated id of the item layouts' input variable
                    inputBinding.setVariable(7, input)
                    // Full width, with height wrapping the item, stacked under the group header.
                    llContent.addView(inputBinding.root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                }

            }

        }

    }

}
