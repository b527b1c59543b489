/*
 * Holds one audio track decoded from JSON and turns it into a Media3 Format. The codec text picks
 * the sample MIME type, and the channel text is cut down to its digits. The auto-select, default,
 * accessibility and descriptive fields become selection and role bits. Every property has a
 * default, so an object missing keys still yields a track.
 */
package com.jalvivik.nve.player.json

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class AudioTrack(
  val id: Int = 0,
  val codec: String = "",
  @JsonName(name = "name")
  val label: String = "",
  val channels: String = "",
  val language: String = "",
  @JsonName(name = "auto_select")
  val autoSelect: Boolean = false,
  @JsonName(name = "is_default")
  val default: Boolean = false,
  val characteristics: String = "",
  @JsonName(name = "is_descriptive_audio")
  val descriptiveAudio: Boolean = false
) {
  @OptIn(UnstableApi::class)
  fun intoFormat(): Format =
    Format
      .Builder()
      .setSampleMimeType(
        when {
          // The substring checks are case-sensitive and run top to bottom, so "eac3-atmos" matches
          // "atmos" first and becomes E-AC3 JOC. Anything unmatched falls back to AAC.
          codec.contains("DTS-X") -> MimeTypes.AUDIO_DTS_X
          codec.contains("dtsx") -> MimeTypes.AUDIO_DTS_X
          codec.contains("atmos") -> MimeTypes.AUDIO_E_AC3_JOC
          codec.contains("eac-3") -> MimeTypes.AUDIO_E_AC3
          codec.contains("eac3") -> MimeTypes.AUDIO_E_AC3
          else -> MimeTypes.AUDIO_AAC
        }
      ).setCodecs(codec)
      .setChannelCount(
        try {
          // Only the digits are kept, so "2ch" gives 2. Text with no digits, or with too many for
          // an Int, throws and falls back to 0.
          channels.replace("\\D".toRegex(), "").toInt()
        } catch (ignored: NumberFormatException) {
          0
        }
      ).setLanguage(language)
      .also {
        if (autoSelect) {
          if (default) {
            it.setSelectionFlags(C.SELECTION_FLAG_DEFAULT or C.SELECTION_FLAG_AUTOSELECT)
          } else {
            it.setSelectionFlags(C.SELECTION_FLAG_AUTOSELECT)
          }
        } else {
          if (default) {
            it.setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
          } else {
            it.setSelectionFlags(0)
          }
        }
      }.setRoleFlags(
        if (characteristics.contains("accessibility") || descriptiveAudio) {
          C.ROLE_FLAG_MAIN or C.ROLE_FLAG_DESCRIBES_VIDEO
        } else {
          C.ROLE_FLAG_MAIN
        }
      ).setLabel(label)
      .setId(id)
      .build()
}
