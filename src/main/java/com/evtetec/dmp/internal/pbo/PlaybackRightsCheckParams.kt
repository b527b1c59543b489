/*
 * Bundles the inputs that PlaybackRightsService.checkPlaybackRights reads to build a rights-check
 * request body and choose its endpoint.
 */
package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.AuthorizationData
import com.jalnovo.sdk.media.PlaybackRightsAiring

data class PlaybackRightsCheckParams(
    val playbackId: String,
    val playbackSessionId: String,
    val adTracking: PlaybackSelectionAdTracking,
    val airing: PlaybackRightsAiring,
    val authorizationData: AuthorizationData)
