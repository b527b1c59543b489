package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.sockets.Pairing
import com.jalnovo.sdk.sockets.PairingResponse
import org.junit.Assert.assertEquals
import org.junit.Test

/** Frames of a paired socket are encrypted under the pairing's keys and read back only under them. */
class MessageCryptoTest {

    private val pairing = PairingResponse("c2hhcmVkLXBhaXJpbmctc2VjcmV0", Pairing("pairing-1", "verify"))

    @Test
    fun frameEncryptedForAPairingDecryptsUnderIt() {
        val frame = DefaultMessageCrypto(DefaultAndroidCryptoUtils()).encryptMessage(pairing, """{"type":"hello"}""")

        assertEquals("""{"type":"hello"}""", DefaultMessageCrypto(DefaultAndroidCryptoUtils()).decryptMessage(pairing, frame))
    }

    @Test(expected = SecurityException::class)
    fun frameOfAnotherPairingIsRefused() {
        val crypto = DefaultMessageCrypto(DefaultAndroidCryptoUtils())
        val frame = crypto.encryptMessage(PairingResponse("b3RoZXItc2VjcmV0", Pairing("pairing-2", "verify")), "hello")

        crypto.decryptMessage(pairing, frame)
    }
}
