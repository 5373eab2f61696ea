package app.util2

import android.util.Base64
import android.util.Log
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The reading side of the organisation list export (AdminOrganizationListUseCase writes it): the
 * decrypt of app/util2/StringUtils.java, whose file holds library internals and stays out of the
 * build, moved here unchanged. The key stays the code's placeholder; it also serves as the IV.
 */
object ExportCipher {
    @JvmStatic
    fun decrypt(str: String): String? {
        return try {
            val key = "REPLACE_WITH_KEY"
            val secretKeySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
            val ivParameterSpec = IvParameterSpec(key.toByteArray(Charsets.UTF_8))
            val instance = Cipher.getInstance("AES/CBC/PKCS5Padding")
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
            String(instance.doFinal(Base64.decode(str, Base64.DEFAULT)), Charsets.UTF_8)
        } catch (e: Exception) {
            e.message?.let { Log.e("decryptor", it) }
            null
        }
    }
}
