package lt.evtaro.dagosmanager

import android.os.Bundle
import androidx.fragment.app.commit
import app.home.HomeFragment
import app.ui.LicenseGateActivity

class ManagerMainActivity : LicenseGateActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added only, not replaced, and on every onCreate, including after recreation, when the
        // fragment manager may already hold a restored "tag_main_menu" fragment.
        supportFragmentManager.commit {
            add(R.id.fragment_container, HomeFragment(), "tag_main_menu")
        }
    }
}
