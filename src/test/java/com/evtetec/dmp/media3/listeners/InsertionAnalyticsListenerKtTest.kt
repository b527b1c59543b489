/*
 * Checks the toAdVideoData conversion of a Media3 video Format. The color transfer decides the
 * reported video range: PQ for ST 2084, and SDR for the SDR transfer or when there is no color
 * info at all. Size, frame rate and the average and peak bitrates are carried over directly.
 */
package com.evtetec.dmp.media3.listeners

import androidx.media3.common.C
import androidx.media3.common.ColorInfo
import androidx.media3.common.Format
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InsertionAnalyticsListenerKtTest {

    /**
     * Everything except the color transfer is fixed, so between calls only playlistVideoRange can
     * differ.
     */
    private fun video(colorTransfer: Int) = Format.Builder()
        .setWidth(1280).setHeight(720).setFrameRate(29.97f)
        .setCodecs("hvc1.2.4.L120.B0").setAverageBitrate(2_000_000).setPeakBitrate(3_000_000)
        .setColorInfo(ColorInfo.Builder().setColorSpace(C.COLOR_SPACE_BT2020).setColorTransfer(colorTransfer).build())
        .build()

    @Test
    fun anAdVideoFormatReportsItsRangeResolutionFrameRateAndBitrates() {
        val hdr = video(C.COLOR_TRANSFER_ST2084).toAdVideoData()
        assertEquals("PQ", hdr.playlistVideoRange)
        // Width and height are joined as "1280x720".
        assertEquals("1280x720", hdr.playlistResolution)
        // The float frame rate 29.97f must compare equal to 29.97 with zero tolerance.
        assertEquals(29.97, hdr.playlistFrameRate, 0.0)
        assertEquals(2_000_000L, hdr.videoAverageBitrate)
        // The peak bitrate is reported as videoBitrate.
        assertEquals(3_000_000L, hdr.videoBitrate)

        assertEquals("SDR", video(C.COLOR_TRANSFER_SDR).toAdVideoData().playlistVideoRange)
    }

    @Test
    fun anAdVideoFormatWithoutColorInfoReportsSdr() {
        // No ColorInfo is set here at all, and the result still falls back to SDR.
        val plain = Format.Builder().setWidth(1280).setHeight(720).setCodecs("avc1.4d401f").build()
        assertEquals("SDR", plain.toAdVideoData().playlistVideoRange)
    }
}
