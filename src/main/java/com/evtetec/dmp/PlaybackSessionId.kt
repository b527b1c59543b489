package com.evtetec.dmp

import java.util.UUID

/**
 * Unique identifier class used to create a playback session.
 *
 * Using the empty constructor to create a new instance generates a random UUID.
 *
 * @property id The id of the playback session.
 */
@Transparent
public data class PlaybackSessionId(
    val id: String = UUID.randomUUID().toString()
) {
    /**
     * Prints just the raw id, not the data-class form, so string output equals the UUID text.
     */
    override fun toString(): String = id
}
