/*
 * A card with an icon and a value line. setValueText turns several kinds of value into the shown
 * text, and clicks on this view are handed to the card.
 */
package lt.evtaro.presentationlib.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import base.AppContextHolder as ApplicationBase
import common.TextHelper
import ui.binding.MaterialCardBinding as ViewIconedTextBinding
import service.ServiceException

class IconedTextView @JvmOverloads constructor(
    context : Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private lateinit var binding: ViewIconedTextBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ViewIconedTextBinding.inflate(layoutInflater)
        addView(binding.root)

    }

    fun setValueText(value: Any?) {
        // An Int is read as a string resource id. ServiceException is tested before the general
        // Exception branch so its own message is shown, and a null message shows as "null". A null
        // value or any other type shows "Unknown".
        binding.txtValue.text = when(value) {
            is String -> value
            is Int -> ApplicationBase.appContext.getString(value)
            is Char -> value.toString()
            is ServiceException -> value.message.toString()
            is Exception -> TextHelper.describe(value)
            else -> "Unknown"
        }
    }

    fun setIconResource(resId: Int) {
        binding.icon.setImageResource(resId)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        binding.card.setOnClickListener(l)
    }

}
