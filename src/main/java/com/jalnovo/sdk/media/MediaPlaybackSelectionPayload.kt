/*
 * Collects optional playback-selection settings in a mutable builder and assembles them into the
 * payload that the generated JSON adapter serializes. Each setter overwrites its own field and
 * returns the same builder, so calls chain in any order. build() groups the media attributes,
 * session tracking, ad tracking and the DTS:X preference into a PlaybackSelectionProperties. It
 * keeps the creative and insertion-visual lists at the top level. build() does not clear the
 * builder's state, so calling it again gives an equal payload.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

import com.jalnovo.sdk.advertising.LimitAdTrackingEnabled
import com.jalnovo.sdk.advertising.PrivacyOptOut
import com.jalnovo.sdk.configuration.media.Protocol
import com.jalnovo.sdk.internal.media.InsertionPointVisualElementType

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MediaPlaybackSelectionPayload(val playbackId: String, val playback: PlaybackSelectionProperties, val allowedCreatives: List<String>?, val tveAuth:TveAuth?, val allowedInsertionVisuals:List<InsertionPointVisualElementType>?) {

    /**
     * The playback id is fixed when the builder is created, and every other setting stays null
     * until its setter is called. The one exception is the insertion strategy, which starts as
     * AssetInsertionStrategies.NONE.
     */
    class Builder(private val playbackId: String) {
        private var allowedCreatives: List<String>? = null
        /**
         * A LinkedHashSet drops duplicate audio types but keeps the order in which they were first
         * added.
         */
        private var audioTypes: MutableSet<AudioType>? = null
        private var hdrTypes: List<HdrType>? = null
        /**
         * Outside code can read the chosen resolution, but it can only change it through
         * resolution().
         */
        var resolution: VideoResolution? = null
            private set
        private var playbackInitiationContext: PlaybackInitiationContext? = null
        private var playbackSelectionAdTracking: PlaybackSelectionAdTracking? = null
        private var protocol: Protocol? = null
        private var promosSupported: Boolean? = null
        private var preferDtsx: Boolean? = null
        private var ads: String? = null
        private var slugDuration: SlugDuration? = null
        private var maxSlideDuration: SlideDuration? = null
        private var videoSegmentTypes: List<String>? = null
        private var frameRates: List<Double>? = null
        private var codecs: CodecAttributes? = null
        /**
         * This is non-null so that build() can always read its point when it decides whether to
         * send the slug duration.
         */
        private var assetInsertionStrategies: AssetInsertionStrategies = AssetInsertionStrategies.NONE
        private var playbackSessionId: String? = null
        private var standardWebId: String? = null
        private var tveAuth:TveAuth? = null
        private var allowedInsertionVisuals:List<InsertionPointVisualElementType>? = null

        fun allowedCreatives(allowedCreatives: List<String>?): Builder {
            this.allowedCreatives = allowedCreatives
            return this
        }

        fun allowedInsertionVisuals(allowedInsertionVisuals: List<InsertionPointVisualElementType>?) = apply { this.allowedInsertionVisuals = allowedInsertionVisuals }

        /**
         * This adds to the existing set instead of replacing it, so audioType(A) followed by
         * audioType(B, A) gives [A, B]. Calling it with no arguments still creates an empty set,
         * which is sent as an empty list rather than null.
         */
        fun audioType(vararg audioType: AudioType): Builder {
            if (audioTypes == null) {
                audioTypes = LinkedHashSet()
            }
            audioTypes?.addAll(audioType)
            return this
        }

        /**
         * A null or empty list is ignored and the earlier value is kept, unlike the other setters,
         * which overwrite with null.
         */
        fun hdrTypes(hdrTypes: List<HdrType>?) = apply { if (!hdrTypes.isNullOrEmpty()) this.hdrTypes = hdrTypes }

        fun resolution(resolution: VideoResolution?) = apply { this.resolution = resolution }

        fun playbackInitiationContext(playbackInitiationContext: PlaybackInitiationContext?) = apply { this.playbackInitiationContext = playbackInitiationContext }

        /**
         * All five ad-tracking values are wrapped in one object, so each call replaces the whole
         * group.
         */
        fun playbackSelectionAdTracking(limitAdTrackingEnabled: LimitAdTrackingEnabled, deviceAdId: String?, privacyOptOut: PrivacyOptOut?, tcString: String?, additionalConsent: String?) = apply { playbackSelectionAdTracking = PlaybackSelectionAdTracking(limitAdTrackingEnabled, deviceAdId, privacyOptOut, tcString, additionalConsent) }

        fun protocol(protocol: Protocol?) = apply { this.protocol = protocol }

        fun ads(adPartner: String?) = apply { ads = adPartner }

        fun slugDuration(slugDuration: SlugDuration?) = apply { this.slugDuration = slugDuration }

        fun maxSlideDuration(maxSlideDuration: SlideDuration?) = apply { this.maxSlideDuration = maxSlideDuration }

        fun videoSegmentTypes(videoSegmentTypes: List<String>?) = apply { this.videoSegmentTypes = videoSegmentTypes }

        /**
         * Calling this with no arguments stores an empty list, not null.
         */
        fun frameRates(vararg frameRates: Double) = apply { this.frameRates = frameRates.asList() }

        /**
         * This always creates a CodecAttributes, even when both arguments are null.
         */
        fun codecs(supportedCodecs: List<SupportedCodec>?, supportsMultiCodecMultiVariantPlaylist: Boolean?) = apply { codecs = CodecAttributes(supportedCodecs, supportsMultiCodecMultiVariantPlaylist) }

        fun assetInsertionStrategies(assetInsertionStrategies: AssetInsertionStrategies) = apply { this.assetInsertionStrategies = assetInsertionStrategies }

        fun playbackSessionId(playbackSessionId: String?) = apply { this.playbackSessionId = playbackSessionId }

        fun standardWebId(standardWebId: String?) = apply { this.standardWebId = standardWebId }

        fun promosSupported(promosSupported: Boolean?) = apply { this.promosSupported = promosSupported }

        fun preferDTSX(preferDtsx: Boolean?) = apply { this.preferDtsx = preferDtsx }

        /**
         * The audio set is copied to a list here. The other values are passed through as they are.
         */
        fun build(): MediaPlaybackSelectionPayload {
            val attributes = PlaybackSelectionAttributes(
                audioTypes = audioTypes?.toList(),
                hdrTypes = hdrTypes,
                resolution = resolution,
                codecs = codecs,
                protocol = protocol,
                ads = ads,
                frameRates = frameRates,
                assetInsertionStrategies = assetInsertionStrategies,
                playbackInitiationContext = playbackInitiationContext,
                // The slug duration is only sent for SSAI and SGAI insertion points
                slugDuration = when (assetInsertionStrategies.point) {
                    // For example, slugDuration(x) combined with a strategy whose point is neither
                    // SSAI nor SGAI still sends null.
                    AssetInsertionStrategy.SSAI, AssetInsertionStrategy.SGAI -> slugDuration
                    else -> null
                },
                videoSegmentTypes = videoSegmentTypes,
                maxSlideDuration = maxSlideDuration,
                promosSupported = promosSupported
            )
            // The tracking object is always built, even when both ids are null. The preferences
            // object is built only when preferDTSX was given a non-null value.
            return MediaPlaybackSelectionPayload(playbackId, PlaybackSelectionProperties(attributes, PlaybackSelectionTracking(playbackSessionId, standardWebId), playbackSelectionAdTracking, preferDtsx?.let { PlaybackSelectionPreferences(it) }), allowedCreatives, tveAuth, allowedInsertionVisuals)
        }
    }
}
