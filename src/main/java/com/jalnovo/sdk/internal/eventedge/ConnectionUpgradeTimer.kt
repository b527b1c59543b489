/*
 * Timer contract: a suspending start given a failure severity, stop, success reset and a tick
 * listener.
 */
package com.jalnovo.sdk.internal.eventedge

interface ConnectionUpgradeTimer {
    suspend fun startTimer(failureSeverity: ConnectionFailureSeverity)

    fun stopTimer()

    fun resetForSuccess()

    var onTickListener: () -> Unit
}
