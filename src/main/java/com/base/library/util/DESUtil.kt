/*
 * Encrypts and decrypts strings with DES, turning UTF-8 text into single-line Base64 and back. A
 * caller pairs getKey with encrypt or decrypt. The key comes only from the application id, so data
 * written by one install decrypts on any other install of the same app. Each call builds its own
 * Cipher and key, so calls share no cipher state.
 */
package com.base.library.util

import android.util.Base64
import com.base.library.BaseApplication
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

/**
 * DES (ECB, PKCS5 padding) for values kept in SharedPreferences; cipher text is Base64 without line
 * breaks.
 */
object DESUtil {

    /**
     * ECB uses no IV, so the same text and key always give the same cipher text.
     */
    private const val TRANSFORMATION = "DES/ECB/PKCS5Padding"

    /**
     * The key: the first 8 hex digits of the MD5 of the application id, so it stays the same for
     * every install of the app.
     */
    fun getKey(): String = BaseApplication.mApplication.packageName.md5().substring(0, 8)

    /**
     * DESKeySpec throws when the key has fewer than 8 bytes. The 8-character key from getKey
     * always meets that.
     */
    fun encrypt(text: String, key: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key))
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /**
     * Throws when text is not Base64 or was not encrypted with this key.
     */
    fun decrypt(text: String, key: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key))
        // Decoding must use the same NO_WRAP flag and UTF-8 charset as encrypt, or the round trip
        // fails.
        return String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), Charsets.UTF_8)
    }

    // DESKeySpec uses the first 8 bytes of the key.
    private fun secretKey(key: String) =
        SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(key.toByteArray(Charsets.UTF_8)))
}
