// Stands in for the native engine's side of its playback sessions (the vendor player's native
// library is not in the tree): the state the engine keeps per session handle, shared by the
// stand-ins of its JNI wrappers (NativePlaybackService, NativePlaybackSession,
// NativePlaybackSessionDataSource). It plays no media: it keeps what the calls set and sends the
// events they imply to the session's listener.
package com.evtetec.dmp.session

import com.evtetec.dmp.rust.MediaXMediaPreferencesInfo
import com.evtetec.dmp.rust.MediaXPlaybackSessionEvent
import com.evtetec.dmp.rust.MediaXPlaybackSessionJniBridge
import com.evtetec.dmp.rust.MediaXPlaybackSessionState
import com.evtetec.dmp.rust.MediaXPositionType
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

internal object NativeEngineSessions {
    private val nextHandle = AtomicLong(1)
    private val sessions = ConcurrentHashMap<Long, Session>()

    class Session(var preferences: MediaXMediaPreferencesInfo) {
        var listener: MediaXPlaybackSessionJniBridge? = null
        var state: MediaXPlaybackSessionState = MediaXPlaybackSessionState.Created
        var playheadPosition: Long = 0

        /** Moves to [newState] and tells the listener, as the engine reports each change. */
        fun moveTo(newState: MediaXPlaybackSessionState) {
            state = newState
            emit(MediaXPlaybackSessionEvent.MediaXPlaybackSessionStateChangedEvent(newState))
        }

        fun emit(event: MediaXPlaybackSessionEvent) {
            listener?.onEvent(event)
        }

        /** Start and explicit positions are known here; the live edge and bookmarks need the media. */
        fun moveTo(positionType: MediaXPositionType) {
            when (positionType) {
                MediaXPositionType.MediaXStart -> playheadPosition = 0
                is MediaXPositionType.MediaXPosition -> playheadPosition = positionType.milliseconds
                else -> Unit
            }
        }
    }

    fun create(preferences: MediaXMediaPreferencesInfo): Long {
        val handle = nextHandle.getAndIncrement()
        sessions[handle] = Session(preferences)
        return handle
    }

    operator fun get(handle: Long): Session? = sessions[handle]

    fun remove(handle: Long): Session? = sessions.remove(handle)
}
