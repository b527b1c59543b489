/*
 * Holds the audio and subtitle renditions; the no-argument constructor gives two empty lists, but
 * the JSON adapter requires both keys.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.SubtitleRendition
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlaybackRenditions(
    val audio: List<AudioRendition>,
    val subtitles: List<SubtitleRendition>
) {
    constructor() : this(emptyList(), emptyList())
}
