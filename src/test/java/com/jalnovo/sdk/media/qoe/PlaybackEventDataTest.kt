/*
 * Reads a playback event with the generated Moshi adapter, attaches data and qoe maps through
 * copy, and serializes the result with EdgeMoshi as a QoEEventData of class PlaybackEventData. The
 * assertions check that the map entries appear as top-level keys beside the event's own fields,
 * that no data key is written and that the event's URN is the playback v1 one.
 */
package com.jalnovo.sdk.media.qoe

import com.jalnovo.sdk.internal.sockets.EdgeMoshi
import com.squareup.moshi.Moshi
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A QoE v1 playback event goes out as one object: its data and QoE entries beside its own fields. */
@RunWith(RobolectricTestRunner::class)
class PlaybackEventDataTest {

    @Test
    fun playbackEventIsWrittenWithItsDataAndQoeEntries() {
        // The input has no data or qoe keys; both are added by copy below.
        val read = PlaybackEventDataJsonAdapter(Moshi.Builder().build()).fromJson("""
            {"playbackActivity":"paused","productType":"VOD","streamUrl":"https://cdn/master.m3u8",
             "playbackSessionId":"session-1","playheadPosition":4500,"videoBitrate":0,"videoAverageBitrate":0,
             "audioBitrate":0,"maxAllowedVideoBitrate":0,"cdnName":"null","periodType":"deprecated",
             "presentationType":"unknown","networkType":"wifi","contentKeys":{"mediaId":"m-1"},
             "adInsertionType":"none","hasSlugs":false,"videoPlayerName":"player","videoPlayerVersion":"1.0",
             "localMedia":false,"mediaFetchSucceeded":true,"preloaded":false,"playbackIntent":"userAction"}
        """)!!
        val event = read.copy(data = mapOf("appVersion" to "7.1"), qoe = mapOf("qoeGroup" to "a"))

        // Serialized under the QoEEventData type with the concrete class given, then parsed so
        // single keys can be read.
        val json = JSONObject(EdgeMoshi.serialize<QoEEventData>(event, PlaybackEventData::class.java))

        assertEquals("urn:dss:event:client:playback:event:v1", QOEEvents.getUrn(event))
        assertEquals("7.1", json.getString("appVersion"))
        assertEquals("a", json.getString("qoeGroup"))
        assertEquals("paused", json.getString("playbackActivity"))
        assertEquals(4500, json.getInt("playheadPosition"))
        assertEquals("m-1", json.getJSONObject("contentKeys").getString("mediaId"))
        assertFalse(json.has("data"))
    }
}
