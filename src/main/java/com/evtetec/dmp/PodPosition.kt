package com.evtetec.dmp

/**
 * AD position within a playback session.
 *
 */
enum class PodPosition {
    /**
     * Declaration order sets ordinals and compareTo, so reordering changes both.
     */
    PRE_ROLL, MID_ROLL, POST_ROLL,
}
