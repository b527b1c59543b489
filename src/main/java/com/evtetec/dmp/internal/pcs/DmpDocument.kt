/*
 * Holds the top-level configuration document: nine sections, all nullable except ads, which must
 * be present.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DmpDocument(
    val playback: PlaybackConfig?,
    val playlist: Playlist?,
    val linear: LinearPlaybackConfig?,
    val event: EventPlaybackConfig?,
    val vod: VodPlaybackConfig?,
    val pqoe: PqoeConfig?,
    val ads: Ads,
    val network: PcsNetwork?,
    val rendererConfig: RendererConfig?
)
