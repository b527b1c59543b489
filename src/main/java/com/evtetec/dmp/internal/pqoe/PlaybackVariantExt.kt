package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.internal.pbo.PlaybackVariant
import com.jalnovo.sdk.pqoe.models.StreamVariant

/**
 * The playback document's variant as the QoE events report it (`MediaPayload.getStreamVariant`).
 */
internal fun PlaybackVariant.toStreamVariant(): StreamVariant =
    StreamVariant(
        audioChannels = audioChannels,
        audioCodec = audioCodec,
        audioType = audioType,
        bandwidth = bandwidth,
        maxAudioRenditionBytes = maxAudioRenditionBytes,
        maxSubtitleRenditionBytes = maxSubtitleRenditionBytes,
        resolution = resolution,
        videoBytes = videoBytes,
        videoCodec = videoCodec,
        videoRange = videoRange,
    )
