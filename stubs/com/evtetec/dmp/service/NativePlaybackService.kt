// Stands in for the native engine's JNI binding of the playback service (the vendor player's
// native library is not in the tree). It keeps the service state, hands out session handles
// (NativeEngineSessions) and sends the events its calls imply; it has no work of its own to process.
package com.evtetec.dmp.service

import android.content.Context
import com.evtetec.dmp.rust.MediaXMediaPreferencesInfo
import com.evtetec.dmp.rust.MediaXPlaybackServiceEvent
import com.evtetec.dmp.rust.MediaXPlaybackServiceJniBridge
import com.evtetec.dmp.rust.MediaXPlaybackServiceParameters
import com.evtetec.dmp.rust.MediaXPlaybackServiceState
import com.evtetec.dmp.session.NativeEngineSessions

class NativePlaybackService {
    private var context: Context? = null
    private var listener: MediaXPlaybackServiceJniBridge? = null
    private var state = MediaXPlaybackServiceState.Uninitialized

    fun setContext(context: Context) {
        this.context = context
    }

    /** Loads the engine's ad kit; nothing to load here. */
    fun nAdkInit() = Unit

    @Synchronized
    fun initialize(parameters: MediaXPlaybackServiceParameters, listener: MediaXPlaybackServiceJniBridge) {
        this.listener = listener
        val old = state
        state = MediaXPlaybackServiceState.Initialized
        listener.onEvent(MediaXPlaybackServiceEvent.MediaXPlaybackServiceStateEvent(old, state, null))
    }

    fun createPlaybackSession(
        playbackParameters: Map<String, String>,
        adParameters: Map<String, String>,
        extraParameters: Map<String, String>,
        mediaPreferences: MediaXMediaPreferencesInfo,
        availableOffline: Boolean,
        hasPrivacyOptOut: Boolean,
    ): Long = NativeEngineSessions.create(mediaPreferences)

    /** Runs the engine's pending work for up to [timeSliceMs]; answers whether work is left. */
    fun process(timeSliceMs: Long): Boolean = false

    /** The last license fetched for the engine's DRM side. */
    @Volatile
    var license: ByteArray? = null
        private set

    fun storeLicense(license: ByteArray) {
        this.license = license
    }

    /** A license fetch failed: the engine drops the license it was waiting for. */
    fun licenseFailure() {
        license = null
    }

    @Synchronized
    fun release() {
        val old = state
        state = MediaXPlaybackServiceState.Uninitialized
        listener?.onEvent(MediaXPlaybackServiceEvent.MediaXPlaybackServiceStateEvent(old, state, null))
        listener?.onEvent(MediaXPlaybackServiceEvent.MediaXCleanupFinishedEvent)
        listener = null
    }
}
