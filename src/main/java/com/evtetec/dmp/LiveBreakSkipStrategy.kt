package com.evtetec.dmp

/**
 * Whether an ad of a live break may be skipped (the insertion state machine's skip of a live ad).
 */
fun interface LiveBreakSkipStrategy {
    fun canSkipAd(): Boolean
}
