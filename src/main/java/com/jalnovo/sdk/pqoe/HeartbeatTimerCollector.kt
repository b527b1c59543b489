/*
 * Turns timer commands into control of the heartbeat loop job held in the shared reference. START
 * cancels any running loop before launching a new one in the given scope, so the new loop replaces
 * the old.
 */
package com.jalnovo.sdk.pqoe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class HeartbeatTimerCollector(
    private val timerJob: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val manager: PqoeSessionManager
) : FlowCollector<TimerCommand> {
    override suspend fun emit(value: TimerCommand) {
        if (value == TimerCommand.START) {
            timerJob.element?.cancel()
            timerJob.element = scope.launch {
                runHeartbeatLoop(manager)
            }
        } else if (value == TimerCommand.RESET) {
            // RESET stops the loop, then re-emits START only if a playing heartbeat was recorded
            // and IDLE otherwise; other commands are ignored.
            timerJob.element?.cancel()
            if (manager.lastPlayingHeartbeatTimestamp > 0L) {
                manager.commandFlow.emit(TimerCommand.START)
            } else {
                manager.commandFlow.emit(TimerCommand.IDLE)
            }
        }
    }
}
