/*
 * Builds the list of video formats the device can play securely by combining the display's HDR
 * support with each video decoder's mime types. getSupportedVideoFormats reads the HDR types once,
 * then walks DecodersInfo.videoDecoders on the IO dispatcher. For each decoder it keeps only the
 * mime types whose capabilities can be read and that support secure playback, and maps each of
 * these to VideoFormat values in a shared set. An empty result becomes the single value Unknown.
 */
package com.evtetec.dmp.internal.capabilities

import android.content.Context
import android.media.MediaCodecInfo
import android.os.Build
import android.view.Display
import android.view.WindowManager
import androidx.annotation.OptIn
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import com.evtetec.dmp.VideoFormat
import com.evtetec.dmp.internal.capabilities.util.DecodersInfo
import com.evtetec.dmp.internal.utils.getUiContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VideoFormatsEvaluator(private val context: Context) {

    // Private method to get decoder capabilities safely.
    private fun getDecoderCapabilitiesSafe(
        decoder: MediaCodecInfo,
        mimeType: String
    ): MediaCodecInfo.CodecCapabilities? {
        // getCapabilitiesForType throws IllegalArgumentException for a type the codec cannot
        // handle; null lets the caller's mapNotNull drop that type.
        return try {
            decoder.getCapabilitiesForType(mimeType)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    // Private method to determine Dolby support.
    private fun determineDolbySupport(
        hdrTypes: List<HdrTypes>,
        videoFormatsList: MutableSet<VideoFormat>,
        capabilities: MediaCodecInfo.CodecCapabilities,
        decoderName: String
    ) {
        // Dolby Vision profiles are only considered when the display supports Dolby Vision.
        if (hdrTypes.contains(HdrTypes.DOLBY_VISION)) {
            // Any profile-level entry with this profile is enough to add the format.
            capabilities.profileLevels.firstOrNull {
                it.profile == DOLBY_VISION_PROFILE_8
            }?.let {
                videoFormatsList.add(VideoFormat.HevcDolbyVision8)
            }

            capabilities.profileLevels.firstOrNull {
                it.profile == DOLBY_VISION_PROFILE_5
            }?.let {
                videoFormatsList.add(VideoFormat.HevcDolbyVision5)
            }

            // This check uses the decoder's name prefix, not its profile levels.
            if (decoderName.startsWith("dvhe.20")) {
                videoFormatsList.add(VideoFormat.HevcDolbyVision20)
            }
        }
    }

    @OptIn(UnstableApi::class)
    suspend fun getSupportedVideoFormats(): List<VideoFormat> = withContext(Dispatchers.IO) {
        val videoCodecs = DecodersInfo.videoDecoders

        // A set merges formats reported by several decoders into one entry and keeps the order in
        // which they were first added.
        val videoFormatsList = mutableSetOf<VideoFormat>()
        val hdrTypes = getSupportedHdrTypes()
        for (decoder in videoCodecs) {
            // Only mime types whose decoder supports secure playback are considered.
            val capabilitiesList = decoder.supportedTypes.mapNotNull { mimeType ->
                getDecoderCapabilitiesSafe(decoder, mimeType)?.takeIf {
                    it.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)
                }?.let {
                    mimeType to it
                }
            }

            for ((mimeType, capabilities) in capabilitiesList) {
                when (mimeType) {
                    // For HEVC, SDR is always added, while HDR10 and HDR10+ depend only on the
                    // display's reported HDR types and not on decoder profiles.
                    MimeTypes.VIDEO_H265 -> {
                        if (hdrTypes.contains(HdrTypes.HDR10)) {
                            videoFormatsList += VideoFormat.HevcHdr10
                        }
                        if (hdrTypes.contains(HdrTypes.HDR10_PLUS)) {
                            videoFormatsList += VideoFormat.HevcHdr10Plus
                        }
                        videoFormatsList += VideoFormat.HevcSdr
                    }

                    MimeTypes.VIDEO_H264 -> {
                        videoFormatsList += VideoFormat.AvcSdr
                    }

                    MimeTypes.VIDEO_DOLBY_VISION -> {
                        determineDolbySupport(
                            hdrTypes,
                            videoFormatsList,
                            capabilities,
                            decoder.name
                        )
                    }

                    MimeTypes.VIDEO_VP9 -> {
                        videoFormatsList += VideoFormat.Vp9
                    }

                    // For AV1, exactly one format is added: HDR10 when the display reports HDR10,
                    // otherwise SDR.
                    MimeTypes.VIDEO_AV1 -> {
                        if (hdrTypes.contains(HdrTypes.HDR10)) {
                            videoFormatsList += VideoFormat.Av1Hdr10
                        } else {
                            videoFormatsList += VideoFormat.Av1Sdr
                        }
                    }
                }
            }
        }

        // Ensures the caller never receives an empty list.
        if (videoFormatsList.isEmpty()) {
            videoFormatsList += VideoFormat.Unknown
        }

        return@withContext videoFormatsList.toList()
    }

    private fun getSupportedHdrTypes(): List<HdrTypes> {
        val display = run {
            // API 30 and above take the display from a UI context; older versions use the
            // deprecated default display of the window manager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.getUiContext().display
            } else {
                @Suppress("DEPRECATION")
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            }
        }

        val supportedHdrTypes = getSupportedHdrTypes(display)

        // Absent types become null and are filtered out, and the order is fixed. For example, a
        // display that reports HDR10 and Dolby Vision gives [DOLBY_VISION, HDR10].
        return arrayOf(
            HdrTypes.DOLBY_VISION.takeIf { Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION in supportedHdrTypes },
            HdrTypes.HDR10.takeIf { Display.HdrCapabilities.HDR_TYPE_HDR10 in supportedHdrTypes },
            HdrTypes.HDR10_PLUS.takeIf {
                // The HDR10+ constant exists only from API 29 (Q), so older versions never report
                // HDR10_PLUS.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS in supportedHdrTypes
            }
        ).filterNotNull()
    }

    private fun getSupportedHdrTypes(display: Display): IntArray {
        // API 34 and above read the HDR types from the current display mode; older versions use
        // the deprecated HdrCapabilities, where null means no HDR types.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return display.mode.supportedHdrTypes
        } else {
            @Suppress("DEPRECATION")
            return display.hdrCapabilities?.supportedHdrTypes ?: intArrayOf()
        }
    }

    companion object {
        private const val DOLBY_VISION_PROFILE_8 =
            MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvheSt

        private const val DOLBY_VISION_PROFILE_5 =
            MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvheStn
    }
}
