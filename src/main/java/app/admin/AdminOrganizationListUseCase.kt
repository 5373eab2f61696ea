/*
 * Moves admin organizations and their users between the database and an encrypted JSON string, and
 * exposes the stored organizations as a live list. The import decrypts and parses the string, then
 * inserts only organizations and users whose names are not stored yet. The export serializes all
 * stored organizations and encrypts them with AES in CBC mode. All of this goes through userDao
 * and personDao of the DgsDatabase singleton.
 */
package app.admin

import android.util.Base64
import android.util.Log
import app.list.ListFilterBase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import livedata.DgsLiveData
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization
import lt.evtaro.datalib.models.other.adminlogin.AdminUser
import lt.evtaro.datalib.models.other.adminlogin.OrganizationInfo

class AdminOrganizationListUseCase : ListFilterBase<AdminOrganization>() {

    companion object {
        /**
         * Anonymous subclass, so Gson keeps the List<OrganizationInfo?> element type at runtime.
         */
        class OrganizationListTypeToken : TypeToken<List<OrganizationInfo?>?>()

        // Stores the organizations and users from the given data that are not saved yet
        suspend fun addAdminOrganizationInfosFromFile(data: String?) {
            val adminOrganizationDao =
                DgsDatabase.getInstance()
                    .userDao
            /**
             * Read once before the loop, so names are compared only with organizations stored
             * before this call, not with rows the loop inserts.
             */
            val organizationInfoList = adminOrganizationDao.getSingleOrganizations()
            var adminInfo: List<OrganizationInfo>? = null
            /**
             * A null input, a failed decrypt or malformed JSON all leave adminInfo null, and the
             * method then returns without writing anything.
             */
            try {
                adminInfo = Gson().fromJson(
                    if (data != null) utils.StringUtils.decrypt(data) else null,
                    OrganizationListTypeToken().type
                )
            } catch (e: Exception) {
            }
            if (adminInfo == null)
                return
            for (organizationInfo in adminInfo) {
                val foundOrganization =
                    organizationInfoList?.firstOrNull { it.name == organizationInfo.name }
                if (foundOrganization == null) {
                    DgsDatabase.getInstance().userDao.insertOrganization(
                        AdminOrganization(
                            organizationInfo.name, organizationInfo.url,
                            organizationInfo.demo
                        )
                    )
                }

                // An entry with no users list gets only its organization row.
                val foundUsersForOrganization =
                    organizationInfo.users ?: continue
                for (adminUser in foundUsersForOrganization) {
                    // For a newly inserted organization foundOrganization is null, so every user
                    // from the data is inserted; for an existing one, only names missing from its
                    // users are added.
                    val foundUser =
                        foundOrganization?.users?.firstOrNull { it.name == adminUser.name }
                    if (foundUser == null) {
                        DgsDatabase.getInstance().personDao.insert(
                            AdminUser(
                                adminUser.organizationName,
                                adminUser.name,
                                adminUser.pw,
                                adminUser.note
                            )
                        )
                    }
                }
            }
        }

        suspend fun organizationExists(name: String?): Boolean {
            val adminOrganizationDao =
                DgsDatabase.getInstance().userDao
            return adminOrganizationDao.getSingleOrganization(name) != null
        }

        // Returns the stored organizations as JSON, AES-encrypted and Base64-encoded; the key also serves as the IV
        suspend fun getAdminOrganizationInfos(): String? {
            val adminOrganizationDao =
                DgsDatabase.getInstance().userDao
            val groups = adminOrganizationDao.getSingleOrganizations()
            val gson = Gson()
            val response = gson.toJson(groups)
            var encryptedResponse: String? = null
            try {
                if (response != null) {
                    val keyString = "REPLACE_WITH_KEY"
                    val key = SecretKeySpec(keyString.toByteArray(), "AES")
                    val iv = IvParameterSpec(keyString.toByteArray())
                    // PKCS5 padding fills the last 16-byte block, so 20 bytes of JSON become 32
                    // bytes of ciphertext; init throws unless the key is 16, 24 or 32 bytes and
                    // the IV is 16.
                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    cipher.init(Cipher.ENCRYPT_MODE, key, iv)
                    encryptedResponse = Base64.encodeToString(
                        cipher.doFinal(response.toByteArray()),
                        Base64.DEFAULT
                    )
                }
            } catch (ex: Exception) {
                // On any failure only the message is logged and null is returned.
                ex.message?.let { Log.e("encryptor", it) }
            }
            return encryptedResponse
        }
    }


    /**
     * Built once per instance; loadItems returns this same object on every call.
     */
    private val items: DgsLiveData<List<AdminOrganization>> =
        DgsLiveData(
            DgsDatabase.getInstance()
                .userDao.loader
        )

    override fun loadItems(): DgsLiveData<List<AdminOrganization>> {
        return items
    }
}
