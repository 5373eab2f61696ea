/*
 * Wraps a TextInputLayout and its edit text from one inflated layout and exposes both, so callers
 * can reach the container and the text field directly. A TextWatcherAdapter built with this view
 * is attached to the edit text.
 */
package lt.evtaro.presentationlib.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ui.binding.TextInputFieldBaseBinding as ViewTextInputBinding
import listeners.TextWatcherAdapter

public class PickerTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    lateinit var textInputLayout: TextInputLayout
    lateinit var textInputEditText: TextInputEditText

    init {
        // Inflated without a parent, so addView below gives the root the FrameLayout's default
        // match-parent size.
        val textInputLayoutBinding = ViewTextInputBinding.inflate(LayoutInflater.from(context))

        textInputLayout = textInputLayoutBinding.inputContainer
        textInputEditText = textInputLayoutBinding.inputValue

        textInputEditText.addTextChangedListener(TextWatcherAdapter(this))
        addView(textInputLayoutBinding.root)
    }
}
