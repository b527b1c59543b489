package com.jalnovo.sdk.internal.sockets

import okio.ByteString

/**
 * The frame encryption of a paired socket connection: the AES and HMAC keys derived from a pairing
 * response's algorithm parameter, encrypted frames and the connection's active key.
 */
internal interface CryptoUtils {
    fun getAES(algorithmParameter: String): ByteArray

    fun getHMAC(algorithmParameter: String): ByteArray

    fun decryptWebsocketFrame(aes: ByteArray, hmac: ByteArray, frame: ByteString): String

    fun generateWebsocketFrame(aes: ByteArray, hmac: ByteArray, sequenceNumber: Long, iv: ByteArray, message: String): ByteString

    fun generateActiveKey(): String
}
