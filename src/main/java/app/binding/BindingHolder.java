/*
 * A Holder that also exposes its j_2 binding through getBinding.
 */
package app.binding;

import androidx.databinding.j_2;

import w6.Holder;

public interface BindingHolder extends Holder {
    j_2 getBinding();
}
