/*
 * Decrypts strings stored by the earlier SDK, using an AES key held in the Android Keystore. Each
 * decrypt call looks the key up again, Base64-decodes the value, takes the leading IV and runs
 * AES-GCM over the rest. Every failure ends in null, and an exception is logged through the
 * Stumper that init injects.
 */
package com.evtetec.id.android.core.migration.crypto

import android.util.Base64
import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.dependencyinjection.DIDagger
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject

/**
 * Decrypts values the earlier SDK version stored: Base64 of a 12-byte IV followed by the AES-GCM
 * ciphertext, under the Android Keystore key [alias]. Anything that can't be decrypted reads as
 * null.
 */
internal class BasicCrypto(private val alias: String = DEFAULT_ALIAS) {

    @Inject
    internal lateinit var stumper: Stumper

    init {
        DIDagger.component.inject(this)
    }

    /**
     * load(null) opens the Android Keystore. A missing alias or an entry that is not a secret key
     * gives null without logging; an exception is logged.
     */
    private fun key(): SecretKey? = try {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        (keyStore.getEntry(alias, null) as? KeyStore.SecretKeyEntry)?.secretKey
    } catch (e: Exception) {
        stumper.e(TAG, "Legacy key unavailable: ${e.message}")
        null
    }

    fun decrypt(value: String?): String? {
        if (value.isNullOrEmpty()) return null
        val key = key() ?: return null
        return try {
            val bytes = Base64.decode(value, Base64.NO_WRAP)
            // The value must hold more than the 12 IV bytes. For example, a 40-byte value leaves
            // 28 bytes for doFinal, the last 16 of which are the tag.
            if (bytes.size <= IV_LENGTH) return null
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // The IV is read in place from bytes 0 to 11, and a 128-bit tag is expected at the
            // end. A tag mismatch throws and is caught below.
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_LENGTH))
            String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), Charsets.UTF_8)
        } catch (e: Exception) {
            stumper.e(TAG, "Legacy value could not be decrypted: ${e.message}")
            null
        }
    }

    companion object {
        private const val TAG = "BasicCrypto"
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_LENGTH = 12
        private const val TAG_BITS = 128
        const val DEFAULT_ALIAS = "com.oneid.legacy"
    }
}
