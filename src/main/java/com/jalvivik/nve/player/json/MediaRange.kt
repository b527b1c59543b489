/*
 * Pairs begin and end Range values, converting their secs fields to milliseconds; millis gives the
 * span between them.
 */
package com.jalvivik.nve.player.json

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class MediaRange(
    val begin: Range = Range(),
    val end: Range = Range()
) {
    fun getBeginMs(): Long = begin.secs * 1000L
    fun getEndMs(): Long = end.secs * 1000L

    fun millis(): Long = (end.secs - begin.secs) * 1000L
}
