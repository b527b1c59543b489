package com.evtetec.dmp

/**
 * Tells a session that one program's ad avail ends and the next one starts.
 */
public data class RolloverNotification(
    val endingAvailId: String,
    val startingAvailId: String,
)
