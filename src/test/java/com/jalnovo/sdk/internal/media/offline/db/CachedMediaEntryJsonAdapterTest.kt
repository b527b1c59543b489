/*
 * Round-trips a cached media entry through its generated Moshi adapter, and checks that required
 * keys are enforced. The adapter gets a Moshi whose value adapters encode DateTime and StreamKey,
 * so entries are written and read with those encodings. The required string lists every key a read
 * needs; each test adds keys to it or strips keys from it to build the input.
 */
package com.jalnovo.sdk.internal.media.offline.db

import androidx.media3.common.StreamKey
import com.jalnovo.sdk.media.MediaLocatorType
import com.jalnovo.sdk.media.offline.client_signals.DeleteReason
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CachedMediaEntryJsonAdapterTest {

    /** The store's value adapters: DateTime as epoch millis, a stream key as its three indexes. */
    private object ValueAdapters {
        @ToJson fun dateTime(value: DateTime): Long = value.millis
        /**
         * Reads back in UTC, so the round-tripped timestamp equals the UTC DateTime built in the
         * assertion.
         */
        @FromJson fun dateTime(value: Long): DateTime = DateTime(value, DateTimeZone.UTC)
        @ToJson fun streamKey(value: StreamKey): List<Int> = listOf(value.periodIndex, value.groupIndex, value.streamIndex)
        /**
         * Uses exactly the first three entries; a shorter list throws IndexOutOfBoundsException.
         */
        @FromJson fun streamKey(value: List<Int>): StreamKey = StreamKey(value[0], value[1], value[2])
    }

    /**
     * The value adapters are added before the reflective factory, so Moshi picks them for DateTime
     * and StreamKey.
     */
    private val adapter = CachedMediaEntryJsonAdapter(
        Moshi.Builder().add(ValueAdapters).add(KotlinJsonAdapterFactory()).build()
    )

    /**
     * Every required key with a non-null value; status nests its own timestamp, and renditionKeys
     * holds one stream key [0,1,2].
     */
    private val required = """
        "mediaId":"m1","locatorType":"mediaId","playbackUrl":"https://cdn.test/m1.m3u8",
        "multiVariantPlaylist":"#EXTM3U","license":[1,2,3],"audioLicense":[],"playbackDuration":120000,
        "renditionKeys":[[0,1,2]],
        "status":{"type":"finished","bytesDownloaded":2048,"percentageComplete":100.0,"timestamp":1700000000000},
        "orderNumber":3,"thumbnailsSize":0,"primaryContentStartMs":0,"lastReportedState":"finished",
        "networks":["abc"],"deleteReason":"userDeleted","originalContentId":"c1"
    """.trimIndent()

    @Test
    fun anEntryWrittenReadsBackAndUnknownKeysAreSkipped() {
        // maxBitrate is an optional key that is read, while somethingNew, with its nested object,
        // is skipped without failing the read.
        val read = adapter.fromJson("""{$required,"maxBitrate":4000,"somethingNew":{"a":[1]}}""")!!
        assertEquals(MediaLocatorType.mediaId, read.locatorType)
        assertArrayEquals(byteArrayOf(1, 2, 3), read.license)
        assertEquals(StreamKey(0, 1, 2), read.renditionKeys.single())
        assertEquals(DateTime(1_700_000_000_000, DateTimeZone.UTC), read.status.timestamp)
        assertEquals(4000, read.maxBitrate)
        // expiration is absent from the input, so it reads as null.
        assertNull(read.expiration)

        // Writing and then reading keeps both required and optional values; contentId stays null
        // because the input gave only originalContentId.
        val again = adapter.fromJson(adapter.toJson(read))!!
        assertEquals("m1", again.mediaId)
        assertEquals(120_000L, again.playbackDuration)
        assertEquals(DeleteReason.userDeleted, again.deleteReason)
        assertEquals(4000, again.maxBitrate)
        assertNull(again.contentId)
    }

    @Test
    fun aMissingOrNullRequiredValueFailsTheRead() {
        val missing = assertThrows(JsonDataException::class.java) {
            // Removes the deleteReason pair together with its leading comma, leaving valid JSON
            // without that required key.
            adapter.fromJson("{" + required.replace(""","deleteReason":"userDeleted"""", "") + "}")
        }
        // The exception message names the missing key.
        assertTrue(missing.message, missing.message!!.contains("deleteReason"))
        val nulled = assertThrows(JsonDataException::class.java) {
            // An explicit null for the non-null networks list also fails, and the message names
            // networks.
            adapter.fromJson("""{$required,"networks":null}""")
        }
        assertTrue(nulled.message, nulled.message!!.contains("networks"))
    }
}
