/*
 * Immutable value record describing one audio track; only language may be null, while channels,
 * characteristics and codec are plain strings.
 */
package com.evtetec.dmp

data class AudioTrack(val id: Int,
                      val name: String,
                      val language: String?,
                      val isDefault: Boolean,
                      val autoSelect: Boolean,
                      val channels: String,
                      val isDescriptiveAudio: Boolean,
                      val characteristics: String,
                      val codec: String)
