/*
 * Tracks the device that audio is currently routed to and publishes its output capabilities as
 * ActiveOutputDevice values. MediaRouter and AudioDeviceCallback events write a cause string into
 * routeUpdaterFlow, and an io coroutine samples that flow every 500 ms and calls updateRoute,
 * which queues each update behind the previous one. An update reads the selected route on the main
 * thread and finds the routed device with a temporary AudioTrack, or by device type if that fails.
 * It then gathers encodings, channel counts, the surround setting, Amazon HDMI encodings and
 * onboard surround decoders, stores a changed result and emits it; release unregisters both
 * callbacks and cancels both scopes.
 */
package com.evtetec.dmp.internal.capabilities.mediaroute

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaCodecInfo
import android.media.Spatializer
import android.os.Build
import android.provider.Settings
import androidx.annotation.MainThread
import androidx.annotation.RequiresApi
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.evtetec.dmp.internal.capabilities.util.DecodersInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DefaultDispatcher
import unnamed.LogLevel2
import unnamed.LogTags
import unnamed.Logger2
import unnamed.StackTraces

/**
 * This class observes route updates and parses the new active audio route details
 *
 * The active audio route details are stored in _activeOutputDeviceFlow flow.
 *
 * In order to report the details it observes [android.media.AudioDeviceCallback] and
 * [androidx.mediarouter.media.MediaRouter.Callback] callbacks.
 *
 * Update requests are throttled by [ACTIVE_DEVICE_DEBOUNCE_MS] before the route details are
 * read again.
 */
class MediaRouteObserver(context: Context) {

    /**
     * Runs the sampling collector and the chained route updates, so cancelling it in release stops
     * any further update.
     */
    private val ioScope = CoroutineScope(DefaultDispatcher.io())
    /**
     * Used for work that must touch MediaRouter, such as the initial route read and callback
     * registration.
     */
    private val mainScope = CoroutineScope(DefaultDispatcher.main())
    /**
     * Holds the most recently launched update; the next update joins it first, so updates finish
     * in the order they were started.
     */
    private var routeUpdateJob: Job? = null
    /**
     * Kept only so release can unregister the callback; it stays null until the main-scope
     * registration in setupCallbacks has run.
     */
    private var registeredAudioDeviceCallback: AudioDeviceCallback? = null

    /**
     * MediaRouter must be created and used on the main thread, which is why every read goes
     * through mainScope or withContext(main).
     */
    @get:MainThread
    private val mediaRouter: MediaRouter by lazy { createMediaRouter(context) }

    /**
     * Created once and reused for every routing probe; a null builder makes requestAudioRouteInfo
     * return null, and the caller then uses fallbackRouteDetection.
     */
    private val basicAudioTrackBuilder: AudioTrack.Builder? by lazy {
        createBasicAudioTrackBuilder()
    }

    // Keywords that mark a codec as able to output ENCODED SURROUND. Every Media Codec Info
    // gets its supportedTypes array compared to these keywords.
    private val pattern = Regex(pattern = "(/e?ac3)|(\\.dolby)|(\\.dts)")

    /**
     * Flow to allow to throttle update request, it contains the cause to trigger an update.
     */
    private val routeUpdaterFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Used for device queries, HDMI parameters, callback registration and the spatializer.
     */
    @get:RequiresApi(Build.VERSION_CODES.M)
    private val audioManager: AudioManager by lazy { getAudioService(context) }

    private val contentResolver: ContentResolver by lazy { resolveContentResolver(context) }

    /**
     * Callback that observes [MediaRouter] changes and update [routeUpdaterFlow] with the cause as
     * value.
     */
    private val callback = object : MediaRouter.Callback() {
        // Each MediaRouter event only records a cause; the actual reading of the route happens
        // later in the sampled collector.
        override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
            routeUpdaterFlow.value = "MediaRouter::Added"
        }

