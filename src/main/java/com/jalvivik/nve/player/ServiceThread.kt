/*
 * Runs a polling loop on its own thread that, on each pass, drives native client, remote and event
 * processing, and hands events to the MediaX player and listeners. When a pass handles no event
 * and isShutdown is set, it deinitializes the native player, opens condVar and exits.
 */
package com.jalvivik.nve.player

import android.os.ConditionVariable
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.PlayerLog.logger

internal class ServiceThread(
    private val nativePlayer: NativePlayer,
    private val mediaXPlayer: MediaXPlayer,
    private val listeners: PlayerListeners
) : Thread() {
    private val intervalMs: Long = 100
    private val sleepIntervalMs: Long = 10
    /**
     * Opened only after nDeInit returns, so a caller blocked on it resumes once native teardown is
     * done.
     */
    val condVar = ConditionVariable()
    val isShutdown = AtomicBoolean(false)
    override fun run() {
        logger.debug("START MediaX ServiceThread")
        while (true) {
            nativePlayer.nClientProcess()
            nativePlayer.nRemoteProcess()
            val eventProcessed =
                nativePlayer.nEventProcess(mediaXPlayer, listeners, intervalMs)
            if (!eventProcessed) {
                // No event was handled: stop when shut down, otherwise wait briefly before polling again.
                if (isShutdown.get()) {
                    logger.debug("STOP MediaX ServiceThread")
                    nativePlayer.nDeInit()
                    condVar.open()
                    break
                } else {
                    sleep(sleepIntervalMs)
                }
            }
        }
    }
}
