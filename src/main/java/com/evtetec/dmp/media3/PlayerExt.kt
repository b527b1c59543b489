package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import com.evtetec.dmp.AudioPreferencesInfo
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.TimedTextPreferencesInfo
import com.evtetec.dmp.internal.pcs.PcsResponse
import kotlin.math.min

/**
 * Throws ClassCastException if the player was not built with a DmpTrackSelector.
 */
internal fun ExoPlayer.applyMediaPreferences(preferences: MediaPreferencesInfo) {
  (trackSelector as DmpTrackSelector)
    .applyMediaPreferences(preferences, this)
}

/**
 * Builds the track filtering parameters, falling back to the [PcsResponse] values where no local
 * value is set, and applies them to the [DmpTrackSelector].
 */
internal fun ExoPlayer.configureTrackSelector(
  trackFilteringParameters: PlaybackSession.TrackFilteringParameters?,
  pcsResponse: PcsResponse
) {
  // The suppression lists have no PcsResponse fallback and stay null when no local parameters are
  // given.
  val audioLanguageSuppressionList = trackFilteringParameters?.audioLanguageSuppressionList
  val textLanguageSuppressionList = trackFilteringParameters?.textLanguageSuppressionList

  // The following params need to first check if there's a local parameter set, and if not, should
  // fall back to the value from PcsResponse
  val forceAtmosSupport = trackFilteringParameters?.forceAtmosSupport
    ?: pcsResponse.playback.forceAtmosSupport
  val allowAtmos = trackFilteringParameters?.allowAtmos ?: pcsResponse.playback.allowAtmos
  val maxVideoFrameRate = trackFilteringParameters?.maxVideoFrameRate
    ?: pcsResponse.playback.maxVideoFrameRate?.toFloat()

  val updateTrackFilteringParameters = PlaybackSession.TrackFilteringParameters(
    audioLanguageSuppressionList = audioLanguageSuppressionList,
    textLanguageSuppressionList = textLanguageSuppressionList,
    forceAtmosSupport = forceAtmosSupport,
    allowAtmos = allowAtmos,
    maxVideoFrameRate = maxVideoFrameRate
  )

  (trackSelector as DmpTrackSelector).apply {
    applyPlaybackConfigurationParameters(updateTrackFilteringParameters)
  }
}

internal fun Player.getWindow(index: Int? = null): Timeline.Window {
  // Uses currentMediaItemIndex when no index is passed.
  return with(currentTimeline) {
    getWindow(
      index ?: currentMediaItemIndex,
      Timeline.Window()
    )
  }
}

internal fun Player?.currentWindowStartTimeMs(): Long {
  // Falls back to 0 when there is no player, the manifest is not HLS, or it has no media playlist.
  // For example, 5,000,000 us becomes 5000 ms.
  val dDuration = (this?.currentManifest as? HlsManifest)
    ?.mediaPlaylist
    ?.startTimeUs
    ?: 0L
  return Util.usToMs(dDuration)
}

internal fun Player?.setLoopVideo(value: Boolean) {
  this?.repeatMode =
    if (value) {
      Player.REPEAT_MODE_ONE
    } else {
      Player.REPEAT_MODE_OFF
    }
}

internal fun Player.isPlayingInsertion(): Boolean {
  return isPlayingAd
}

internal fun Player?.totalBufferedDurationOrNull(): Long? {
  // Negative buffered durations are reported as 0.
  return this?.totalBufferedDuration?.coerceAtLeast(0)
}

internal fun Player?.totalBufferedDurationOrDefault(): Long {
  return totalBufferedDurationOrNull() ?: 0
}

// Caps the current position at the duration, when the duration is known.
internal val Player.cappedCurrentPosition: Long
  get() {
    // TIME_UNSET marks an unknown duration and must not be used as a cap, so the raw position is
    // returned.
    if (duration == C.TIME_UNSET) {
      return currentPosition
    }
    return min(currentPosition, duration)
  }

/**
 * Returns the concrete [Format] of the selected text track, or null if none is selected or there's
 * no text at all.
 *
 * Even though generally we can only select a single format from a text track group, it's possible
 * that more than one group could end up get selected, so this provides the "first" of all those
 * selected.
 */
internal fun Player.getSelectedTextTrackFormat(): Format? {
  // Takes format 0 of each selected text group; the result is null when no text group is selected.
  return currentTracks.groups
    .filter { trackGroup -> trackGroup.isSelected && trackGroup.type == C.TRACK_TYPE_TEXT }
    .map { trackGroup -> trackGroup.getTrackFormat(0) }
    .firstOrNull()
}

internal fun HlsMultivariantPlaylist?.findVariant(
  predicate: HlsMultivariantPlaylist.Variant.() -> Boolean
): HlsMultivariantPlaylist.Variant? {
  return this?.variants?.firstOrNull(predicate)
}

internal fun AudioPreferencesInfo.roleFlags(): Int {
  // Flags are combined with or, so both preferences can apply at once. For example, both true
  // yields DESCRIBES_VIDEO | ENHANCED_DIALOG_INTELLIGIBILITY.
  val flags = if (preferDescribesVideo) C.ROLE_FLAG_DESCRIBES_VIDEO else 0
  if (preferDialogueEnhancement) {
    return flags or C.ROLE_FLAG_ENHANCED_DIALOG_INTELLIGIBILITY
  }
  return flags
}

internal fun TimedTextPreferencesInfo.roleFlags(): Int {
  if (preferDescribesMusicAndSound) {
    return C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND
  }
  return 0
}
