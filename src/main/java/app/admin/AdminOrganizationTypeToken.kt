/*
 * Gson type token for reading a nullable AdminInfo.
 */
package app.admin

import com.google.gson.reflect.TypeToken
import model.AdminInfo

class AdminOrganizationTypeToken : TypeToken<AdminInfo?>()
