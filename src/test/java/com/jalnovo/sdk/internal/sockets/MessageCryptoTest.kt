/*
 * Builds DefaultMessageCrypto on the Android crypto utilities and checks decryption across two
 * different pairing responses.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.sockets.Pairing
import com.jalnovo.sdk.sockets.PairingResponse
import org.junit.Test

/** A frame encrypted under one pairing's keys is refused under another's. */
class MessageCryptoTest {

    /**
     * The receiving pairing; both its secret and its id differ from those of the sender below.
     */
    private val pairing = PairingResponse("c2hhcmVkLXBhaXJpbmctc2VjcmV0", Pairing("pairing-1", "verify"))

    @Test(expected = SecurityException::class)
    fun frameOfAnotherPairingIsRefused() {
        val crypto = DefaultMessageCrypto(DefaultAndroidCryptoUtils())
        // Frame produced with pairing-2's key material.
        val frame = crypto.encryptMessage(PairingResponse("b3RoZXItc2VjcmV0", Pairing("pairing-2", "verify")), "hello")

        // The test passes only if this call throws SecurityException.
        crypto.decryptMessage(pairing, frame)
    }
}
