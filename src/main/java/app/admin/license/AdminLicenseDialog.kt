/*
 * Lets an admin pick a license organisation and then one of its users, and can export the stored
 * organisations to a shared text file or import them from one. Picking an organisation writes its
 * name, demo flag and API url to default shared preferences and rebuilds licenseInfo from them.
 * Picking a user sets organizationSelection, hands the name and password to onLicenseSaved and
 * closes the dialog. Both live values reach the view only through the observers set up in
 * onCreateView. On dismiss the organisation and the picked user are saved together as JSON, and
 * DatabaseHolder is told the dialog closed, pairing the remember call made at creation.
 */
package app.admin.license

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import base.AppContextHolder as ApplicationBase
import com.google.gson.Gson
import data.DatabaseHolder
import app.databinding2.AdminUsersBinding as DialogAdminLicenseBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.activity.result.contract.ActivityResultContracts
import lt.evtaro.dagosmanager.R
import lt.evtaro.presentationlib.views.PickerAppBarView
import model.AdminInfo
import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization
import lt.evtaro.datalib.models.other.adminlogin.AdminUser
import utils.StringUtils.saveToPreferences as putPreference
import app.ui.BaseDialogFragment
import app.admin.AdminOrganizationListUseCase
import app.util.FileUtils.INSTANCE as FileUtils
import java.io.File
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Calendar

class AdminLicenseDialog : BaseDialogFragment() {

    // Shown until a user is picked; never written to the saved admin info
    private val placeholderOrganization: AdminUser = AdminUser("", "Select", "", "")
    /**
     * Only loadLicenseFromPreferences sets this, so it always mirrors what was last written to the
     * license preferences.
     */
    private val licenseInfo: MutableLiveData<AdminOrganization> = MutableLiveData()
    /**
     * Holds the picked user despite its name. It is reset to the placeholder whenever the
     * organisation changes, so a user from an earlier organisation is never kept.
     */
    private val organizationSelection: MutableLiveData<AdminUser?> = MutableLiveData(placeholderOrganization)
    /**
     * Gets the user's name and password when a user is picked, just before the dialog closes.
     */
    var onLicenseSaved: ((String, String) -> Unit)? = null

    // The toolbar entries (the base's menuItems field is not overridable)
    override fun getMenuItems(): HashMap<Int, Pair<Int, () -> Unit>> = menuEntries

