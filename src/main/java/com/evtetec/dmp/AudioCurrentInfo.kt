package com.evtetec.dmp

/**
 * Holds information about the current audio selection.
 */
data class AudioCurrentInfo(
    /**
     * The name of the rendition, which should be shown to the user.
     */
    val name: String,
    /**
     * The language that is selected.
     */
    val language: String?,
    /**
     * Whether the client has an audio track for describesVideo.
     */
    val describesVideo: Boolean,
    /**
     * Whether the client has an audio track for dialogue enhancement.
     */
    val dialogueEnhancement: Boolean,
    /**
     * The current format of the selected audio.
     */
    val format: AudioFormat,
)
