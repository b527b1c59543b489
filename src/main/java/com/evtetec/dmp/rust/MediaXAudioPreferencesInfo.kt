package com.evtetec.dmp.rust

/**
 * Every field has a default, so MediaXAudioPreferencesInfo() states no preferences; a null
 * smoothSwitch differs from false.
 */
data class MediaXAudioPreferencesInfo(
    val renditionName: String? = null,
    /** List of language tags */
    val languagePriorityList: List<String> = emptyList(),
    /** Prefer DV? default: false */
    val preferDescribesVideo: Boolean = false,
    /** Prefer DE? default: false */
    val preferDialogueEnhancement: Boolean = false,
    /** List of audio formats */
    val formatPriorityList: List<MediaXAudioFormat> = emptyList(),
    val smoothSwitch: Boolean? = null,
)
