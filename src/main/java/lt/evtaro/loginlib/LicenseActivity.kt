/*
 * Shows the licence form and turns a tap on the licence button into a request through
 * LicenseResultCoroutine. Its results arrive as LiveData and drive both the bound view model and
 * navigation. A success opens AppContextHolder.startActivityClass and ends this screen. An error
 * opens a dialog whose buttons hand this activity to ClearCredentialsClickListener or
 * ActivityCloseClickListener. The demo button only opens AdminLicenseDialog, whose callback copies
 * its user and password into the form and posts a LicenseBubbleNotificationActivity notice.
 */
package lt.evtaro.loginlib

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.liveData
import app.admin.LicenseResultCoroutine
import app.admin.license.AdminLicenseDialog
import app.databinding2.LicenseBinding
import app.databinding2.LicenseBindingImpl
import app.login.ui.ActivityCloseClickListener
import app.login.ui.ClearCredentialsClickListener
import app.state.Result
import app.ui.BaseActivity
import base.AppContextHolder
import com.google.android.material.textfield.TextInputEditText
import lt.evtaro.dagosmanager.R
import lt.evtaro.presentationlib.activities.LicenseBubbleNotificationActivity

/**
 * The licence screen: asks the licence server for a licence with a user name and password. The
 * admin dialog only fills in the two fields; the licence itself comes from the server alone.
 */
class LicenseActivity : BaseActivity() {
    lateinit var binding: LicenseBinding

    fun getEtUsername(): TextInputEditText = binding.usernameInput.textInputEditText

    fun getEtPassword(): TextInputEditText = binding.passwordInput.textInputEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so getEtUsername and getEtPassword throw if they are called before
        // this line runs.
        binding = LicenseBindingImpl(null, layoutInflater.inflate(R.layout.activity_license, null))
        binding.lifecycleOwner = this
        setContentView(binding.root)
        binding.licenseButton.setOnClickListener { requestLicense() }
        binding.licenseDemoButton.setOnClickListener {
            // From API 33, posting notifications needs this runtime permission, so it is asked for
            // before the dialog can lead to the notice it posts; the request code is 0.
            if (Build.VERSION.SDK_INT >= 33) requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
            val dialog = AdminLicenseDialog()
            dialog.onLicenseSaved = { user, password ->
                getEtUsername().setText(user)
                getEtPassword().setText(password)
                LicenseBubbleNotificationActivity.post(this, user)
            }
            dialog.show(supportFragmentManager, "tag_admin_license")
        }
    }

    private fun requestLicense() {
        val user = getEtUsername().text?.toString().orEmpty()
        val password = getEtPassword().text?.toString().orEmpty()
        // These are blank checks only: a value such as "  " is refused, but an accepted value is
        // sent untrimmed, leading spaces included.
        if (user.isBlank() || password.isBlank()) {
            showMessage(getString(R.string.msg_fill_credentials))
            return
        }
        // Each valid tap builds a new LiveData, so a second tap starts a second request with its
        // own observer.
        liveData { LicenseResultCoroutine(user, password, true).run(this) }.observe(this) { result ->
            binding.viewModel = result
            when (result) {
                is Result.Success -> {
                    startActivity(Intent(this, AppContextHolder.startActivityClass))
                    finish()
                }
                is Result.Error -> showMessage(result.message)
                else -> Unit
            }
        }
    }

    private fun showMessage(message: String?) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.btn_ok, ClearCredentialsClickListener(this))
            .setNegativeButton(R.string.btn_close, ActivityCloseClickListener(this))
            .show()
    }

    fun close() = finish()
}
