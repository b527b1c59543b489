/*
 * Checks that AbcMessageData reads commandName and the nested params.params, leaves params null
 * when the field is absent, and rejects a message without commandName.
 */
package com.evtetec.abcnews.webview

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AbcMessageDataTest {

    private val adapter = Moshi.Builder().build().adapter(AbcMessageData::class.java)

    @Test
    fun bridgeMessageReadsCommandAndParams() {
        val message = adapter.fromJson("""{"commandName":"share","params":{"params":"https://example.com"}}""")!!

        assertEquals("share", message.commandName)
        assertEquals("https://example.com", message.params?.params)
        assertNull(adapter.fromJson("""{"commandName":"close"}""")!!.params)
    }

    @Test(expected = JsonDataException::class)
    fun bridgeMessageWithoutCommandIsRejected() {
        // No commandName in the JSON makes Moshi throw JsonDataException, which the test expects.
        adapter.fromJson("""{"params":{}}""")
    }
}
