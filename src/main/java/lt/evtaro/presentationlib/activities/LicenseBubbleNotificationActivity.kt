/*
 * Shows the stored licence details: the companion's post builds a notification whose tap opens
 * this activity, and the activity then fills its organization and user text fields from a JSON
 * object kept in the default shared preferences under key_license_admin_info. The binding is set
 * in onCreate and read in onResume. Because onResume re-reads the preference each time the screen
 * returns to the foreground, a value stored while the screen was paused shows when it resumes.
 * With no stored value, every part of both lines falls back to an empty string, except the mode,
 * which reads "production".
 */
package lt.evtaro.presentationlib.activities

import model.AdminInfo
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import android.text.SpannableStringBuilder
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceManager
import base.AppContextHolder as ApplicationBase
import app.ui.BaseActivity
import com.google.gson.Gson
import common.TextHelper.format
import ui.binding.OrgUserBaseBinding as ActivityLicenseBubbleNotificationBinding
import app.admin.AdminOrganizationTypeToken
import lt.evtaro.dagosmanager.R

class LicenseBubbleNotificationActivity : BaseActivity() {
    companion object {
        /** Posts the licence badge: a notification naming the admin user that opens this screen. */
        fun post(context: Context, user: String) {
            val manager = NotificationManagerCompat.from(context)
            // Uses the same channel id as the builder below, so the channel exists before the
            // notification is posted to it.
            manager.createNotificationChannel(NotificationChannelCompat.Builder("license_badge_channel", NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.title_license_name)).build())
            val open = PendingIntent.getActivity(context, 0, Intent(context, LicenseBubbleNotificationActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
            // The id is fixed at 2, so each post replaces the previous badge rather than adding
            // another, and auto-cancel removes it once tapped.
            manager.notify(2, NotificationCompat.Builder(context, "license_badge_channel").setSmallIcon(R.drawable.ic_customers)
                .setContentTitle(context.getString(R.string.title_license_name)).setContentText(user).setContentIntent(open).setAutoCancel(true).build())
        }
    }

    private lateinit var binding: ActivityLicenseBubbleNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_license_bubble_notification
        )
    }

    override fun onResume() {
        super.onResume()

        val adminInfoStr = PreferenceManager.getDefaultSharedPreferences(ApplicationBase.appContext)
            .getString("key_license_admin_info", null)

        // A stored string that contains "{}" anywhere is treated like a missing one, so adminInfo
        // stays null and every field below falls back.
        val adminInfo = if (adminInfoStr != null && !adminInfoStr.contains("{}")) {
            val type = AdminOrganizationTypeToken().type
            Gson().fromJson<AdminInfo>(adminInfoStr, type)
        } else null

        val orgUrlSpan = SpannableStringBuilder().apply {
            append(adminInfo?.organization?.name ?: "").format()
            append(adminInfo?.organization?.url ?: "").format()
            // Only demo == 1 gives "demo"; any other value, or a missing organization, gives
            // "production".
            append(if (adminInfo?.organization?.demo == 1) "demo" else "production").format()
        }
        // toString keeps only the characters, so any spans added to the builder do not reach the
        // view.
        binding.txtOrganization.text = orgUrlSpan.toString()


        val userSpan = SpannableStringBuilder().apply {
            append(adminInfo?.user?.name ?: "").format()
            append(adminInfo?.user?.note ?: "")
        }
        binding.txtUser.text = userSpan.toString()
    }
}
