/*
 * Ties a broadcast receiver's registration to a lifecycle and keeps weak references to the
 * playback sessions that broadcasts act on. onStart registers with the subclass's intentFilter as
 * not exported, and onStop unregisters. The isRegistered flag makes repeated calls harmless.
 * addPlaybackSession and forEachPlaybackSession both prune references whose session has been
 * collected.
 */
package com.evtetec.dmp.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.internal.lifecycle.BroadcastReceiverRegistrar
import java.lang.ref.WeakReference

/**
 * [BroadcastReceiver] that requires a lifecycle and keeps track of [PlaybackSession] instances to perform actions for
 */
abstract class SessionAwareServiceLevelBroadcastReceiver(
    private val broadcastReceiverRegistrar: BroadcastReceiverRegistrar,
) : BroadcastReceiver(), DefaultLifecycleObserver {

    abstract val intentFilter: IntentFilter

    @PublishedApi internal val playbackSessions = mutableListOf<WeakReference<PlaybackSession>>()

    var isRegistered = false
        private set

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        if (!isRegistered) {
            isRegistered = true
            broadcastReceiverRegistrar.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        if (isRegistered) {
            try {
                broadcastReceiverRegistrar.unregisterReceiver(this)
            } catch ( ignored: Exception ) { } finally {
                isRegistered = false
            }
        }
    }

    fun addPlaybackSession(playbackSession: PlaybackSession) {
        playbackSessions.removeAll { it.isCleared }
        playbackSessions.add(WeakReference(playbackSession))

        // The hook runs after the new session is in the list, so an override can already visit it.
        onPlaybackSessionAdded()
    }

    inline fun forEachPlaybackSession(action: (PlaybackSession) -> Unit) {
        playbackSessions.removeAll { it.isCleared }
        // Pruning first and then null-checking each get() means the action only receives live
        // sessions.
        playbackSessions.forEach { ref -> ref.get()?.let { action.invoke(it) } }
    }

    open fun onPlaybackSessionAdded() { /* subclasses can optionally override */ }

    companion object {
        @PublishedApi internal val WeakReference<*>.isCleared: Boolean
            get() = get() == null
    }
}
