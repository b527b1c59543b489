package com.jalvivik.nve.player

import com.jalvivik.nve.player.mel.MelProxyApi
import unnamed.PlayerLog.logger

/**
 * The player's load/stop/release lifecycle over the native player.
 *
 * A prepare loads the current media item. A stop asks the native player to stop; the native
 * player reports the stop done ([onStopped]), which tears down the ad proxy and the tag
 * subscription (the next load sets both up again). A reload stops and loads again once stopped.
 * A release stops what is loaded, shuts the native player down and stops the service thread,
 * which drains the events still queued; nothing loads after it.
 */
internal class LifecycleStateMachine(
    private val player: MediaXPlayer,
    private val nativePlayer: NativePlayer,
    private val melProxyApi: MelProxyApi,
    private val mediaXTags: MediaXTags,
) {
    enum class State { Idle, Loaded, Stopping, Reloading, Released }

    @Volatile
    var state: State = State.Idle
        private set

    fun onPrepare() {
        val load = synchronized(this) {
            when (state) {
                State.Idle -> true.also { state = State.Loaded }
                State.Loaded -> false.also { stopNative(reload = true) }
                State.Stopping -> false.also { state = State.Reloading }
                State.Reloading -> false
                State.Released -> false.also { logger.warn("prepare() after release() ignored") }
            }
        }
        if (load) player.loadCurrentMediaItem()
    }

    fun onReload() {
        synchronized(this) {
            when (state) {
                State.Loaded -> stopNative(reload = true)
                State.Stopping -> state = State.Reloading
                else -> logger.debug("reload() in state $state ignored")
            }
        }
    }

    fun onStop() {
        synchronized(this) {
            when (state) {
                State.Loaded -> stopNative(reload = false)
                // A stop while a reload waits keeps the stop and drops the load.
                State.Reloading -> state = State.Stopping
                else -> logger.debug("stop() in state $state ignored")
            }
        }
    }

    fun onRelease() {
        synchronized(this) {
            when (state) {
                State.Released -> return
                State.Loaded -> nativePlayer.nStop(false)
                else -> Unit
            }
            state = State.Released
        }
        nativePlayer.nShutdown()
        // Outside the lock: the service thread may still report onStopped while it drains.
        player.stopServiceThread()
    }

    /** The native player finished stopping. */
    fun onStopped() {
        val load = synchronized(this) {
            melProxyApi.deInitProxy()
            mediaXTags.unsubscribe()
            when (state) {
                State.Stopping -> false.also { state = State.Idle }
                State.Reloading -> true.also { state = State.Loaded }
                else -> false
            }
        }
        if (load) player.loadCurrentMediaItem()
    }

    private fun stopNative(reload: Boolean) {
        state = if (reload) State.Reloading else State.Stopping
        nativePlayer.nStop(reload)
    }
}
