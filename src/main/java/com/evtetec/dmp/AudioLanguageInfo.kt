package com.evtetec.dmp

/**
 * Holds information about an audio language.
 */
data class AudioLanguageInfo(
    /**
     * The name of the rendition, which should be shown to the user.
     */
    val name: String,
    /**
     * The language of the rendition.
     */
    val language: String?,
    /**
     * Whether the language has an audio track for describesVideo
     */
    val hasDescribesVideo: Boolean,
    /**
     * Whether the language has an audio track for dialogue enhancement.
     */
    val hasDialogueEnhancement: Boolean,
    /**
     * Whether this is currently selected.
     */
    val selected: Boolean,
    /**
     * The list of formats for this language.
     */
    val formats: List<AudioFormat>,
)
