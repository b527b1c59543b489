/*
 * Checks the JSON mapping of fastcast messages through one Moshi instance. A server message is
 * read from its short keys, and its op code becomes a MessageType. A message with no op fails to
 * parse. An outgoing subscribe is written with its code.
 */
package com.evtetec.fastcast.messages

import com.evtetec.fastcast.messages.incoming.ServerMessage
import com.evtetec.fastcast.messages.outgoing.SimpleTopicMessage
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.MessageType

class FastcastMessagesTest {

    /**
     * Every adapter in these tests comes from this instance, so each read and write passes through
     * OperationAdapter.
     */
    private val moshi = Moshi.Builder().add(OperationAdapter()).build()

    @Test
    fun pushMessageIsReadByItsShortKeysAndUnknownOperationsDoNotFail() {
        val adapter = moshi.adapter(ServerMessage::class.java)

        val push = adapter.fromJson("""{"op":"P","tc":"gp-topic","mid":7,"pl":"{\"hints\":[\"score\"]}","extra":{"a":1}}""")!!
        assertEquals(MessageType.PUSH, push.operation)
        assertEquals("gp-topic", push.topic)
        assertEquals(7L, push.messageId)
        assertEquals("""{"hints":["score"]}""", push.payload)
        assertNull(push.sessionId)

        // An unrecognized code such as "ZZ" is expected to give UNKNOWN rather than throw, just as
        // the unknown "extra" key above is ignored.
        assertEquals(MessageType.UNKNOWN, adapter.fromJson("""{"op":"ZZ"}""")!!.operation)
    }

    @Test(expected = JsonDataException::class)
    fun messageWithoutOperationIsRejected() {
        moshi.adapter(ServerMessage::class.java).fromJson("""{"tc":"gp-topic","pl":"x"}""")
    }

    @Test
    fun subscribeIsWrittenWithTheOperationCode() {
        val json = moshi.adapter(SimpleTopicMessage::class.java).toJson(SimpleTopicMessage("gp-topic", "s-1", MessageType.SUBSCRIBE))

        assertEquals("""{"tc":"gp-topic","sid":"s-1","op":"S"}""", json)
    }
}
