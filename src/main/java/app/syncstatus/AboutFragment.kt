/*
 * Shows an about screen with the installed and latest app version, license details read from
 * default shared preferences, and helpline contacts that open the matching app when tapped. An
 * update check result feeds a LiveData of the latest version code, and its observer swaps the
 * status icon, tint and text. Info and help rows are built as label/value views in insertion
 * order. Help rows carry their title string id as a tag, which onClick maps to a mailto, tel or
 * http intent.
 */
package app.syncstatus

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.preference.PreferenceManager
import app.admin.UpdateInfoFetcher
import base.AppContextHolder as AppGlobals
import ui.binding.UpdateStatusBindingBase as FragmentAboutBinding
import app.state.Result
import app.ui.BaseDialogFragment
import lt.evtaro.presentationlib.views.PickerLabelValueView
import lt.evtaro.dagosmanager.R

class AboutFragment : BaseDialogFragment(), View.OnClickListener {

    /**
     * Pushes each update-check result straight into the binding's state so the layout can react to
     * loading, success or failure.
     */
    private class StateObserver(
        private val binding: FragmentAboutBinding
    ) : Observer<Result<Int>> {

        override fun onChanged(value: Result<Int>) {
            binding.setState(value)
        }
    }

    /**
     * The mapping keeps each result unchanged and, on success, copies its data into
     * updateVersionCode as a side effect; with androidx map this runs only while licenseState has
     * an active observer.
     */
    private val licenseState = UpdateInfoFetcher.checkLatestVersion().let {
        it.map { state ->
            if (state is Result.Success)
                updateVersionCode.value = state.data

            return@map state
        }
    }

    /**
     * Still -1 when the LiveData below is built, so updateVersionCode starts at -1 ("not known
     * yet"); onCreate later overwrites only this field, not the LiveData value.
     */
    private var installedVersionCode = -1
    private val updateVersionCode = MutableLiveData(installedVersionCode)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireContext().apply {
            // The long version code is truncated to Int to compare with the Int values from the
            // update check.
            installedVersionCode = packageManager.getPackageInfo(packageName, 0).let {
                PackageInfoCompat.getLongVersionCode(it).toInt()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentAboutBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner

        // Observable
        licenseState.observe(viewLifecycleOwner, StateObserver(binding))
        // A value of -1 shows only the checking message and leaves the icon untouched.
        updateVersionCode.observe(viewLifecycleOwner, {
            var resId: Int? = null
            var colorId: Int? = null
            var message: String? = null

            // -1 means the latest version is not known yet
            when (it) {
                -1 -> {
                    message = getString(R.string.msg_checking_version)
                }
                else -> {
                    binding.ivStatus.visibility = View.VISIBLE

                    // Example: installed 40 and latest 42 shows the down arrow, secondary tint and
                    // an update message, and makes the icon clickable with 42; a latest of 40 or
                    // lower shows the check mark.
                    if (it > installedVersionCode) {
                        binding.ivStatus.setOnClickListener(StatusClickListener(this, it))

                        resId = R.drawable.ic_arrow_down
                        colorId = R.attr.colorSecondary
                        message = getString(R.string.format_update_available, updateVersionCode.value)
                    } else {
                        resId = R.drawable.ic_check_mark
                        colorId = R.attr.colorPrimary
                        message = getString(R.string.msg_latest_version)
                    }
                }
            }

            resId?.run { binding.ivStatus.setImageResource(this) }
            // The tint resolves the theme attribute to a colour and applies it to the drawable
            // just set by setImageResource, so this order matters.
            colorId?.also {
                val drawable = binding.ivStatus.drawable
                val typedValue = TypedValue()
                context!!.theme.resolveAttribute(it, typedValue, true)
                DrawableCompat.setTint(drawable, typedValue.data)
            }
            binding.txtUpdateStatus.text = message
        })

        // Display info
        LinkedHashMap<Int, String>().apply {
            // Stays null when the demo flag was never stored, which suppresses the license-info
            // row below.
            val isDemo = PreferenceManager.getDefaultSharedPreferences(AppGlobals.appContext).run {
                if (contains("key_license_is_demo"))
                    getBoolean("key_license_is_demo", false)
                else
                    null
            }
            val licenseName = PreferenceManager.getDefaultSharedPreferences(AppGlobals.appContext)
                .getString("key_license_name", null)
            val licensedTo = PreferenceManager.getDefaultSharedPreferences(AppGlobals.appContext)
                .getString("key_license_issued_to", null)
            if (licenseName != null)
                put(R.string.title_license_name, licenseName)
            // Needs both the issued-to name and a stored demo flag; for example "Shop" with demo
            // true shows "Shop, DEMO".
            if (licensedTo != null && isDemo != null)
                put(R.string.title_license_info, if (isDemo) "$licensedTo, DEMO" else licensedTo)

            context!!.apply {
                // Example: versionName "1.2" with code 45 shows "1.2 (45)".
                put(R.string.title_app_version, packageManager.getPackageInfo(packageName, 0).let {
                    "${it.versionName} (${PackageInfoCompat.getLongVersionCode(it)})"
                })
            }

            for ((key, value) in entries) {
                PickerLabelValueView(context!!).apply {
                    label = key
                    this.value = value
                    refresh()

                    // The licence and version rows go into ll_infos (infoLayout), the help lines
                    // into ll_help.
                    binding.infoLayout.addView(this)
                }
            }
        }

        // Set button actions
        binding.btnChangeLicense.setOnClickListener {
            activityBase.license()
        }

        // Helpline
        mapOf(
            Pair(R.string.title_manufacturer, getString(R.string.help_manufacturer)),
            Pair(R.string.title_email, getString(R.string.help_email)),
            Pair(R.string.title_phone_no, getString(R.string.help_phone)),
            Pair(R.string.title_web_page, getString(R.string.help_web_page))
        ).apply {
            // mapOf keeps insertion order, so help rows appear in the listed order.
            for ((key, value) in entries) {
                PickerLabelValueView(context!!).apply {
                    label = key
                    this.value = value
                    refresh()

                    // The title id tag is what onClick switches on; the manufacturer row has no
                    // intent case.
                    tag = key
                    setOnClickListener(this@AboutFragment)

                    binding.helpLayout.addView(this)
                }
            }
        }

        // Shown only when isDemo is exactly true; false or null hide the change-license button.
        binding.btnChangeLicense.visibility = if (AppGlobals.isDemo != true) {
            View.GONE
        } else {
            View.VISIBLE
        }

        return binding.root
    }

    override fun onClick(v: View) {

        try {
            // Any tag other than email, phone or web page yields null, so intent!! throws and no
            // activity starts; that exception, like one from having no app to handle the intent,
            // is caught and ignored.
            val intent: Intent? = when (v.tag) {
                R.string.title_email -> Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse("mailto:${getString(R.string.help_email)}")
                )
                R.string.title_phone_no -> Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:${getString(R.string.help_phone)}")
                )
                R.string.title_web_page -> Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://${getString(R.string.help_web_page)}")
                )
                else -> null
            }

            startActivity(intent!!)
        } catch (e: Exception) {
        }
    }
}
