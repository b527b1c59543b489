package com.evtetec.dmp

/**
 * How the players audio preference are set.
 */
data class AudioPreferencesInfo(
    /**
     * The name of the rendition to use.
     */
    val renditionName: String? = null,
    /**
     * The priority list for languages.
     */
    val languagePriorityList: List<String> = emptyList(),
    /**
     * Whether the description of the video should be prioritized.
     */
    val preferDescribesVideo: Boolean = false,
    /**
     * Whether the client should prefer dialogue enhancements.
     */
    val preferDialogueEnhancement: Boolean = false,
    /**
     * The priority list for formats.
     */
    val formatPriorityList: List<AudioFormat> = emptyList(),
    /**
     * Used to override the player ability to switch seamlessly.
     */
    val smoothSwitch: Boolean? = null
)
