/*
 * Read-only view of one playback's identifiers, player details, maps, flags, intent and product
 * type, plus a single setter.
 */
package com.jalnovo.sdk.media

import com.jalnovo.sdk.media.qoe.ProductType

interface PlaybackContext {

    val interactionId: String?
    val platformId: String?
    val playbackSessionId: String?
    val videoPlayerName: String
    val videoPlayerVersion: String
    val playbackLocation: String?
    val pqmGroupId: String?
    val pqmVersion: String?
    val startupContext: Map<String, Any>?
    val contentKeys: Map<String, String>
    val data: Map<String, Any>
    val offlineQoeEnabled: Boolean?
    val disablePQoEEvents: Boolean
    val offline: Boolean
    val playbackIntent: PlaybackIntent
    val productType: ProductType?


    fun setMediaLocator(mediaLocator: MediaLocator)
}
