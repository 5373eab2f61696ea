/*
 * A text view with two setters that show non-empty text and hide the view otherwise; they differ
 * only in whether the hidden view keeps its space.
 */
package lt.evtaro.presentationlib.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textview.MaterialTextView

public class PickerTextView @JvmOverloads constructor(context : Context, attrs: AttributeSet? = null) : MaterialTextView(context, attrs) {

    /** Shows [text], hiding the view while there is none (as [setTextOrHide]). */
    fun setValue(text: CharSequence?) = setTextOrHide(text)

    /**
     * Null or empty text sets GONE, which frees the view's space, and leaves the old text in the
     * view.
     */
    public fun setTextOrHide(text: CharSequence?) {
        if (text != null && text.isNotEmpty()) {
            setText(text)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Works like setTextOrHide but uses INVISIBLE, so the empty view keeps its space and the
     * layout does not shift.
     */
    public fun setTextOrInvisible(text: CharSequence?) {
        if (text != null && text.isNotEmpty()) {
            setText(text)
            visibility = View.VISIBLE
        } else {
            visibility = View.INVISIBLE
        }
    }
}
