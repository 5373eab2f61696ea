/*
 * Shows one FileReference with the image info layout, and each createUseCase call returns the same
 * provider, which is made once per fragment.
 */
package app.images

import app.admin.CustomerQueryProvider
import app.info.InfoFragmentBase
import app.list.LiveDataViewModel
import files.FileReference
import lt.evtaro.dagosmanager.R

class ImageInfoFragment : InfoFragmentBase<FileReference>() {

    private val userCase = CustomerQueryProvider<FileReference>(1)

    override fun createUseCase(): LiveDataViewModel<FileReference> {
        return userCase
    }

    override fun getInfoLayoutId(): Int {
        return R.layout.item_iol_image_for_info
    }
}
