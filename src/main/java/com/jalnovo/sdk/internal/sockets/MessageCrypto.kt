/*
 * Defines the contract for socket frame crypto: decrypting incoming bytes to text, encrypting text
 * to bytes and getting the active key. Both conversions use keys tied to the PairingResponse
 * passed in with each call.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.sockets.PairingResponse
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import okio.ByteString

internal interface MessageCrypto {
    fun decryptMessage(pairingResponse: PairingResponse, message: ByteString): String

    /**
     * The annotation declares these checked JCE exceptions for Java callers. Kotlin callers are
     * not forced to catch them.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    fun encryptMessage(pairingResponse: PairingResponse, message: String): ByteString
    fun getActiveKey(): String
}
