/*
 * Checks how getInfo reduces a PlaybackException to error info: a cause name, a numeric code,
 * whether it is fatal, response text, HTTP details and a native description. The outcome depends
 * on the exception's cause. An HTTP 404 on a video segment becomes a fatal load error that carries
 * the status and the URL. An IllegalStateException about being stuck buffering becomes a non-fatal
 * stall, even under a decoding error code.
 */
package com.evtetec.dmp.media3.util

import android.net.Uri
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import com.evtetec.dmp.HttpError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackExceptionExtTest {

    @Test
    fun aMissingVideoSegmentIsAFatalLoadErrorWithItsHttpContext() {
        // 404 is the status, "Not Found" the message, and the DataSpec URI includes a query
        // string.
        val notFound = HttpDataSource.InvalidResponseCodeException(
            404, "Not Found", null, emptyMap(),
            DataSpec(Uri.parse("https://cdn.test/video/seg1.ts?token=abc")), ByteArray(0),
        )
        // The error code is ERROR_CODE_IO_BAD_HTTP_STATUS, with the 404 exception as the cause.
        val e = PlaybackException("load failed", notFound, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS)

        val info = e.getInfo()

        assertEquals("MEDIA_LOAD_ERR", info.cause)
        // Resource not found (5xx), on video media (30).
        assertEquals(530, info.code)
        assertTrue(info.fatal)
        assertEquals("httpStatus=404 message=Not Found", info.response)
        // The URL in the HTTP error has lost its query string (token=abc).
        assertEquals(HttpError(404, "https://cdn.test/video/seg1.ts"), info.httpError)
        // Only the end of the native text is fixed; what comes before it is not checked.
        assertTrue(info.native.endsWith(" uri=https://cdn.test/video/seg1.ts httpStatus=404"))
        assertEquals(e, info.exception)
    }

    @Test
    fun aPlayerStuckBufferingIsANonFatalStallWhateverItsCode() {
        val stuck = IllegalStateException("Playback stuck buffering and not loading")
        // A decoding-failure code does not change the result: the stuck-buffering cause decides
        // it.
        val e = PlaybackException("stuck", stuck, PlaybackException.ERROR_CODE_DECODING_FAILED)

        val info = e.getInfo()

        assertEquals("PLAYBACK_STALL", info.cause)
        // Playback stall (10xx), video buffer (20).
        assertEquals(1020, info.code)
        assertFalse(info.fatal)
        // With no HTTP cause, the response text is empty.
        assertEquals("", info.response)
    }
}
