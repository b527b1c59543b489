/*
 * Describes one offered audio language: whether video description or dialogue enhancement is
 * present, whether it is selected, and which formats it has.
 */
package com.evtetec.dmp.rust

data class MediaXAudioLanguageInfo(
    val name: String,
    val language: String?,
    val hasDescribesVideo: Boolean,
    val hasDialogueEnhancement: Boolean,
    val selected: Boolean,
    val formats: List<MediaXAudioFormat>,
)
