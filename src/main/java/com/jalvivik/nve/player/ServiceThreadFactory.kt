/*
 * Builds ServiceThread instances that share one native player and listener set and differ only in
 * the MediaX player.
 */
package com.jalvivik.nve.player

class ServiceThreadFactory(
    private val nativePlayer: NativePlayer,
    private val listeners: PlayerListeners
) {
    fun serviceThread(mediaXPlayer: MediaXPlayer): ServiceThread =
        ServiceThread(nativePlayer, mediaXPlayer, listeners)
}
