package com.evtetec.dmp.sgai.netlog

/** The clock network timings are stamped with. */
interface TimeProvider {
    /** Milliseconds since boot, sleep included. */
    fun elapsedRealtime(): Long
}
