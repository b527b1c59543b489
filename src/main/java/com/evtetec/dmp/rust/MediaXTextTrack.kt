/*
 * Describes a text track: its id, URI, name and nullable language, plus flags for selection and
 * display.
 */
package com.evtetec.dmp.rust

data class MediaXTextTrack(
    val id: Int,
    val uri: String,
    val name: String,
    val language: String?,
    val isDefault: Boolean,
    val autoSelect: Boolean,
    val isForced: Boolean,
    val characteristics: String,
    val isVisible: Boolean,
    val isCc: Boolean,
    val isSdh: Boolean
)
