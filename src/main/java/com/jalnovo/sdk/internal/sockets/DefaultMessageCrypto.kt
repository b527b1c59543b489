/*
 * Encrypts and decrypts socket frames with AES and HMAC keys taken from a PairingResponse's
 * algorithm parameter. The keys are cached together with the response that produced them and are
 * taken again only when an unequal response arrives. The cache is checked and the keys are copied
 * under the instance lock, while the framing work runs outside the lock. Each outgoing frame gets
 * the next sequence number and a fresh random 16-byte IV.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.sockets.PairingResponse
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import okio.ByteString
import org.joda.time.DateTime

internal class DefaultMessageCrypto(
    private val framer: CryptoUtils,
) : MessageCrypto {

    /**
     * The counter starts at the wall-clock milliseconds when the instance is created.
     * getAndIncrement gives every encrypt call a distinct value, even across threads.
     */
    private var sequenceNumber = AtomicLong(DateTime.now().millis)

    private var pairingResponse: PairingResponse? = null
    private lateinit var hmac: ByteArray
    private lateinit var aes: ByteArray

    /**
     * The check uses equals, so an equal response keeps the cached keys. Callers must hold the
     * lock. The lateinit keys are only read after this has run, because every caller invokes it
     * first.
     */
    private fun updatePairingResponse(pairingResponse: PairingResponse) {
        if (pairingResponse == this.pairingResponse) {
            return
        }

        this.aes = framer.getAES(pairingResponse.algorithmParameter)
        this.hmac = framer.getHMAC(pairingResponse.algorithmParameter)
        this.pairingResponse = pairingResponse
    }

    override fun decryptMessage(pairingResponse: PairingResponse, message: ByteString): String {
        // The keys are copied as a pair under the lock so that a concurrent call with another
        // response cannot mix the AES key of one response with the HMAC key of another.
        val (aes, hmac) = synchronized(this) {
            updatePairingResponse(pairingResponse)
            this.aes to this.hmac
        }

        return framer.decryptWebsocketFrame(aes, hmac, message)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    override fun encryptMessage(pairingResponse: PairingResponse, message: String): ByteString {
        val (aes, hmac) = synchronized(this) {
            updatePairingResponse(pairingResponse)
            this.aes to this.hmac
        }
        val sequenceNumber = sequenceNumber.getAndIncrement()
        // A new SecureRandom fills a new IV for every message.
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        return framer.generateWebsocketFrame(aes, hmac, sequenceNumber, iv, message)
    }

    override fun getActiveKey(): String {
        return framer.generateActiveKey()
    }
}
