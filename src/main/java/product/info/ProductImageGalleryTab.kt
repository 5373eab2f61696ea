/*
 * Product tab whose layout and display come from a GalleryController for the product object type.
 */
package product.info

import android.os.Bundle
import android.view.View
import app.calls.CrmObjectType
import app.gallery.GalleryController
import lt.evtaro.datalib.models.dgs.products.Product

class ProductImageGalleryTab: BaseProductTab() {

    private val productLoader = GalleryController<Product>(CrmObjectType.PRODUCT.typeName)

    private val layoutRes = productLoader.layoutId

    override fun getInfoLayoutId(): Int {
        return layoutRes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller gets the child fragment manager before it is attached as an observer of
        // the product LiveData.
        productLoader.fragmentManager = childFragmentManager

        viewModel.liveData.observe(viewLifecycleOwner, productLoader.observer)
    }
}
