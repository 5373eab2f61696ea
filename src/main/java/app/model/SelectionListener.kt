/*
 * Adapts an InverseBindingListener to a no-argument function: each call fires its onChange once.
 */
package app.model

import androidx.databinding.InverseBindingListener

/** The form's list input: a value picked in its selection view is written back to the input. */
class SelectionListener(private val listener: InverseBindingListener) : () -> Unit {
    override fun invoke() = listener.onChange()
}
