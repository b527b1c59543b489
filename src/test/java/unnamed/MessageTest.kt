/*
 * Checks JSON round-trips of SIMID messages through the type string. A creative's stop request
 * decodes while an unknown key is ignored, and a player's ad-stopped message encodes with its type
 * and stop code.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class MessageTest {
    @Test
    fun aCreativesMessageDecodesByItsSimidTypeSkippingKeysItDoesNotKnow() {
        val json = """{"type":"SIMID:Creative:requestStop","sessionId":"s-1","creativeId":"c-1","messageId":7,"timestamp":1000}"""

        // sessionId has no counterpart in the message and is dropped. messageId and timestamp
        // become unsigned values.
        assertEquals(RequestStopCreativeMessage("c-1", 7u, 1000u), Message.fromJson(json))
    }

    @Test
    fun thePlayersAdStoppedMessageEncodesWithItsSimidTypeAndCode() {
        val message = AdStoppedPlayerMessage("c-1", 8u, 2000u, MessageArgs.AdStoppedArgs(AdStoppedCode.PlayerInitiated))

        // The string is compared exactly, so key order and the "playerInitiated" spelling of the
        // code are both part of the contract.
        assertEquals(
            """{"type":"SIMID:Player:adStopped","creativeId":"c-1","messageId":8,"timestamp":2000,"args":{"code":"playerInitiated"}}""",
            JsonProvider.encodeToString(message),
        )
    }
}
