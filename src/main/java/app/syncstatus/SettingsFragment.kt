/*
 * Hosts the app's preference screen inside a dialog fragment by placing a child preference
 * fragment into a container view. The child inflates its preferences from an XML resource and
 * registers itself on the default shared preferences. When the language-code key changes, it
 * relaunches the current activity class and finishes the task's activities, so the UI is rebuilt
 * with the new setting.
 */
package app.syncstatus

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import base.AppContextHolder as AppGlobals
import ui.binding.FragmentContainerBaseBinding as FragmentSettingsBinding
import app.ui.BaseDialogFragment
import lt.evtaro.dagosmanager.R

class SettingsFragment : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentSettingsBinding.inflate(inflater)

        // A new instance is created on each view creation but only added when the container is
        // empty.
        val fragment = PreferencesFragment()

        if (childFragmentManager.findFragmentById(R.id.fcv_preferences) == null) {
            childFragmentManager.beginTransaction().apply {
                // Added only when no preference fragment is present yet, so a restored one is kept
                // after recreation.
                add(R.id.fcv_preferences, fragment)
                commit()
            }
        }

        return binding.root
    }

    class PreferencesFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(R.xml.prefs_main)

            // Registered on the default shared preferences, so changes made anywhere in the app
            // reach this listener, not just changes from this screen.
            PreferenceManager.getDefaultSharedPreferences(AppGlobals.appContext)
                .registerOnSharedPreferenceChangeListener(this)
        }

        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            // Restart the activity so the new language is applied
            if (key == "key_dev_language_code_key" && activity != null) {
                val _activity = requireActivity()

                with(_activity) {
                    // Starting a new instance of the same activity class before finishAffinity
                    // leaves exactly one fresh copy running.
                    startActivity(Intent(this, javaClass))
                    finishAffinity()
                }
            }
        }
    }
}