        override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
            routeUpdaterFlow.value = "MediaRouter::Changed"
        }

        override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
            routeUpdaterFlow.value = "MediaRouter::Removed"
        }

        override fun onRouteSelected(
            router: MediaRouter,
            route: MediaRouter.RouteInfo,
            reason: Int,
        ) {
            routeUpdaterFlow.value = "MediaRouter::Selected"
        }
    }

    /**
     * Localized system names for the default route; fallbackRouteDetection compares route names
     * against them to tell an HDMI default route from a headphone one.
     */
    private val labelHDMI by lazy { getDefaultHdmiName(context) }
    private val labelHeadphones by lazy { getDefaultHeadphonesName(context) }

    /**
     * Written only by the init block and by updateRoute, and compared with each new result to
     * decide whether to emit.
     */
    var activeOutputDevice = ActiveOutputDevice()
        private set

    /**
     * Seeded with the default ActiveOutputDevice() before init runs, so the init block's
     * assignment to activeOutputDevice is not emitted; the first emission comes from updateRoute.
     */
    private val _activeOutputDeviceFlow = MutableStateFlow(activeOutputDevice)

    /**
     * Notifies device details changes
     */
    val activeOutputDeviceFlow: Flow<ActiveOutputDevice> = _activeOutputDeviceFlow

    /**
     * Properties above are already initialized here, so the callbacks and the collector can safely
     * write to and read routeUpdaterFlow.
     */
    init {
        mainScope.launch {
            activeOutputDevice =
                ActiveOutputDevice(mediaRouter.selectedRoute.toMediaRouteInfo())
        }
        setupCallbacks()
        ioScope.launch { observeRouteUpdateRequests() }
    }

    /**
     * Picks an output device that matches the kind of the given route, used when the routed
     * device can't be resolved.
     */
    private fun fallbackRouteDetection(info: MediaRouteInfo): AudioDeviceInfo? {
        // Branches are tried in order, so a speaker route wins even if it is also the default
        // route; a route that fits none yields null and the output type becomes 0.
        return when {
            info.isDeviceSpeaker -> {
                val audioOutputDevices = getAudioOutputDevices()
                audioOutputDevices.firstOrNull {
                    it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                }
            }
            // An HDMI default route is recognized only by its name matching the system HDMI label,
            // then the first HDMI, ARC or eARC output is taken.
            info.isDefault && info.name == labelHDMI -> {
                val audioOutputDevices = getAudioOutputDevices()
                audioOutputDevices.firstOrNull { it.type in hdmiDevice }
            }
            info.isBluetooth -> {
                val audioOutputDevices = getAudioOutputDevices()
                audioOutputDevices.firstOrNull {
                    // A Bluetooth device must match both a Bluetooth type and the route name, so
                    // two A2DP sinks are told apart by product name.
                    it.type in bluetoothSpeaker && it.productName == info.name
                }
            }
            info.isDefault && info.name == labelHeadphones -> {
                val audioOutputDevices = getAudioOutputDevices()
                audioOutputDevices.firstOrNull { it.type in wiredHeadphones }
            }
            else -> {
                null
            }
        }
    }

    /**
     * For API 24 or higher only, return the list of [AudioDeviceInfo] that output audio
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun getAudioOutputDevices(): Array<AudioDeviceInfo> {
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
    }

    /**
     * Returns null on any brand other than Amazon, so ActiveOutputDevice receives no HDMI encoding
     * string there.
     */
    private fun getHDMIEncodingsForFireTvOs6OrHigher(): String? {
        return if (isFireTvOs6OrHigher()) {
            val hdmiEncodings = audioManager.getParameters(HDMI_ENCODINGS)
            val amazonPlatformCapabilities =
                Settings.Global.getString(
                    contentResolver,
                    AMAZON_GLOBAL_AUDIO_SETTINGS,
                )
            // True only when the platform settings string exists and lacks the Atmos
            // "enabled":true marker; a missing setting leaves Atmos untouched.
            val disableAtmos =
                amazonPlatformCapabilities?.contains(
                    "$ENCODING_ATMOS\":{\"enabled\":true,",
                ) == false
            return if (hdmiEncodings.contains(ENCODING_ATMOS) && disableAtmos) {
                // For example, "ac3,eac3,atmos" with Atmos not enabled becomes "ac3,eac3," since
                // only the keyword itself is removed.
                hdmiEncodings.replace(ENCODING_ATMOS, "")
            } else {
                hdmiEncodings
            }
        } else {
            null
        }
    }

    /**
     * Returns the audio decoders that support one of the encoded surround types
     */
    private fun getOnboardDecoders(): List<MediaCodecInfo> {
        // A decoder qualifies if any of its MIME types matches, e.g. "audio/eac3" via /e?ac3,
        // "audio/vnd.dolby.mlp" via .dolby, or "audio/vnd.dts" via .dts; "audio/mp4a-latm" does
        // not.
        return DecodersInfo.audioDecoders.filter { codec ->
            codec.supportedTypes.any {
                pattern.containsMatchIn(it)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private suspend fun getOutputDevice(routeInfo: MediaRouteInfo): ActiveOutputDevice {
        // The routed device from a real AudioTrack is preferred; type-based matching is used only
        // when that probe yields null.
        val info = requestAudioRouteInfo() ?: fallbackRouteDetection(routeInfo)
        val outputDeviceType = info?.type ?: 0
        // from AudioManager getParameters(key: HDMI_ENCODINGS)
        val hdmiEncodings = getHDMIEncodingsForFireTvOs6OrHigher()
        val encodingsCodes = info?.encodings?.toSet() ?: mutableSetOf<Int>()
        // Keeps only the Dolby and DTS codes in the device's own order, e.g. device encodings
        // [PCM_16BIT, AC3, E_AC3] give {AC3, E_AC3}.
        val hdmiEncodingsCodes =
            encodingsCodes.filterTo(LinkedHashSet<Int>()) { it in (allEncodings) }
        val channelCounts = info?.channelCounts?.toSet() ?: mutableSetOf<Int>()
        // Reads the system encoded-surround setting, which is compared against the
        // ENCODED_SURROUND_OUTPUT_* values; UNKNOWN (-1) is returned when the setting is absent.
        val encodedSurroundMode =
            Settings.Global.getInt(contentResolver, ANDROID_GLOBAL_AUDIO_SETTINGS, UNKNOWN)
        return ActiveOutputDevice(
            routeInfo,
            outputDeviceType,
            encodedSurroundMode,
            getOnboardDecoders(),
            hdmiEncodingsCodes,
            encodingsCodes,
            channelCounts,
            hdmiEncodings,
        )
    }

    /**
     * Decided only by Build.BRAND being exactly "Amazon", compared case-sensitively.
     */
    private fun isFireTvOs6OrHigher(): Boolean {
        return android.os.Build.BRAND == "Amazon"
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private suspend fun observeRouteUpdateRequests() {
        // sample emits at most the latest cause per 500 ms period; e.g. Added at 100 ms and
        // Changed at 300 ms give one update with "MediaRouter::Changed".
        routeUpdaterFlow.sample(ACTIVE_DEVICE_DEBOUNCE_MS).collect {
            updateRoute(cause = it)
            // Resetting the cause lets a later request with the same cause emit again.
            routeUpdaterFlow.compareAndSet(it, "")
        }
    }

    /**
     * Builds a temporary [AudioTrack] to read the device the audio is currently routed to.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private suspend fun requestAudioRouteInfo(): AudioDeviceInfo? {
        // The probe runs off the main thread, and the track is released right after its routed
        // device is read.
        return withContext(DefaultDispatcher.default()) {
            try {
                val build = basicAudioTrackBuilder?.build()
                val lRoutedDevice = build?.routedDevice
                build?.release()
                lRoutedDevice
            } catch (e: Exception) {
                // A failed probe is logged as a warning and turned into null, so getOutputDevice
                // continues with the fallback instead of failing.
                val level = LogLevel2.WARN
                if (Logger2.isInstalled()) {
                    val tag = LogTags.tagFor(this)
                    val eligible = Logger2.loggers().filter { logger ->
                        logger.isLoggable(level, tag)
                    }
                    if (eligible.isNotEmpty()) {
                        Logger2.beginDispatch()
                        val message = "Audio track routed device lookup failed" +
                            (StackTraces.format(e) ?: "")
                        eligible.forEach { logger -> logger.log(level, tag, message) }
                    }
                }
                null
            }
        }
    }

    /**
     * Setup [MediaRouter.Callback] callback and [AudioDeviceCallback]
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun setupCallbacks() {
        mainScope.launch {
            // Route changes reported by the MediaRouter and audio device changes reported by
            // the AudioManager both request a route update.
            mediaRouter.addCallback(
                MediaRouteSelector.EMPTY,
                callback,
                MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS,
            )
            val audioDeviceCallback = object : AudioDeviceCallback() {
                override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
                    routeUpdaterFlow.value = "AudioManager::onAudioDevicesAdded"
                }

                override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
                    routeUpdaterFlow.value = "AudioManager::onAudioDevicesRemoved"
                }
            }
            // A null handler makes the AudioManager deliver these callbacks on the main looper.
            audioManager.registerAudioDeviceCallback(audioDeviceCallback, null)
            registeredAudioDeviceCallback = audioDeviceCallback
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun updateRoute(cause: String) {
        val previousJob = routeUpdateJob
        // Each update is launched as a new job that first waits for the previous one, so a slow
        // probe cannot let an older result overwrite a newer one.
        routeUpdateJob = ioScope.launch {
            previousJob?.join()
            // The selected route is read on main because MediaRouter requires it; the device probe
            // then continues on io.
            val routeInfo = withContext(DefaultDispatcher.main()) {
                mediaRouter.selectedRoute.toMediaRouteInfo()
            }
            val it = getOutputDevice(routeInfo)
            // Equal results are dropped, so repeated events for an unchanged route cause neither a
            // log entry nor an emission.
            if (activeOutputDevice != it) {
                val level = LogLevel2.VERBOSE
                if (Logger2.isInstalled()) {
                    val tag = LogTags.tagFor(this)
                    val eligible = Logger2.loggers().filter { logger ->
                        logger.isLoggable(level, tag)
                    }
                    if (eligible.isNotEmpty()) {
                        Logger2.beginDispatch()
                        val message = "updateRoute() : cause: $cause"
                        eligible.forEach { logger -> logger.log(level, tag, message) }
                    }
                }
                activeOutputDevice = it
                _activeOutputDeviceFlow.emit(activeOutputDevice)
            }
        }
    }

    /**
     * AudioManager.getSpatializer exists only from API 32, hence the S_V2 requirement on callers.
     */
    @RequiresApi(Build.VERSION_CODES.S_V2)
    fun getSpatializer(): Spatializer {
        return audioManager.spatializer
    }

    /**
     * Release object resources
     */
    fun release() {
        // Removes the MediaRouter and audio device callbacks and cancels pending io and main
        // work, which stops throttled updates.
        mediaRouter.removeCallback(callback)
        // Unregisters only if setupCallbacks has already registered the callback.
        registeredAudioDeviceCallback?.let { audioManager.unregisterAudioDeviceCallback(it) }
        registeredAudioDeviceCallback = null
        // Cancelling both scopes ends the sampling collector and any queued updates.
        ioScope.cancel()
        mainScope.cancel()
    }

    companion object {
        /**
         * Period of the sample operator in observeRouteUpdateRequests, not a debounce: one update
         * runs per 500 ms window at most.
         */
        private const val ACTIVE_DEVICE_DEBOUNCE_MS = 500L

        /**
         * Settings.Global key read as an int in getOutputDevice; the four
         * ENCODED_SURROUND_OUTPUT_* constants below are the values compared against it.
         */
        const val ANDROID_GLOBAL_AUDIO_SETTINGS = "encoded_surround_output"

        /**
         * Settings.Global string key whose content is searched for the Atmos enabled marker.
         */
        const val AMAZON_GLOBAL_AUDIO_SETTINGS = "audio_platform_capabilities"

        const val ENCODING_ATMOS = "atmos"
        const val UNKNOWN = -1
        const val ENCODED_SURROUND_OUTPUT_AUTO = 0
        const val ENCODED_SURROUND_OUTPUT_NEVER = 1
        const val ENCODED_SURROUND_OUTPUT_ALWAYS = 2
        const val ENCODED_SURROUND_OUTPUT_MANUAL = 3

        /**
         * Key passed to AudioManager.getParameters on Amazon devices.
         */
        const val HDMI_ENCODINGS = "hdmi_encodings"

        // DTS ENCODINGS
        const val DTS = AudioFormat.ENCODING_DTS // 7
        const val DTS_HD = AudioFormat.ENCODING_DTS_HD // 8
        const val DTS_HD_MA = AudioFormat.ENCODING_DTS_HD_MA // 29
        const val DTS_UHD_P1 = AudioFormat.ENCODING_DTS_UHD_P1 // 27

        const val MIMETYPE_DTS_UHD = "audio/vnd.dts.uhd;profile=p1"

        // DOLBY ENCODINGS
        const val E_AC3_JOC = AudioFormat.ENCODING_E_AC3_JOC // 18
        const val E_AC3 = AudioFormat.ENCODING_E_AC3 // 6
        const val DOLBY_MAT = AudioFormat.ENCODING_DOLBY_MAT // 19
        const val DOLBY_TRUEHD = AudioFormat.ENCODING_DOLBY_TRUEHD // 14
        const val DTS_UHD_P2 =
            AudioFormat.ENCODING_DTS_UHD_P2 // 30

        const val AC3 = AudioFormat.ENCODING_AC3 // 5

        val dtsEncodings = listOf(DTS, DTS_HD, DTS_HD_MA, DTS_UHD_P1, DTS_UHD_P2)
        val dolbyEncodings = listOf(AC3, E_AC3, E_AC3_JOC, DOLBY_TRUEHD, DOLBY_MAT)
        val advanceEncodings = listOf(E_AC3, E_AC3_JOC, DTS_HD_MA, DTS_UHD_P1, DTS_UHD_P2)
        /**
         * Ten codes: the five DTS codes followed by the five Dolby codes; getOutputDevice keeps
         * only device encodings found here.
         */
        val allEncodings = dtsEncodings + dolbyEncodings

        const val MIMETYPE_DOLBY_TRUHD = "audio/vnd.dolby.mlp"
        const val MIMETYPE_DOLBY_MAT = "audio/vnd.dolby.mat"

        // Generic route types
        @SuppressLint("InlinedApi")
        val hdmiDevice = listOf(
            AudioDeviceInfo.TYPE_HDMI,
            AudioDeviceInfo.TYPE_HDMI_ARC,
            AudioDeviceInfo.TYPE_HDMI_EARC,
        )

        /**
         * InlinedApi is suppressed because these constants are compiled in as ints, so the lists
         * can be built on releases that lack the newer device types.
         */
        @SuppressLint("InlinedApi")
        val bluetoothSpeaker = listOf(
            AudioDeviceInfo.TYPE_BLE_SPEAKER,
            AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
        )

        @SuppressLint("InlinedApi")
        val wiredHeadphones =
            listOf(
                AudioDeviceInfo.TYPE_USB_HEADSET,
                AudioDeviceInfo.TYPE_WIRED_HEADSET,
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
            )

        /**
         * Get a builder to use to check the audio device route.
         */
        private fun createBasicAudioTrackBuilder(): AudioTrack.Builder? =
            getBasicAudioTrackBuilder()

        /**
         * Looks up a system string resource by name and falls back to "Headphones" if it is not
         * found.
         */
        private fun getDefaultHeadphonesName(context: Context): String =
            getSystemString(
                context = context,
                resId = "default_audio_route_name_headphones",
                default = "Headphones",
            )

        private fun createMediaRouter(context: Context): MediaRouter =
            MediaRouter.getInstance(context)

        private fun resolveContentResolver(context: Context): ContentResolver =
            context.contentResolver

        private fun getDefaultHdmiName(context: Context): String =
            getSystemString(
                context = context,
                resId = "default_audio_route_name_hdmi",
                default = "HDMI",
            )

        /**
         * Fetched lazily through audioManager and cast directly to AudioManager.
         */
        @RequiresApi(Build.VERSION_CODES.M)
        private fun getAudioService(context: Context): AudioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
}
