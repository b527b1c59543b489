/*
 * Implements CryptoUtils with the JDK's HMAC-SHA256 and AES/CBC/PKCS5Padding. deriveKey supplies
 * both keys, generateWebsocketFrame signs what it encrypts, and decryptWebsocketFrame checks the
 * signature before it decrypts. A fresh Cipher and Mac are made on every call.
 */
package com.jalnovo.sdk.internal.sockets

import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.toByteString

/**
 * Keys: the algorithm parameter (base64) keyed into HMAC-SHA256 over "AES" and over "HMAC".
 * A frame is the sequence number (8 bytes), the IV (16 bytes), the AES/CBC ciphertext of the UTF-8
 * message, then the HMAC-SHA256 of all before it. The active key is 16 random bytes in base64, the
 * form of a Sec-WebSocket-Key. Holds no state.
 */
internal class DefaultAndroidCryptoUtils : CryptoUtils {

    override fun getAES(algorithmParameter: String): ByteArray = deriveKey(algorithmParameter, "AES")

    override fun getHMAC(algorithmParameter: String): ByteArray = deriveKey(algorithmParameter, "HMAC")

    override fun decryptWebsocketFrame(aes: ByteArray, hmac: ByteArray, frame: ByteString): String {
        // Everything before the last 32 bytes is the signed part; a frame shorter than 32 bytes
        // makes substring throw.
        val signed = frame.substring(0, frame.size - MAC_SIZE)
        // The full 32-byte tag is checked before any decryption, so a frame altered anywhere,
        // sequence number included, fails with SecurityException and never reaches the cipher.
        if (!MessageDigest.isEqual(mac(hmac, signed.toByteArray()), frame.substring(frame.size - MAC_SIZE).toByteArray())) {
            throw SecurityException("frame signature does not match")
        }
        val iv = signed.substring(SEQUENCE_SIZE, SEQUENCE_SIZE + IV_SIZE).toByteArray()
        // The ciphertext runs from byte 24 up to the tag.
        val ciphertext = signed.substring(SEQUENCE_SIZE + IV_SIZE).toByteArray()
        return String(cipher(Cipher.DECRYPT_MODE, aes, iv).doFinal(ciphertext), Charsets.UTF_8)
    }

    /**
     * iv must be 16 bytes, the AES block size, or the cipher's init throws.
     */
    override fun generateWebsocketFrame(aes: ByteArray, hmac: ByteArray, sequenceNumber: Long, iv: ByteArray, message: String): ByteString {
        // Example: a 5-byte message pads to one 16-byte block, so the frame is 8 + 16 + 16 + 32 =
        // 72 bytes; a 16-byte message pads to 32 bytes, which gives 88.
        val signed = Buffer()
            .writeLong(sequenceNumber)
            .write(iv)
            .write(cipher(Cipher.ENCRYPT_MODE, aes, iv).doFinal(message.toByteArray(Charsets.UTF_8)))
            .readByteArray()
        return Buffer().write(signed).write(mac(hmac, signed)).readByteString()
    }

    override fun generateActiveKey(): String = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }.toByteString().base64()

    private fun deriveKey(algorithmParameter: String, label: String): ByteArray {
        // A parameter that is not valid base64 is used as its UTF-8 bytes. Either way the 32-byte
        // HMAC output becomes the key, so AES runs with a 256-bit key.
        val material = algorithmParameter.decodeBase64()?.toByteArray() ?: algorithmParameter.toByteArray(Charsets.UTF_8)
        return mac(material, label.toByteArray(Charsets.UTF_8))
    }

    private fun cipher(mode: Int, key: ByteArray, iv: ByteArray): Cipher =
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv)) }

    private fun mac(key: ByteArray, data: ByteArray): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data)

    private companion object {
        const val SEQUENCE_SIZE = 8
        const val IV_SIZE = 16
        const val MAC_SIZE = 32
    }
}
