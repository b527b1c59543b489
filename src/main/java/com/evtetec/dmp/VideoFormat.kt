/*
 * Names video encodings that differ by codec and dynamic-range profile, each tagged with the
 * Media3 MIME type of its codec.
 */
package com.evtetec.dmp

import androidx.annotation.OptIn
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi

@OptIn(UnstableApi::class)
enum class VideoFormat(val mimeType: String) {
    Av1Hdr10(mimeType = MimeTypes.VIDEO_AV1),
    Av1Sdr(mimeType = MimeTypes.VIDEO_AV1),
    /**
     * The three Dolby Vision entries share one MIME type, so mimeType alone cannot tell these
     * variants apart.
     */
    HevcDolbyVision20(mimeType = MimeTypes.VIDEO_DOLBY_VISION),
    HevcDolbyVision8(mimeType = MimeTypes.VIDEO_DOLBY_VISION),
    HevcDolbyVision5(mimeType = MimeTypes.VIDEO_DOLBY_VISION),
    HevcHdr10Plus(mimeType = MimeTypes.VIDEO_H265),
    HevcHdr10(mimeType = MimeTypes.VIDEO_H265),
    HevcSdr(mimeType = MimeTypes.VIDEO_H265),
    AvcSdr(mimeType = MimeTypes.VIDEO_H264),
    Vp9(mimeType = MimeTypes.VIDEO_VP9),
    Unknown(mimeType = "video/x-unknown")
}
