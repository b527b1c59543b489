/*
 * Drives the native playback service on its own thread in 100 ms slices, sleeping 10 ms between
 * them. Callers stop it through the flag from isShutdown() and can wait on condVar, which opens
 * when the loop ends.
 */
package com.evtetec.dmp.service

import android.os.ConditionVariable
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.LogLevel2
import unnamed.log

class PlaybackServiceThread(
    private val nativePlaybackService: NativePlaybackService
) : Thread() {

    private val timeSliceMs = 100L
    private val sleepIntervalMs = 10L
    val condVar = ConditionVariable()
    private val isShutdown = AtomicBoolean(false)

    fun isShutdown(): AtomicBoolean {
        return isShutdown
    }

    override fun run() {
        log(LogLevel2.INFO) { "START Dmp PlaybackServiceThread" }
        // Because of ||, a shutdown request ends the loop only once process also returns false.
        while (nativePlaybackService.process(timeSliceMs) || isShutdown.get() == false) {
            sleep(sleepIntervalMs)
        }
        log(LogLevel2.INFO) { "STOP Dmp PlaybackServiceThread" }
        condVar.open()
    }
}
