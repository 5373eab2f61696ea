/*
 * Vertical container holding an added flag, set directly or through setAdded, which changes no
 * layout or child views.
 */
package lt.evtaro.productlib.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ProductInfosView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    @JvmField var added: Boolean = false

    init {
        orientation = VERTICAL
    }

    fun setAdded(isAdded: Boolean) {
        added = isAdded
    }
}