    /**
     * Keyed by the title string resource, and each value pairs that same resource with its action.
     * Both actions run in lifecycleScope so they can call suspend functions.
     */
    private val menuEntries: HashMap<Int, Pair<Int, () -> Unit>> = hashMapOf<Int, Pair<Int, () -> Unit>>(
        R.string.title_import to (R.string.title_import to {
            lifecycleScope.launch {
                importLicense()
            }
        }),
        R.string.title_export to (R.string.title_export to {
            lifecycleScope.launch {
                val activity = requireBaseActivity()
                // A null result is written as an empty file rather than cancelling the export.
                val src = AdminOrganizationListUseCase.getAdminOrganizationInfos() ?: ""
                val fileDirectory = FileUtils.shareDirectory()
                // Yields a 17-digit timestamp down to the millisecond plus ".txt", so exports made
                // in quick succession get distinct names.
                val name = SimpleDateFormat("yyyyMMddHHmmssSSS").format(
                    Calendar.getInstance().time
                ) + ".txt"
                val file = File(fileDirectory, name)
                file.writeText(src)
                // The plain file uri is kept only below API 24.
                var uri: Uri = Uri.fromFile(file)
                // From API 24 on, the file is shared through the app's FileProvider
                if (Build.VERSION.SDK_INT >= 24) {
                    val authority = ApplicationBase.appContext.applicationContext.packageName + ".fileprovider"
                    uri = FileProvider.getUriForFile(ApplicationBase.appContext, authority, file)
                }
                val intentShareFile = Intent(Intent.ACTION_SEND)
                // The type is guessed from the ".txt" extension.
                intentShareFile.type = URLConnection.guessContentTypeFromName(file.name)
                intentShareFile.putExtra(Intent.EXTRA_STREAM, uri)
                // Without this grant the receiving app could not read the content uri.
                intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(intentShareFile)
            }
        })
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogAdminLicenseBinding.inflate(inflater)
        // The organisation whose data the database holds before this dialog changes it
        DatabaseHolder.instance.remember(requireActivity())

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        licenseInfo.observe(viewLifecycleOwner) { licenseInfoValue ->
            binding.setOrganization(licenseInfoValue)
        }

        organizationSelection.observe(viewLifecycleOwner) { adminUser ->
            binding.setUser(adminUser)
        }

        binding.organizationBinding.root.setOnClickListener {
            val modal = OrganizationListFragment()
            // The user is cleared before the preferences are written, and the reload must come
            // after the writes so it reads the new values. Only demo == 1 is saved as true; any
            // other value is saved as false.
            modal.onItemClick = { selectedLicenseInfo ->
                organizationSelection.value = placeholderOrganization
                putPreference("key_license_name", selectedLicenseInfo.name)
                putPreference("key_license_is_demo", selectedLicenseInfo.demo == 1)
                putPreference("key_license_api_url", selectedLicenseInfo.url)
                loadLicenseFromPreferences()
                modal.dismiss()
            }
            requireBaseActivity().showFragment(modal)
        }

        binding.userBinding.root.setOnClickListener {
            val modal = UserListFragment()
            // The argument is null if licenseInfo has no value.
            modal.arguments = Bundle().apply { putString("organization_name", licenseInfo.value?.name) }
            // Picking a user closes both the list and this dialog, which triggers onDismiss and
            // saves the choice.
            modal.onItemClick = {
                organizationSelection.value = it
                onLicenseSaved?.invoke(it.name, it.pw)
                modal.dismiss()
                this.dismiss()
            }
            requireBaseActivity().showFragment(modal)
        }

        // With nothing saved yet, the view shows "Unknown" for the name and url and -1 for the
        // demo flag.
        loadLicenseFromPreferences()
        addMenuItems(binding.root.findViewById<PickerAppBarView>(R.id.appbar)?.toolbar?.menu)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // While the placeholder is still selected, no user is saved.
        val user = if (organizationSelection.value == placeholderOrganization) null else organizationSelection.value

        // Nothing is written if licenseInfo has no value. Once onCreateView has run it always has
        // one.
        licenseInfo.value?.also { organization ->
            val infoJson = Gson().toJson(AdminInfo(organization, user))
            infoJson?.also { info ->
                PreferenceManager.getDefaultSharedPreferences(ApplicationBase.appContext).edit {
                    putString("key_license_admin_info", info)
                }
            }
        }
        // Runs after the JSON is saved, so the holder sees the new admin info.
        DatabaseHolder.instance.onLicenseDialogDismissed(requireBaseActivity())
        super.onDismiss(dialog)
    }

    private suspend fun importLicense() {
        // Accepts text files and generic binary ones. importPicker is registered as a property
        // initializer, during construction, which must happen before the fragment is created.
        importPicker.launch(arrayOf("text/*", "application/octet-stream"))
    }

    /** The export file picked for import: its organisations and users not stored yet are added. */
    private val importPicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            lifecycleScope.launch {
                val data = try {
                    withContext(Dispatchers.IO) {
                        // The read runs on the IO dispatcher. data is null when no stream can be
                        // opened.
                        requireContext().contentResolver.openInputStream(uri)?.use { it.reader().readText() }
                    }
                } catch (e: Exception) {
                    // Any read failure abandons the import without a message.
                    return@launch
                }
                AdminOrganizationListUseCase.addAdminOrganizationInfosFromFile(data)
            }
        }
    }

    /**
     * Rebuilds the organisation from preferences, using "Unknown" for a missing name or url.
     */
    private fun loadLicenseFromPreferences() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationBase.appContext)
        val name = prefs.getString("key_license_name", null) ?: "Unknown"
        val apiUrl = prefs.getString("key_license_api_url", null) ?: "Unknown"
        // contains tells a flag that was never saved (null, later -1) from a saved false (0). A
        // saved true becomes 1.
        val isDemo = when {
            prefs.contains("key_license_is_demo") -> prefs.getBoolean("key_license_is_demo", false)
            else -> null
        }
        // -1 marks a license whose demo flag was never saved
        licenseInfo.value = AdminOrganization(name, apiUrl, if (isDemo != null) (if (isDemo) 1 else 0) else -1)
    }
}
