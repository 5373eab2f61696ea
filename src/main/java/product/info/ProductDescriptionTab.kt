/*
 * Product tab that shows the description layout and inherits data loading from BaseProductTab.
 */
package product.info

import lt.evtaro.dagosmanager.R

class ProductDescriptionTab: BaseProductTab() {

    override fun getInfoLayoutId(): Int {
        return layoutRes
    }

    companion object {
        val layoutRes = R.layout.view_pl_description
    }
}
