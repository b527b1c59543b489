/*
 * Names the two causes for a pause ad ending: playback change or creative dismissal.
 */
package com.evtetec.dmp.internal.simid

enum class PauseAdEndCause {
    PLAYBACK_CHANGE,
    CREATIVE_DISMISSED,
}
