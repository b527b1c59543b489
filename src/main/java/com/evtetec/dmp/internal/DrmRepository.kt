package com.evtetec.dmp.internal

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.util.Base64
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.C
import com.evtetec.dmp.internal.lifecycle.BroadcastReceiverRegistrar
import com.evtetec.dmp.internal.util.isHdmiAudioPluggedIn
import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel
import com.jalnovo.sdk.media.HdcpSecurityLevel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import unnamed.DefaultDispatcher
import unnamed.LogLevel2 as LogLevel
import unnamed.LogTags
import unnamed.Logger
import unnamed.StackTraces

class DrmRepository @VisibleForTesting internal constructor(
    broadcastReceiverRegistrar: BroadcastReceiverRegistrar,
    private val scope: CoroutineScope = CoroutineScope(DefaultDispatcher.scopeContext()),
) : SessionAwareServiceLevelBroadcastReceiver(broadcastReceiverRegistrar) {

    /**
     * Cached media drm
     */
    @VisibleForTesting
    internal var mediaDrm: MediaDrm? = null

    /**
     * To determine the security profile, one just needs to look at the security level value.
     * - A device is considered L1 if the value is "L1" or "level1"
     */
    var deviceSecurityLevel: String? = null
        @VisibleForTesting
        internal set

    /**
     * Device is HDMI connected
     */
    var isHdmiConnected: Boolean = false
        @VisibleForTesting
        internal set

    /**
     * hdcp observer
     */
    private var intervalJob: Job? = null

    /**
     * hdcp value
     */
    @VisibleForTesting
    internal var currentHdcp = HDCP_UNPROTECTED
    @VisibleForTesting
    internal var highestHdcp = HDCP_UNPROTECTED

    /**
     * Cached observable hdcp flow
     */
    private val _lastKnownHdcpLevelFlow =
        MutableSharedFlow<String>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Observable Hdcp flow used for listening to hdcp changes in the app
     */
    val lastKnownHdcpLevelFlow: Flow<String> = _lastKnownHdcpLevelFlow

    /**
     * Store the last known hdcp level reported by MediaDRM.
     */
    var lastKnownHdcpLevel: String = STATE_UNINITIALIZED
        @VisibleForTesting
        internal set(value) {
            // With replay 1 and DROP_OLDEST, tryEmit never fails, so late collectors always get
            // the latest level. The flow is fed before the backing field changes.
            _lastKnownHdcpLevelFlow.tryEmit(value)
            field = value
        }

    override val intentFilter: IntentFilter
        get() = IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG)

    private var widevineSupported = true

    /**
     * The poller starts only when the level has dropped below highestHdcp, the receiver is
     * registered and no poller exists yet. A rise above currentHdcp disposes it again.
     */
    private fun canStartObservingHdcp() = isRegistered && intervalJob == null

    private fun disposeHdcpObserver() {
        intervalJob?.cancel()
        intervalJob = null
    }

    /**
     * The match is exact and case-sensitive. A null level (unsupported or unread) is not L1.
     */
    private val matchesSecurityProfile: Boolean
        get() = listOf("L1", "level1").contains(deviceSecurityLevel)

    /**
     * Periodically checks if the HDCP status has changed
     */
    private fun observeHdcpStatus() {
        if (intervalJob == null) {
            // This is a separate scope from `scope`, so the poll is stopped only by cancelling
            // intervalJob.
            intervalJob = CoroutineScope(DefaultDispatcher.pollingContext()).launch {
                flow {
                    // Poll once per second while registered
                    while (isRegistered) {
                        // Emitting before the delay makes the first check immediate. The loop ends
                        // on its own once the receiver is unregistered.
                        emit(Unit)
                        delay(1000L)
                    }
                }
                    .flowOn(DefaultDispatcher.pollingContext())
                    .collect {
                        // Check the HDCP level
                        refreshHdcpStatus()
                    }
            }
        }
    }

    /**
     * Performs a mapping between the legacy MediaDrm security state:
     *
     * HDCP_DISCONNECTED    string: disconnected
     * HDCP_UNPROTECTED     string: unprotected
     *
     * @param hdcpLevel the string hdcp state string
     *
     */
    private fun getHdcpSecurityLevel(hdcpLevel: String): HdcpSecurityLevel {

        val hdcpLevels = HdcpSecurityLevel.entries.map { it.name }

        return when {
            // handle the base case
            hdcpLevels.contains(hdcpLevel) -> {
                // The name matched an entry exactly (case-sensitive), so enumValueOf cannot throw
                // here. Any string equal to an entry name skips the prefix rules below.
                return enumValueOf(hdcpLevel)
            }

            // handle the base case
            hdcpLevel == STATE_UNINITIALIZED -> HdcpSecurityLevel.unknown

            // handle the base case
            hdcpLevel == STATE_DISCONNECTED -> HdcpSecurityLevel.unknown

            // via a dicey conditional prefix matching...
            hdcpLevel.startsWith(prefix = "hdcp-1", ignoreCase = true) -> HdcpSecurityLevel.basic
            // The prefixes do not overlap, so branch order among them does not matter. For
            // example, "HDCP-1.4" maps to basic and "hdcp-2.2" maps to enhanced.
            hdcpLevel.startsWith(prefix = "hdcp-2.0", ignoreCase = true) -> HdcpSecurityLevel.basic
            hdcpLevel.startsWith(prefix = "hdcp-2.1", ignoreCase = true) -> HdcpSecurityLevel.basic
            hdcpLevel.startsWith(prefix = "hdcp-2.2", ignoreCase = true) -> HdcpSecurityLevel.enhanced
            hdcpLevel.startsWith(prefix = "hdcp-2.3", ignoreCase = true) -> HdcpSecurityLevel.enhanced

            else -> HdcpSecurityLevel.none
        }
    }

    /**
     * hdcpStatus values coming from MediaDrm
     * "unknown", "unprotected", "hdcp-1.0", "hdcp-1.1", "hdcp-1.2", "hdcp-1.3",
     * "hdcp-2.0", "hdcp-2.1", "hdcp-2.2", "hdcp-2.3", and "disconnected"
     */
    private fun getHdcpValue(hdcpLevel: String): Int {
        return when {
            hdcpLevel == STATE_UNINITIALIZED -> HDCP_UNPROTECTED
            hdcpLevel == STATE_DISCONNECTED -> HDCP_DISCONNECTED
            // The codes are ordered so that numeric comparison ranks protection: 23 > 22 > 21 > 20
            // > 10 > 0 (disconnected) > -1. For example, "hdcp-1.3" gives 10 and "hdcp-2.1" gives
            // 21. "unknown", "unprotected" and unmatched strings all give -1.
            hdcpLevel.startsWith(prefix = "hdcp-1", ignoreCase = true) -> HDCP_1_0
            hdcpLevel.startsWith(prefix = "hdcp-2.0", ignoreCase = true) -> HDCP_2_0
            hdcpLevel.startsWith(prefix = "hdcp-2.1", ignoreCase = true) -> HDCP_2_1
            hdcpLevel.startsWith(prefix = "hdcp-2.2", ignoreCase = true) -> HDCP_2_2
            hdcpLevel.startsWith(prefix = "hdcp-2.3", ignoreCase = true) -> HDCP_2_3
            else -> HDCP_UNPROTECTED
        }
    }

    /**
     * Checks for the current hdcp level and updates the flow
     */
    fun refreshHdcpStatus() {

        // Fetch latest HDCP level
        val requestedHdcpLevel = requestProperty(
            propertyKey = "hdcpLevel",
            fallback = lastKnownHdcpLevel,
        ) ?: return // IMPORTANT: If we fail here then there is not reason to continue with the logic here

        // Update the last know hdcp level
        lastKnownHdcpLevel = requestedHdcpLevel

        // convert hdcp level from string to equivalent integer value
        val hdcp = getHdcpValue(hdcpLevel = lastKnownHdcpLevel)

        // if the highest hdcp is not set, set it to the currently reported hdcp
        if (hdcp > highestHdcp) {
            // highestHdcp only grows here. It is reset only when a running poller sees the level
            // rise.
            highestHdcp = hdcp
        }

        // We are at a lesser hcp then what we should or have started at
        // We should check into this
        if ((hdcp < highestHdcp) && canStartObservingHdcp()) {
            // start observing now
            observeHdcpStatus()
        }

        // we got better quality! Yeah!
        // Lets see if we need to stop the poller, and if we do kill it
        if ((hdcp > currentHdcp) && (intervalJob != null)) {
            // turn off the job
            disposeHdcpObserver()
            // because the current hdcp was the best we could start at, this must be the top hdcp
            highestHdcp = hdcp
        }

        // Store current hdcp state
        currentHdcp = hdcp

        // Notify active playback sessions of hdcp change
        forEachPlaybackSession { session ->
            // Sends an updated DataSource.MediaPreferences to the playback session
            scope.launch {
                // Reassigning the preferences pushes them to the session. It runs on `scope`
                // instead of the polling or receiver thread.
                session.setMediaPreferences(session.dataSource.mediaPreferences)
            }
        }
    }

    /**
     * Reads a Widevine DRM property from the device.
     *
     * @param propertyKey Device DRM key
     * @param fallback Optional default value to use when key doesn't exists
     * @param encoded Controls whether or not the DRM property should be treated as a byte array or a string
     *
     * @return The value of the given DRM property key, or the fallback value if specified
     */
    private fun requestProperty(
        propertyKey: String,
        fallback: String? = null,
        encoded: Boolean = false,
    ): String? {
        // Any failure below leaves the fallback in place. For hdcpLevel, that fallback is the
        // previous level, so the computed codes stay unchanged.
        var returnValue = fallback

        // After one UnsupportedSchemeException, every read returns the fallback without touching
        // MediaDrm until onStart re-checks support.
        if (widevineSupported) {
            try {
                val mediaDrm = getMediaDrmInstance()
                returnValue = if (encoded) {
                    // NO_WRAP keeps the encoded value on a single line, with no newline
                    // characters.
                    Base64.encodeToString(mediaDrm.getPropertyByteArray(propertyKey), Base64.NO_WRAP)
                } else {
                    mediaDrm.getPropertyString(propertyKey)
                }
            } catch (e: UnsupportedSchemeException) {
                // This stays false until the next onStart.
                widevineSupported = false
                val level = LogLevel.ERROR
                if (Logger.isEnabled()) {
                    val tag = LogTags.tagOf(this)
                    val loggers = Logger.loggers().filter { it.isLoggable(level, tag) }
                    if (loggers.isNotEmpty()) {
                        Logger.beforeLog()
                        val message = "Failed to get DRM property:$propertyKey because Widevine DRM scheme not supported, fallback to:$fallback" +
                            (StackTraces.format(e) ?: "")
                        loggers.forEach { it.log(level, tag, message) }
                    }
                }
            } catch (e: Exception) {
                val level = LogLevel.ERROR
                if (Logger.isEnabled()) {
                    val tag = LogTags.tagOf(this)
                    val loggers = Logger.loggers().filter { it.isLoggable(level, tag) }
                    if (loggers.isNotEmpty()) {
                        Logger.beforeLog()
                        val message = "Failed to get DRM property:$propertyKey, fallback to:$fallback" +
                            (StackTraces.format(e) ?: "")
                        loggers.forEach { it.log(level, tag, message) }
                    }
                }
            }
        }

        return returnValue
    }

    /**
     * Returns true if:
     * - the device does not match the L1 security profile
     * Or
     * - HDMI is connected and the hdcp level is not sufficient
     */
    val limitPlaybackQuality
        get() = matchesSecurityProfile.not() || (isHdmiConnected && sufficientHdcp.not())

    /**
     * Create DRM instance of Widewine, does not destroy the instance
     *
     * @throws UnsupportedSchemeException When the specified DRM scheme is not supported by the device
     * @throws IllegalStateException If illegally called outside of [PlaybackSession]
     */
    @Throws(UnsupportedSchemeException::class, IllegalStateException::class)
    @VisibleForTesting
    internal fun getMediaDrmInstance(): MediaDrm {

        // Reuse the cached instance when there is one
        val mediaDrmAlreadyInitialized = mediaDrm != null
        if (mediaDrmAlreadyInitialized) {
            // The cached instance is reused until onStop closes it and clears it.
            return mediaDrm!!
        }

        // An instance is created only while registered. The IllegalStateException otherwise thrown
        // is caught by requestProperty's generic handler and turned into the fallback.
        return if (isRegistered) {
            MediaDrm(C.WIDEVINE_UUID).also { mediaDrm = it }
        } else {
            throw IllegalStateException("Access of MediaDrm outside of session")
        }
    }

    val securityLevel: HdcpSecurityLevel
        get() = getHdcpSecurityLevel(hdcpLevel = lastKnownHdcpLevel)

    /**
     * Checks whether the last known hdcp level is an actual protection level.
     *
     * @return Returns false if the level is unknown, unprotected or disconnected, true otherwise.
     */
    @VisibleForTesting
    internal val sufficientHdcp: Boolean
        get() {
            // Locale.US keeps lowercasing independent of the device locale, so "UNKNOWN" still
            // matches.
            val lowCaseHdcpLevel = lastKnownHdcpLevel.lowercase(Locale.US)
            // Any string outside these three counts as sufficient, including values that
            // getHdcpValue maps to -1.
            return lowCaseHdcpLevel !in listOf(STATE_UNINITIALIZED, STATE_UNPROTECTED, STATE_DISCONNECTED)
        }

    val widevineSecurityLevel: WidevineSecurityLevel
        get() = when {
            // level3 is chosen for any non-L1 device, or for an HDMI connection whose HDCP level
            // is insufficient.
            limitPlaybackQuality -> WidevineSecurityLevel.level3
            else -> WidevineSecurityLevel.level1
        }

    override fun onPlaybackSessionAdded() {
        super.onPlaybackSessionAdded()
        // Perform a quick check to see if HDCP information is currently available
        if (isRegistered) {
            refreshHdcpStatus()
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent is ignored entirely, so no refresh happens.
        intent ?: return
        // hdmi audio plug event
        isHdmiConnected = when (intent.action) {
            // Other actions keep the previous HDMI state, but the HDCP refresh below still runs.
            AudioManager.ACTION_HDMI_AUDIO_PLUG -> intent.isHdmiAudioPluggedIn()
            else -> isHdmiConnected
        }
        // OK - double check the hdcp status change here
        refreshHdcpStatus()
    }

    /**
     * Check the initial hdcp status and start the poller if required
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // Support must be set before requestProperty, which skips MediaDrm when support is false.
        // Resetting it here also clears an earlier UnsupportedSchemeException flag.
        widevineSupported = MediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID)
        // Without Widevine this stays null, so playback quality is limited.
        deviceSecurityLevel = requestProperty(propertyKey = "securityLevel")

        val level = LogLevel.INFO
        if (Logger.isEnabled()) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger.loggers().filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger.beforeLog()
                val message = "Widevine supported:$widevineSupported, security level:$deviceSecurityLevel"
                loggers.forEach { it.log(level, tag, message) }
            }
        }

        // Perform a quick check to see if HDCP information is currently available
        refreshHdcpStatus()
    }

    /**
     * Trigger Memory Cleanup on our instances
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        disposeHdcpObserver()
        // Closing releases the DRM resources. A later read while registered creates a new
        // instance.
        mediaDrm?.close()
        mediaDrm = null
    }

    companion object {
        const val STATE_UNINITIALIZED = "unknown"
        const val STATE_DISCONNECTED = "disconnected"
        const val STATE_UNPROTECTED = "unprotected"

        const val HDCP_DISCONNECTED = 0
        /**
         * -1 sits below disconnected (0), so any real HDCP code compares higher.
         */
        const val HDCP_UNPROTECTED = -1
        const val HDCP_1_0 = 10
        const val HDCP_2_0 = 20
        const val HDCP_2_1 = 21
        const val HDCP_2_2 = 22
        const val HDCP_2_3 = 23

        private var instance: DrmRepository? = null

        /**
         * The first registrar passed creates the single instance. Later arguments are ignored.
         */
        fun getInstance(broadcastReceiverRegistrar: BroadcastReceiverRegistrar): DrmRepository {
            var repository = instance
            if (repository == null) {
                repository = DrmRepository(broadcastReceiverRegistrar = broadcastReceiverRegistrar)
                instance = repository
            }
            return repository
        }
    }
}
