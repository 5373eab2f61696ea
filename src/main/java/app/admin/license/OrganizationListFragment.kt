/*
 * Lists the stored organisations supplied by AdminOrganizationListUseCase, drawing each with the
 * item_ll_admin_organization layout. The floating button opens AdminOrganizationFormFragment so a
 * new organisation can be added.
 */
package app.admin.license

import action.FabAction
import list.BaseListFragment
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization
import source.ListDataSource
import app.admin.AdminOrganizationListUseCase

class OrganizationListFragment : BaseListFragment<AdminOrganization>() {

    override val listUseCase: ListDataSource<AdminOrganization> = AdminOrganizationListUseCase()
    override val title = "Organizations"
    override val layoutId = R.layout.item_ll_admin_organization
    override val itemClass = AdminOrganization::class.java
    /**
     * The clicked item is ignored, and each click opens a fresh empty form.
     */
    override val floatingButton: FabAction<AdminOrganization> = FabAction(R.drawable.ic_add, onClick = { _ ->
        requireBaseActivity().showFragment(AdminOrganizationFormFragment())
    })
}
