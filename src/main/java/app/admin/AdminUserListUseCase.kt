/*
 * Checks whether an admin user exists for an organization and user name pair, and exposes admin
 * users as a live list for filtering. Both go through personDao of the DgsDatabase singleton.
 */
package app.admin

import app.list.ListFilterBase
import livedata.DgsLiveData
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.other.adminlogin.AdminUser

class AdminUserListUseCase : ListFilterBase<AdminUser>() {

    companion object {

        suspend fun isExistingAdminUser(organizationName: String?, userName: String?): Boolean {
            val adminUserDao =
                DgsDatabase.getInstance().personDao
            // A user counts as existing only when the DAO finds a row for both names together.
            return adminUserDao.getSingleAdminUser(organizationName, userName) != null
        }

        /** The name the user form asks by. */
        suspend fun userExists(organizationName: String?, userName: String?): Boolean =
            isExistingAdminUser(organizationName, userName)

    }

    /**
     * Created once per instance and returned unchanged by loadItems.
     */
    private val items: DgsLiveData<List<AdminUser>> =
        DgsLiveData(
            DgsDatabase.getInstance().personDao.adminUsersByOrganization
        )

    override fun loadItems(): DgsLiveData<List<AdminUser>> {
        return items
    }
}
