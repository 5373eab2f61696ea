/*
 * Form that adds a user to the organisation named in the "organization_name" argument. Name and
 * password are required and the note is optional. submit rejects a user that already exists for
 * that organisation, and otherwise inserts it through the DAO and closes; errors are shown on the
 * form.
 */
package app.admin.license

import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import base.AppContextHolder as ApplicationBase
import form.BaseFormFragment
import app.input.TextInputItem
import kotlinx.coroutines.launch
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.other.adminlogin.AdminUser
import app.admin.AdminUserListUseCase

class AdminUserFormFragment : BaseFormFragment() {

    override fun createItems() {
        items.add(TextInputItem(R.string.title_name).apply { required = true })
        items.add(TextInputItem(R.string.title_password).apply { required = true })
        items.add(TextInputItem(R.string.title_note))
    }

    override fun submit() {
        try {
            // Without this argument the exception is caught below, its message is shown, and no
            // user is inserted.
            val organizationName = arguments?.getString("organization_name")
                ?: throw Exception("Unknown organization... :(")
            val name = getItem(R.string.title_name).value as String
            val password = getItem(R.string.title_password).value as String
            // The note may be null because the field is optional.
            val note = getItem(R.string.title_note).value as String?
            lifecycleScope.launch {
                // Both the organisation and the name are passed to the existence check.
                if (AdminUserListUseCase.userExists(organizationName, name)) {
                    showError("User with this name already exists.")
                } else {
                    // The database is created on demand. The !! below depends on getInstance
                    // having set instance.
                    if (DgsDatabase.instance == null) {
                        synchronized(DgsDatabase::class) {
                            DgsDatabase.getInstance(ApplicationBase.appContext)
                        }
                    }
                    DgsDatabase.instance!!.getPersonDao().insert(AdminUser(organizationName, name, password, note))
                    dismiss()
                }
            }
        } catch (e: Exception) {
            // Only errors thrown before the coroutine starts reach here. Failures inside the
            // launched block are not caught by this try.
            showError(e.message)
        }
    }
}
