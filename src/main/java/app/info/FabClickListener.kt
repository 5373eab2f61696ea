/*
 * Runs the info screen's floating button action with the screen's item; without an icon or a
 * listener, a tap does nothing.
 */
package app.info

import android.view.View

/** Hands the info screen's current item to its floating button's action. */
class FabClickListener<T>(private val fragment: InfoFragmentBase<T>) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.getFabIcon()?.listener?.invoke(fragment.viewModelState)
    }
}
