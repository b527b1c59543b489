package com.evtetec.dmp.internal.capabilities.mediaroute

import android.media.MediaCodecInfo
import com.evtetec.dmp.capabilities.OutputDevice

/**
 * The audio output device playback is routed to, as [MediaRouteObserver] reads it: the selected
 * route, the routed device's type (0 when none was resolved), the system's encoded surround
 * setting, the onboard decoders of encoded surround, the device's encodings (the DTS and Dolby
 * ones apart), its channel counts and the HDMI encodings the platform reports.
 */
data class ActiveOutputDevice(
    val routeInfo: MediaRouteInfo = MediaRouteInfo(),
    val type: Int = 0,
    val encodedSurroundMode: Int = MediaRouteObserver.UNKNOWN,
    val onboardDecoders: List<MediaCodecInfo> = emptyList(),
    val hdmiEncodingsCodes: Set<Int> = emptySet(),
    val encodingsCodes: Set<Int> = emptySet(),
    val channelCounts: Set<Int> = emptySet(),
    val hdmiEncodings: String? = null,
) : OutputDevice {

    /** True when an onboard decoder takes a MIME type of this encoding. */
    fun hasOnboardDecoderForEncoding(encoding: Int): Boolean =
        onboardDecoders.any { codec -> codec.supportedTypes.any { it.mapMimeTypeToEncoding() == encoding } }

    /** True when the routed device reports this encoding. */
    fun supportsEncoding(encoding: Int): Boolean = encoding in encodingsCodes

    /** True when the platform's HDMI encodings name this one (e.g. "atmos"). */
    fun doesHDMIEncodingsContain(encoding: String): Boolean = hdmiEncodings?.contains(encoding) == true

    /**
     * True when the audio is passed on encoded: routed to an HDMI device while the system does not
     * refuse encoded surround output.
     */
    fun outputTypeIsPassthrough(): Boolean =
        type in MediaRouteObserver.hdmiDevice &&
            encodedSurroundMode != MediaRouteObserver.ENCODED_SURROUND_OUTPUT_NEVER
}
