/*
 * Pairs the audio and subtitle rendition lists offered for playback; both lists default to empty.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.SubtitleRendition
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PlaybackRenditions(
    val audio: List<AudioRendition> = emptyList(),
    val subtitles: List<SubtitleRendition> = emptyList()
)
