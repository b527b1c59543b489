package com.jalvivik.nve.player

/**
 * Forwards stop and shutdown calls to the wrapped [NativePlayer].
 * @param nativePlayer instance the calls are passed on to
 */
internal class NativePlayerDetach (
    private var nativePlayer: NativePlayer
) : NativePlayer {
    /**
     * Passes reload through unchanged; this class adds no state or checks of its own.
     */
    override fun nStop(reload: Boolean) {
        nativePlayer.nStop(reload)
    }

    override fun nShutdown() {
        nativePlayer.nShutdown()
    }
}
