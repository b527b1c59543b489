/*
 * Keeps a StateFlow of media capabilities that starts as MediaCapabilitiesInfo.Undetermined and is
 * filled in piece by piece after initialize() is called. initialize() refreshes the decoder list
 * and then starts three child coroutines in the service scope. One follows the active audio output
 * device and recomputes the audio formats on each change, one reads the display resolutions, and
 * one reads the video formats. Each child copies only its own field into the current info, and the
 * setter passes any changed value to the flow that get() exposes. release() cancels this work and
 * releases the audio evaluator if one was assigned.
 */
package com.evtetec.dmp.internal.capabilities

import android.app.Application
import com.evtetec.dmp.AudioFormat
import com.evtetec.dmp.MediaCapabilitiesInfo
import com.evtetec.dmp.internal.capabilities.util.DecodersInfo
import com.evtetec.dmp.internal.capabilities.util.DisplayResolutionEvaluator
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import unnamed.LogLevel2
import unnamed.LogTags
import unnamed.Logger2

/**
 * Provider that queries the capability evaluators (audio output, display resolution and video formats)
 * and updates the media capabilities accordingly.
 */
class MediaCapabilitiesInfoProvider(
    private val application: Application,
    private val serviceScope: CoroutineScope
) : Provider<StateFlow<MediaCapabilitiesInfo>> {
    private lateinit var advanceAudioFormatEvaluator: AdvanceAudioCapabilitiesProvider
    private var initializeJob: Job? = null
    private val videoFormatsEvaluator = VideoFormatsEvaluator(application)
    private var currentMediaCapabilitiesInfo = MediaCapabilitiesInfo.Undetermined
        /**
         * The initializer above skips this setter, so the setter never touches
         * mediaCapabilitiesFlow, which is declared below and not yet set while this property
         * initializes.
         */
        private set(value) {
            if (field == value) return
            mediaCapabilitiesFlow.value = value
            field = value
        }
    /**
     * Starts from the current value, so the flow and the field match before any update.
     */
    private val mediaCapabilitiesFlow = MutableStateFlow(currentMediaCapabilitiesInfo)

    /**
     * Needs advanceAudioFormatEvaluator to be assigned first. The order is fixed: for example, a
     * device with only EAC3 gives [Eac3Stereo, Eac3FiveDotOne, Eac3SevenDotOne, AacStereo].
     */
    private fun getSupportedAudioFormats(): List<AudioFormat> = mutableListOf<AudioFormat>().apply {
        if (advanceAudioFormatEvaluator.supportsEAC3()) {
            add(AudioFormat.Eac3Stereo)
            add(AudioFormat.Eac3FiveDotOne)
            add(AudioFormat.Eac3SevenDotOne)
        }

        if (advanceAudioFormatEvaluator.supportsAtmos()) {
            add(AudioFormat.Eac3Atmos)
        }

        if (advanceAudioFormatEvaluator.supportsDtsX()) {
            add(AudioFormat.DtsX)
        }

        // AudioFormat.AacStereo is always reported as supported.
        add(AudioFormat.AacStereo)
    }

    /**
     * Returns a read-only view, so callers can observe the flow but cannot set it.
     */
    override fun get() = mediaCapabilitiesFlow.asStateFlow()

    fun initialize() {
        // The three children below start only after refreshDecoders() returns, and cancelling this
        // job also cancels them.
        initializeJob = serviceScope.launch {
            DecodersInfo.refreshDecoders()

            launch {
                // Reading this property before this assignment runs throws, so
                // getSupportedAudioFormats() depends on it; release() checks it first.
                advanceAudioFormatEvaluator = AdvanceAudioCapabilitiesProvider.getInstance(application)

                // Devices reporting type 0 are skipped.
                advanceAudioFormatEvaluator.activeOutputDeviceFlow.filter { it.type != 0 }.collect { device ->
                    val audioFormats = withContext(Dispatchers.Default) {
                        // Runs the capability queries on the Default dispatcher rather than the
                        // scope's own dispatcher.
                        getSupportedAudioFormats()
                    }
                    // Logs only when Logger2 is installed and at least one logger accepts VERBOSE
                    // for this tag; beforeLog() runs once before those loggers.
                    val priority = LogLevel2.VERBOSE
                    if (Logger2.isInstalled()) {
                        val tag = LogTags.tagOf(this)
                        val loggers = Logger2.loggers().filter { it.isLoggable(priority, tag) }
                        if (loggers.isNotEmpty()) {
                            Logger2.beforeLog()
                            val message = "Active audio output device changed: $device"
                            loggers.forEach { it.log(priority, tag, message) }
                        }
                    }

                    // Replacing only audioFormats keeps the resolutions and video formats that the
                    // other children set.
                    currentMediaCapabilitiesInfo = currentMediaCapabilitiesInfo.copy(audioFormats = audioFormats)
                }
            }

            launch {
                val supportedResolutions = DisplayResolutionEvaluator.getDeviceDisplaySupportedResolutions(application)
                currentMediaCapabilitiesInfo = currentMediaCapabilitiesInfo.copy(videoResolutions = supportedResolutions)
            }

            launch {
                val videoFormats = videoFormatsEvaluator.getSupportedVideoFormats()
                currentMediaCapabilitiesInfo = currentMediaCapabilitiesInfo.copy(videoFormats = videoFormats)
            }
        }
    }

    fun release() {
        // An initialization still running is cancelled, so it cannot assign an evaluator that
        // nothing would release.
        initializeJob?.cancel()
        // Runs as a new coroutine, so the evaluator check happens after this method returns.
        serviceScope.launch {
            if (::advanceAudioFormatEvaluator.isInitialized) {
                advanceAudioFormatEvaluator.release()
            }
        }
    }
}
