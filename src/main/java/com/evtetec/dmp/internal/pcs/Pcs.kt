/*
 * Models the parsed configuration as two optional sections, nve and the one keyed dmp-android. It
 * exposes values pulled from them through null-safe chains, each of which is null when any link is
 * missing.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.jalnovo.sdk.media.SlideDuration
import com.jalnovo.sdk.media.SlugDuration
import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
@Keep
data class Pcs(
  val nve: NveConfig?,
  @JsonName(name = "dmp-android") val dmp: DmpConfig?
) {
  /**
   * These values are computed once, when the object is built from nve and dmp.
   */
  val slugDuration: SlugDuration? = dmp?.document?.ads?.vod?.slugDuration

  val playback: PlaybackConfig? = dmp?.document?.playback

  val smoothSwitchOffset: Long? = nve?.document?.buffer?.minAudioPurgeOffsetMsec

  val linear: LinearPlaybackConfig? = dmp?.document?.linear

  val event: EventPlaybackConfig? = dmp?.document?.event

  val vod: VodPlaybackConfig? = dmp?.document?.vod

  val pqoeConfig: PqoeConfig? = dmp?.document?.pqoe

  val rendererConfig: RendererConfig? = dmp?.document?.rendererConfig

  /**
   * Picks the playlist source by framework: EXOPLAYER reads the dmp section and MEDIAX reads the
   * nve section.
   */
  fun getMaxSlideDuration(player: PlayerFramework): SlideDuration? {
    return when (player) {
      PlayerFramework.EXOPLAYER -> dmp?.document?.playlist?.maxSlideDuration
      PlayerFramework.MEDIAX -> nve?.document?.playlist?.maxSlideDuration
    }
  }

  fun getMaxSlideDurationMultiview(player: PlayerFramework): SlideDuration? {
    return when (player) {
      PlayerFramework.EXOPLAYER -> dmp?.document?.playlist?.maxSlideDurationMultiView
      PlayerFramework.MEDIAX -> nve?.document?.playlist?.maxSlideDurationMultiView
    }
  }
}
