/*
 * Answers audio encoding and spatialization capability questions by reading the active output
 * device that a MediaRouteObserver keeps current. Every query reads the device afresh through
 * currentOutputDevice, so answers follow route changes without caching. The combined supports
 * checks join the playback device's own decoders with the output device's encodings, and
 * supportsFormat chooses one of them from a Format's mime type. One shared instance lives in the
 * companion object: getInstance creates it lazily, and release frees the observer on the main
 * thread before dropping it.
 */
package com.evtetec.dmp.internal.capabilities

import android.content.Context
import android.media.Spatializer
import android.os.Build
import androidx.media3.common.C
import androidx.media3.common.Format
import com.evtetec.dmp.capabilities.AdvancedAudioCapabilities
import com.evtetec.dmp.capabilities.OutputDevice
import com.evtetec.dmp.internal.capabilities.mediaroute.ActiveOutputDevice
import com.evtetec.dmp.internal.capabilities.mediaroute.MediaRouteObserver
import com.evtetec.dmp.internal.capabilities.mediaroute.mapMimeTypeToEncoding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LogLevel2
import unnamed.LogTags
import unnamed.Logger2

/**
 * Provides the advanced audio capabilities of the current playback device and the output device
 *  it is routed to, as reported by a [MediaRouteObserver].
 *
 * A single instance is shared through [getInstance] until it is released.
 */
internal class AdvanceAudioCapabilitiesProvider private constructor(
    context: Context,
) : AdvancedAudioCapabilities {

    /**
     * The observer is created with the provider and owned by it; release() is what frees it.
     */
    private val mediaRouteObserver = MediaRouteObserver(context)

    override fun currentOutputDevice(): OutputDevice = currentOutputDevice

    override fun currentOutputDeviceDebugInfo(): String = mediaRouteObserver.activeOutputDevice.toString()

    val activeOutputDeviceFlow = mediaRouteObserver.activeOutputDeviceFlow

    override fun deviceSupportsAtmosNative(): Boolean =
        currentOutputDevice.hasOnboardDecoderForEncoding(C.ENCODING_E_AC3_JOC)

    override fun deviceSupportsDtsXNative(): Boolean =
        currentOutputDevice.hasOnboardDecoderForEncoding(C.ENCODING_DTS_UHD_P2)

    override fun deviceSupportsEAC3Native(): Boolean =
        currentOutputDevice.hasOnboardDecoderForEncoding(C.ENCODING_E_AC3)

    /**
     * Computed on every access with no backing field, so each capability check sees the route that
     * is active at that moment.
     */
    val currentOutputDevice: ActiveOutputDevice
        get() = mediaRouteObserver.activeOutputDevice

    override fun deviceSupportsSpatialization(): Boolean {
        // The Spatializer queries need API 32 (S_V2); on older versions the method always returns
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            val spatializer = mediaRouteObserver.getSpatializer()
            val isSpatializerDeviceSupported =
                spatializer.immersiveAudioLevel != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE
            val level = LogLevel2.DEBUG
            // The debug message is built only when logging is on and at least one logger accepts
            // DEBUG for the spatializer's tag; onLog runs once before the message goes to each of
            // those loggers.
            if (Logger2.isLoggingEnabled()) {
                val tag = LogTags.tagOf(spatializer)
                val loggers = Logger2.loggers().filter { it.isLoggable(level, tag) }
                if (loggers.isNotEmpty()) {
                    Logger2.onLog()
                    val message = """
                    Spatialization availability:
                    Device support: $isSpatializerDeviceSupported
                    Routed audio device support: ${spatializer.isAvailable}
                    Enabled: ${spatializer.isEnabled}
                    """.trimIndent()
                    for (logger in loggers) {
                        logger.log(level, tag, message)
                    }
                }
            }
            // All three must hold: the device's immersive level is not NONE, the current route can
            // be spatialized, and spatialization is enabled.
            if (isSpatializerDeviceSupported && spatializer.isAvailable && spatializer.isEnabled) {
                return true
            }
        }
        return false
    }

    override fun doesHDMIEncodingsContainAtmos(): Boolean = currentOutputDevice.doesHDMIEncodingsContain("atmos")

    /**
     * Takes the first entry of channelCounts as the maximum, and gives 0 when the list is empty.
     */
    override fun maxChannelCount(): Int = currentOutputDevice.channelCounts.firstOrNull() ?: 0

    /**
     * Atmos counts as supported either through the E-AC-3 JOC encoding or when the HDMI encodings
     * contain the text "atmos".
     */
    override fun outputDeviceSupportsAtmos(): Boolean =
        currentOutputDevice.supportsEncoding(C.ENCODING_E_AC3_JOC) || doesHDMIEncodingsContainAtmos()

    override fun outputDeviceSupportsDtsX(): Boolean = currentOutputDevice.supportsEncoding(C.ENCODING_DTS_UHD_P2)

    override fun outputDeviceSupportsEAC3(): Boolean = currentOutputDevice.supportsEncoding(C.ENCODING_E_AC3)

    /**
     * Switches to Main.immediate, then releases the observer before clearing the singleton, so the
     * next getInstance builds a new provider with a new observer.
     */
    internal suspend fun release() = withContext(Dispatchers.Main.immediate) {
        mediaRouteObserver.release()
        clearInstance()
    }

    /**
     * If the active device is passthrough we use the
     * output device's supported encodings
     * Otherwise we use the device support with the output
     * capabilities
     */
    override fun supportsAtmos(): Boolean = if (currentOutputDevice.outputTypeIsPassthrough()) {
        outputDeviceSupportsAtmos()
    } else {
        deviceSupportsAtmosNative() || outputDeviceSupportsAtmos()
    }

    override fun supportsDtsX(): Boolean = deviceSupportsDtsXNative() || outputDeviceSupportsDtsX()

    override fun supportsEAC3(): Boolean = if (currentOutputDevice.outputTypeIsPassthrough()) {
        outputDeviceSupportsEAC3()
    } else {
        deviceSupportsEAC3Native() || outputDeviceSupportsEAC3()
    }

    /**
     * A null mime type, or one that maps to none of the three encodings, falls to else and counts
     * as supported.
     */
    fun supportsFormat(format: Format) = when (format.sampleMimeType?.mapMimeTypeToEncoding()) {
        C.ENCODING_DTS_UHD_P2 -> supportsDtsX()
        C.ENCODING_E_AC3_JOC -> supportsAtmos()
        C.ENCODING_E_AC3 -> supportsEAC3()
        else -> true
    }

    companion object {

        /**
         * Only drops the reference and leaves the observer alone; release() does both.
         */
        fun clearInstance() {
            synchronized(this) {
                INSTANCE = null
            }
        }

        /**
         * Uses double-checked locking, so the Context passed on later calls is ignored while an
         * instance exists.
         */
        fun getInstance(context: Context): AdvanceAudioCapabilitiesProvider {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AdvanceAudioCapabilitiesProvider(context).also {
                    INSTANCE = it
                }
            }
        }

        /**
         * Volatile lets the unlocked first read in getInstance see an instance that another thread
         * fully published.
         */
        @Volatile
        private var INSTANCE: AdvanceAudioCapabilitiesProvider? = null

    }
}
