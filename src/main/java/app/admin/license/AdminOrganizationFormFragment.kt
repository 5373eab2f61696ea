/*
 * Form that adds an organisation: name and url are required, and demo is a checkbox. submit reads
 * the values, rejects a name that already exists, and otherwise inserts the organisation through
 * the DAO and closes.
 */
package app.admin.license

import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import base.AppContextHolder as ApplicationBase
import form.BaseFormFragment
import input.CheckBoxItem
import app.input.TextInputItem
import kotlinx.coroutines.launch
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization
import app.admin.AdminOrganizationListUseCase

class AdminOrganizationFormFragment : BaseFormFragment() {

    override fun createItems() {
        items.add(TextInputItem(R.string.title_name).apply { required = true })
        items.add(TextInputItem(R.string.title_url).apply { required = true })
        items.add(CheckBoxItem(R.string.title_demo))
    }

    override fun submit() {
        val name = getItem(R.string.title_name).value as String
        val apiUrl = getItem(R.string.title_url).value as String
        // Matches the 1/0 demo encoding that AdminLicenseDialog checks with demo == 1.
        val demo = if (getItem(R.string.title_demo).value as Boolean) 1 else 0
        lifecycleScope.launch {
            // A duplicate name shows an error and leaves the form open, so nothing is inserted.
            if (AdminOrganizationListUseCase.organizationExists(name)) {
                showError("Organization with this name already exists.")
            } else {
                // The database is created on demand. The insert below relies on getInstance having
                // set instance, or the !! throws.
                if (DgsDatabase.instance == null) {
                    synchronized(DgsDatabase::class) {
                        DgsDatabase.getInstance(ApplicationBase.appContext)
                    }
                }
                DgsDatabase.instance!!.getUserDao().insert(AdminOrganization(name, apiUrl, demo))
                dismiss()
            }
        }
    }
}
