package com.evtetec.dmp.internal.pqoe

import android.os.SystemClock
import com.jalnovo.sdk.pqoe.ITimeProvider

/** The device's clocks for the playback-quality session: wall-clock time and time since boot. */
internal object TimeProvider : ITimeProvider {
    override fun now(): Long = System.currentTimeMillis()

    override fun monotonicTimestamp(): Int = SystemClock.elapsedRealtime().toInt()
}
