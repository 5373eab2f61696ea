package model

import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization
import lt.evtaro.datalib.models.other.adminlogin.AdminUser

/**
 * The organisation and user picked in the admin licence dialog, stored as JSON under
 * `key_license_admin_info` and shown by LicenseBubbleNotificationActivity. It grants nothing: only
 * the licence server's answer passes the licence gate.
 */
data class AdminInfo(val organization: AdminOrganization?, val user: AdminUser?)
