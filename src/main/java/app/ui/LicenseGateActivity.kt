/*
 * Lets an activity start only once the user is licensed and logged in; otherwise it opens the
 * screen AppContextHolder picks and finishes itself.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import base.AppContextHolder
import lt.evtaro.dagosmanager.R

/**
 * A BaseActivity that lets only a licensed, logged-in user in: otherwise it starts the screen
 * AppContextHolder chooses (licence, then login) and finishes.
 */
abstract class LicenseGateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The return skips setContentView, so an activity that is sent elsewhere never inflates
        // its layout.
        if (!AppContextHolder.isLicensed || !AppContextHolder.isLoggedIn) {
            startActivity(Intent(this, AppContextHolder.startActivityClass))
            finish()
            return
        }
        setContentView(R.layout.activity_main_base)
    }
}
