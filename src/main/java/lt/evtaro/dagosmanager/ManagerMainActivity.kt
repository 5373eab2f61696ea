package lt.evtaro.dagosmanager

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.preference.PreferenceManager
import java.util.Locale
import androidx.fragment.app.commit
import app.home.HomeFragment
import app.ui.LicenseGateActivity

class ManagerMainActivity : LicenseGateActivity() {

    /** Shows the screens in the language chosen in the settings (key_dev_language_code_key), if any. */
    override fun attachBaseContext(newBase: Context) {
        val code = PreferenceManager.getDefaultSharedPreferences(newBase).getString("key_dev_language_code_key", null)
        if (code.isNullOrEmpty()) {
            super.attachBaseContext(newBase)
            return
        }
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(Locale.forLanguageTag(code))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The licence gate has started the licence or login screen and finishes this one.
        if (isFinishing) return
        // After recreation the fragment manager has restored the home screen already.
        if (supportFragmentManager.findFragmentByTag("tag_main_menu") != null) return
        // Added only, not replaced, on a fresh start; a recreated activity keeps the restored one.
        supportFragmentManager.commit {
            add(R.id.fragment_container, HomeFragment(), "tag_main_menu")
        }
    }
}
