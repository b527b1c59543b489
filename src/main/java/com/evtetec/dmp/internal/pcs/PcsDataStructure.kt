/*
 * Turns a parsed Pcs into a PcsResponse, filling absent settings with defaults. It also gathers
 * version records from the metadata of both sections.
 */
package com.evtetec.dmp.internal.pcs

import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import unnamed.Lists

private fun Pcs.buildPlaybackConfigVersions(): List<PlaybackConfigVersion> {
  // Entries are added dmp-android first and then nve, giving zero to two records.
  val playbackConfigVersions = Lists.newMutableList() as MutableList<PlaybackConfigVersion>

  this.dmp?.metadata?.toPlaybackConfigVersion("dmp-android")?.let {
    playbackConfigVersions.add(it)
  }
  this.nve?.metadata?.toPlaybackConfigVersion("nve")?.let {
    playbackConfigVersions.add(it)
  }

  return Lists.unwrap(playbackConfigVersions) as List<PlaybackConfigVersion>
}

internal fun Pcs.toPcsResponse(
  framework: PlayerFramework,
  json: String,
  pcsUrl: String
): PcsResponse {
  // The framework only affects the two slide durations. smoothSwitchOffset falls back to 0, and a
  // missing ads is passed through as null rather than given a default.
  return PcsResponse(
      maxSlideDuration = getMaxSlideDuration(framework) ?: PcsResponse.DEFAULT_SLIDE_DURATION,
      maxSlideDurationMultiView = getMaxSlideDurationMultiview(framework)
          ?: PcsResponse.DEFAULT_SLIDE_DURATION,
      slugDuration = slugDuration ?: PcsResponse.DEFAULT_SLUG_DURATION,
      playback = playback ?: PcsResponse.DEFAULT_PLAYBACK_CONFIG,
      json = json,
      smoothSwitchOffset = smoothSwitchOffset ?: 0,
      linear = linear ?: PcsResponse.DEFAULT_LINEAR,
      event = event ?: PcsResponse.DEFAULT_EVENT,
      vod = vod ?: PcsResponse.DEFAULT_VOD,
      ads = dmp?.document?.ads,
      network = dmp?.document?.network ?: PcsResponse.DEFAULT_NETWORK,
      pcsUrl = pcsUrl,
      pqoeConfig = pqoeConfig ?: PqoeConfig(),
      playbackConfigVersions = buildPlaybackConfigVersions(),
      rendererConfig = rendererConfig ?: RendererConfig(),
  )
}

/**
 * Returns null as soon as documentId, documentVersion or targetObjectId is null, so only complete
 * metadata yields a version record.
 */
private fun ConfigMetadata.toPlaybackConfigVersion(namespace: String): PlaybackConfigVersion? {
  return PlaybackConfigVersion(
      documentId = this.documentId ?: return null,
      documentVersion = this.documentVersion ?: return null,
      namespace = namespace,
      targetObjectId = this.targetObjectId ?: return null
  )
}
