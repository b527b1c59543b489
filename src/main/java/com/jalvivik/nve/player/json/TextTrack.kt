/*
 * Holds one text track's metadata as read from JSON and builds a media3 Format from it for the
 * player.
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
data class TextTrack(
    val id: Int = 0,
    @JsonName("name")
    val label: String = "",
    val language: String = "",
    val uri: String = "",
    @JsonName("auto_select")
    val autoSelect: Boolean = false,
    @JsonName("is_default")
    val default: Boolean = false,
    @JsonName("is_forced")
    val forced: Boolean = false,
    @JsonName("is_sdh")
    val sdh: Boolean = false,
    @JsonName("is_cc")
    val cc: Boolean = false,
    val characteristics: String = "",
    val visibility: String = "",
) {
    /**
     * Uses CEA-608 for live streams and WebVTT otherwise, and reads only language, label, id,
     * autoSelect, forced and sdh; role flags are always MAIN | SUBTITLE, plus
     * DESCRIBES_MUSIC_AND_SOUND when sdh is set.
     */
    @OptIn(UnstableApi::class)
    fun intoFormat(isLive: Boolean): Format {
        return Format.Builder()
            .setSampleMimeType(
                if (isLive) MimeTypes.APPLICATION_CEA608
                else MimeTypes.TEXT_VTT
            )
            .setLanguage(language)
            .setSelectionFlags(
                when {
                    // When both are true the flags are combined into AUTOSELECT | FORCED; when
                    // neither is true the selection flags are 0.
                    autoSelect && forced -> C.SELECTION_FLAG_AUTOSELECT or C.SELECTION_FLAG_FORCED
                    autoSelect -> C.SELECTION_FLAG_AUTOSELECT
                    forced -> C.SELECTION_FLAG_FORCED
                    else -> 0
                }
            )
            .setRoleFlags(
                if (sdh)
                    C.ROLE_FLAG_MAIN or C.ROLE_FLAG_SUBTITLE or C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND
                else
                    C.ROLE_FLAG_MAIN or C.ROLE_FLAG_SUBTITLE
            )
            .setLabel(label)
            .setId(id)
            .build()
    }
}
