/*
 * Answers the streaming SDK's questions about device media capabilities. Codec and audio support
 * come from the decoder list, which is read once per provider. DRM and HDCP levels open a new
 * Widevine MediaDrm on each call and fall back to level3 or unknown when any exception is thrown.
 * HDR types come from the default display.
 */
package unnamed

import android.app.Application
import android.media.MediaCodecList
import android.media.MediaDrm
import android.view.Display
import android.hardware.display.DisplayManager
import androidx.media3.common.C
import com.evtetec.dmp.internal.pcs.PcsResponse
import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel
import com.jalnovo.sdk.media.HdcpSecurityLevel
import com.jalnovo.sdk.media.HdrType
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.media.SlugDuration
import com.jalnovo.sdk.media.SupportedCodec

/**
 * The app's media module (`MediaCapabilitiesFactory`): the device's media capabilities that the
 * streaming SDK's session is created with (`SessionProvider2`), read from the device's decoders,
 * its Widevine DRM and its default display.
 */
class MediaModule {

    /**
     * Each call makes a new provider, so the lazy decoder set is cached per provider.
     */
    fun provideMediaCapabilities(application: Application): MediaCapabilitiesProvider = DeviceMediaCapabilities(application)

    private class DeviceMediaCapabilities(private val application: Application) : MediaCapabilitiesProvider {

        // Holds the lowercased MIME types of all decoders, with encoders filtered out; the
        // membership checks below compare against these lowercase strings.
        private val decoderTypes: Set<String> by lazy {
            MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.filterNot { it.isEncoder }
                .flatMap { it.supportedTypes.asList() }.map { it.lowercase() }.toSet()
        }

        // DTS:X and Atmos count as supported when any decoder lists the MIME type; no profile or
        // level is checked.
        override fun supportsDTSX(): Boolean = "audio/vnd.dts.uhd" in decoderTypes

        override fun supportsAtmos(): Boolean = "audio/eac3-joc" in decoderTypes

        // True only when at least two of the three tracked codecs have decoders; for example, AVC
        // plus HEVC gives size 2, so the result is true.
        override fun supportsMultiCodecMultiVariant(): Boolean = getSupportedCodecs().size > 1

        override fun getSupportedCodecs(): List<SupportedCodec> = listOfNotNull(
            SupportedCodec.h264.takeIf { "video/avc" in decoderTypes },
            SupportedCodec.h265.takeIf { "video/hevc" in decoderTypes },
            SupportedCodec.vp9.takeIf { "video/x-vnd.on2.vp9" in decoderTypes },
        )

        /** L1 only when the device's Widevine says so; a device without Widevine counts as L3. */
        override fun getWidevineSecurityLevel(): WidevineSecurityLevel = try {
            // use closes the MediaDrm after the read; L2 or any other reply also maps to level3.
            MediaDrm(C.WIDEVINE_UUID).use { if (it.getPropertyString("securityLevel") == "L1") WidevineSecurityLevel.level1 else WidevineSecurityLevel.level3 }
        } catch (e: Exception) {
            WidevineSecurityLevel.level3
        }

        override fun getHdcpSecurityLevel(): HdcpSecurityLevel = try {
            MediaDrm(C.WIDEVINE_UUID).use {
                // HDCP_V1 maps to basic, and every other defined level, including
                // HDCP_NO_DIGITAL_OUTPUT, falls to enhanced.
                when (it.connectedHdcpLevel) {
                    MediaDrm.HDCP_NONE -> HdcpSecurityLevel.none
                    MediaDrm.HDCP_V1 -> HdcpSecurityLevel.basic
                    MediaDrm.HDCP_LEVEL_UNKNOWN -> HdcpSecurityLevel.unknown
                    else -> HdcpSecurityLevel.enhanced
                }
            }
        } catch (e: Exception) {
            HdcpSecurityLevel.unknown
        }

        override fun getSupportedHdrTypes(): List<HdrType> {
            // Without a DisplayManager or default display, the array is empty and so is the
            // result.
            val display = application.getSystemService(DisplayManager::class.java)?.getDisplay(Display.DEFAULT_DISPLAY)
            @Suppress("DEPRECATION")
            val types = display?.hdrCapabilities?.supportedHdrTypes ?: IntArray(0)
            // Only Dolby Vision and HDR10 are reported; other display HDR types are dropped.
            return listOfNotNull(
                HdrType.DOLBY_VISION.takeIf { Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION in types },
                HdrType.HDR10.takeIf { Display.HdrCapabilities.HDR_TYPE_HDR10 in types },
            )
        }

        /** The player's default slug (its configuration's when it names none). */
        override fun getSlugDuration(): SlugDuration = PcsResponse.DEFAULT_SLUG_DURATION
    }
}
