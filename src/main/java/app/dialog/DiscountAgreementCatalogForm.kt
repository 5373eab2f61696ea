/*
 * Shows discount agreement catalogs as a pickable list. ListFragmentBase does the work, and this
 * class only supplies the title, the shared item_model_base row layout, the
 * DiscountAgreementListSource data source and the item type.
 */
package app.dialog

import app.admin.CustomerUseCases
import app.filter3.ListFragmentBase
import app.list.ListFilterBase
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.sync.DiscountAgreementCatalogSync

class DiscountAgreementCatalogForm : ListFragmentBase<DiscountAgreementCatalogSync>() {

    override val title = R.string.title_discount_agreement_catalogs
    override val itemLayout = R.layout.item_model_base
    override val listUseCase: ListFilterBase<DiscountAgreementCatalogSync> = CustomerUseCases.DiscountAgreementListSource()
    override val itemClass = DiscountAgreementCatalogSync::class.java

}
