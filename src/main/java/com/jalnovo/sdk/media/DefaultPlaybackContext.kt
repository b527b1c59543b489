/*
 * Carries one playback session's identifiers, flags and metadata maps as an immutable data class
 * implementing PlaybackContext, with playbackLocation optional. The generated equals, hashCode and
 * copy use only constructor values, so the media locator supplied later through setMediaLocator
 * does not affect equality and is not carried over by copy.
 */
package com.jalnovo.sdk.media

import com.jalnovo.sdk.media.qoe.ProductType

data class DefaultPlaybackContext(
        override val playbackSessionId: String,
        override val productType: ProductType,
        private val isPreBuffering: Boolean,
        override val interactionId: String?,
        override val offline: Boolean,
        override val playbackIntent: PlaybackIntent,
        override val contentKeys: Map<String, String>,
        override val data: Map<String, Any>,
        override val platformId: String?,
        private val playbackSnapshotsEnabled: Boolean,
        override val startupContext: Map<String, Any>?,
        override val pqmVersion: String?,
        override val pqmGroupId: String?,
        override val videoPlayerName: String,
        override val videoPlayerVersion: String,
        private val preferQoeOverStreamSamples: Boolean,
        override val offlineQoeEnabled: Boolean,
        private val disableDMCOfflineStreamSamples: Boolean,
        override val disablePQoEEvents: Boolean,
        override val playbackLocation: String? = null
) : PlaybackContext {

    /**
     * Unset until setMediaLocator is called; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var internalMediaLocator: MediaLocator

    override fun setMediaLocator(mediaLocator: MediaLocator) {
        this.internalMediaLocator = mediaLocator
    }
}
