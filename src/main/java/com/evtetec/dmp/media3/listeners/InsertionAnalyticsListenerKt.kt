/*
 * Converts player positions, media period ids and track formats into ad-slot keys and pqoe ad
 * data. Keys are (adGroupIndex, adIndexInAdGroup) pairs.
 */
@file:JvmName("InsertionAnalyticsListenerKt")

package com.evtetec.dmp.media3.listeners

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.MediaSource
import com.evtetec.dmp.internal.pqoe.toPqoeFrameRate
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdVideoData
import kotlin.Pair

/**
 * Extension functions used by [InsertionAnalyticsListener]
 * */

internal fun Player.PositionInfo.toKey(): Pair<Int?, Int?> {
  // Pair equality compares values, so a position key and a period key for the same ad are equal.
  // Outside ads, media3 reports C.INDEX_UNSET, giving (-1, -1).
  return Pair(
    adGroupIndex,
    adIndexInAdGroup,
  )
}

internal fun MediaSource.MediaPeriodId.toKey(): Pair<Int, Int> {
  return Pair(adGroupIndex, adIndexInAdGroup)
}

internal fun Format.toAdAudioData(): AdAudioData {
  return AdAudioData(
    playlistAudioChannels = channelCount,
    playlistAudioCodec = codecs.orEmpty(),
    playlistAudioLanguage = language.orEmpty(),
    playlistAudioName = label.orEmpty(),
  )
}

internal fun Format.toAdVideoData(): AdVideoData {
  return AdVideoData(
    playlistFrameRate = frameRate.toPqoeFrameRate(),
    playlistResolution = "${width}x$height",
    playlistVideoCodec = codecs.orEmpty(),
    playlistVideoRange = when (colorInfo?.colorTransfer) {
      // The range comes from the format's colour transfer: ST2084 gives "PQ", HLG gives "HLG", and
      // anything else, including missing colorInfo, gives "SDR".
      C.COLOR_TRANSFER_ST2084 -> "PQ"
      C.COLOR_TRANSFER_HLG -> "HLG"
      else -> "SDR"
    },
    videoAverageBitrate = averageBitrate.toLong(),
    videoBitrate = bitrate.toLong(),
  )
}
