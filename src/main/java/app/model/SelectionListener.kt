package app.model

import androidx.databinding.InverseBindingListener

/** The selection view's pick listener: a pick tells the binding (its inverse listener) to store the picked value. */
class SelectionListener(private val listener: InverseBindingListener?) : () -> Unit {
    override fun invoke() {
        listener?.onChange()
    }
}
