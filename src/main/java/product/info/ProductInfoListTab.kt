/*
 * Product info list tab that, when a quantity callback is set, shows quantity controls and reports
 * the chosen quantity when the add button is pressed.
 */
package product.info

import android.os.Bundle
import android.view.View
import lt.evtaro.dagosmanager.R
import binding.ProductDetailBinding as ViewPlInfosListBinding

class ProductInfoListTab: BaseProductTab() {

    var onQuantityChanged: ((Double) -> Unit)? = null
    var defaultQuantity: Double? = null

    override fun getInfoLayoutId(): Int {
        return layoutRes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a callback, the controls keep the layout's default visibility and no click
        // handler is set.
        if (onQuantityChanged != null) {

            val binding = infoView as ViewPlInfosListBinding

            binding.llQuantityControls.visibility = View.VISIBLE

            binding.quantityControls.setDefaultQuantity(defaultQuantity)
            binding.addButton.setOnClickListener {
                // A null quantity makes the click do nothing.
                binding.quantityControls.getQuantity()?.let { result ->

                    onQuantityChanged?.invoke(result)
                }
            }
        }
    }

    companion object {
        val layoutRes = R.layout.view_pl_infos_list
    }
}
