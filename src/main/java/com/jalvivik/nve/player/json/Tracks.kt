/*
 * Tests whether a Long lies within a MediaRange, both ends inclusive.
 */
package com.jalvivik.nve.player.json

internal fun Long.isInRange(range: MediaRange): Boolean {
    return this >= range.getBeginMs() && this <= range.getEndMs()
}
