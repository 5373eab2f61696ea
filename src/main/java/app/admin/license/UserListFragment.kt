/*
 * Fills the generic list screen with admin users, their row layout, a fixed title and an add
 * button.
 */
package app.admin.license

import app.admin.AdminUserListUseCase
import app.filter3.ListFragmentBase
import app.list.ListFilterBase
import app.ui.FloatingButton
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.other.adminlogin.AdminUser

/**
 * Lists the users of the organisation named by the argument "organization_name"; the add button
 * opens the user form for that organisation.
 */
class UserListFragment : ListFragmentBase<AdminUser>() {

    override val listUseCase: ListFilterBase<AdminUser> = AdminUserListUseCase()
    override val title = "Users"
    override val layoutId = R.layout.item_ll_admin_user
    override val itemClass = AdminUser::class.java
    override val floatingButton: FloatingButton<AdminUser> = FloatingButton(R.drawable.ic_add) {
        // Passes this fragment's own arguments bundle, so the form gets the same organization_name
        // in the same bundle object.
        requireBaseActivity().showFragment(AdminUserFormFragment().apply { arguments = this@UserListFragment.arguments })
    }
}
