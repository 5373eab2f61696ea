/*
 * Lists payment terms by configuring ListFragmentBase with a title, the shared item_model_base row
 * layout, the PaymentTermsListSource from CustomerUseCases, and PaymentTermsSync as the item type.
 */
package app.dialog

import app.admin.CustomerUseCases
import app.filter3.ListFragmentBase
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.sync.PaymentTermsSync

class PaymentTermsForm : ListFragmentBase<PaymentTermsSync>() {

    override val title: Int = R.string.title_payment_terms
    override val itemLayout: Int = R.layout.item_model_base
    override val listUseCase = CustomerUseCases.PaymentTermsListSource()
    override val itemClass = PaymentTermsSync::class.java

}
