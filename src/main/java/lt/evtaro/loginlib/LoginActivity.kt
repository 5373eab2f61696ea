/*
 * Uses the licence name that LicenseMapper stored under key_license_name as the title and sets the
 * binding's visible flag only for a demo licence. The credentials are then sent through
 * LoginResultCoroutine. Success opens AppContextHolder.startActivityClass and ends this screen;
 * other results show their message inline, not in a dialog.
 */
package lt.evtaro.loginlib

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.liveData
import androidx.preference.PreferenceManager
import app.admin.LoginResultCoroutine
import app.databinding2.LoginBinding
import app.databinding2.LoginBindingImpl
import app.state.Result
import app.ui.BaseActivity
import base.AppContextHolder
import lt.evtaro.dagosmanager.R

/**
 * The login screen behind the licence: a user name and password give the session and the
 * profile, then the main activity starts. A demo licence can be changed from here.
 */
class LoginActivity : BaseActivity() {
    lateinit var binding: LoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBindingImpl(null, layoutInflater.inflate(R.layout.activity_login, null))
        binding.lifecycleOwner = this
        setContentView(binding.root)
        binding.setTitle(PreferenceManager.getDefaultSharedPreferences(this).getString("key_license_name", null))
        // A null isDemo counts as false.
        binding.setVisible(AppContextHolder.isDemo == true)
        binding.secondaryButton.setOnClickListener { license() }
        binding.loginButton.setOnClickListener { login() }
    }

    private fun login() {
        val user = binding.usernameInput.textInputEditText.text?.toString().orEmpty()
        val password = binding.passwordInput.textInputEditText.text?.toString().orEmpty()
        // A blank field stops here with a message, and nothing is sent.
        if (user.isBlank() || password.isBlank()) {
            binding.setMessage(getString(R.string.msg_fill_credentials))
            return
        }
        liveData { LoginResultCoroutine(user, password).run(this) }.observe(this) { result ->
            binding.viewModel = result
            // Every result other than Success and Error clears the message, so an earlier error
            // disappears once a new request reports.
            when (result) {
                is Result.Success -> {
                    startActivity(Intent(this, AppContextHolder.startActivityClass))
                    finish()
                }
                is Result.Error -> binding.setMessage(result.message)
                else -> binding.setMessage(null)
            }
        }
    }
}
