package com.evtetec.dmp.sgai.netlog

import android.os.SystemClock

/** The system's elapsed real-time clock. */
class TimeProviderImpl : TimeProvider {
    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}
