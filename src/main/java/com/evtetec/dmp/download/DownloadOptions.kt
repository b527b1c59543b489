/*
 * Holds one download's choices as read-only properties set at construction; minimumBitrate is the
 * only property that may be null.
 */
package com.evtetec.dmp.download

import com.evtetec.dmp.VideoResolution
import com.jalnovo.sdk.ThumbnailResolution
import com.jalnovo.sdk.media.AudioRendition

class DownloadOptions(
    val title: String,
    val videoResolution: VideoResolution,
    val minimumBitrate: Long?,
    val desiredThumbnailResolution: ThumbnailResolution,
    val audioSelections: List<AudioRendition>,
    val descriptiveAudio: Boolean,
    val subtitleSelections: List<String>,
    val prefersMultichannel: Boolean
)
