/*
 * Holds, as one immutable value, the identifiers, content details, partner, player, experiment and
 * configuration data that go with a playback session.
 */
package com.jalnovo.sdk.pqoe.models

/**
 * As a data class it gets structural equality and copy(); only the fields typed with ? may be
 * null, so every other value must be given when it is built.
 */
data class PqoeContext(
    val actionInfoBlock: String?,
    val activitySessionId: String,
    val contentDurationMs: Int?,
    val contentKeys: Map<String, String>,
    val cpSessionId: String,
    val cpVideoIndex: Int,
    val dictionaryVersion: String,
    val experimentKeys: List<String>,
    val experiments: List<ExperimentsDetails>,
    val interactionId: String?,
    val localMedia: Boolean,
    val mediaPreBuffer: Boolean,
    val mediaTitle: String,
    val pageViewId: String,
    val partner: Partner,
    val playerDetails: PlayerDetails,
    val playbackIntent: PlaybackIntent,
    val playbackLocation: String?,
    val playbackConfigVersions: List<PlaybackConfigVersion>,
    val playbackSessionId: String,
    val pqmGroupId: String?,
    val pqmVersion: String?,
    val preloaded: Boolean,
    val productType: ProductType,
    val subscriptionId: String,
    val viewingEnvironment: String?
)
