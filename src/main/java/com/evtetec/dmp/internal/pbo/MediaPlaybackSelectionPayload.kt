/*
 * Collects playback-selection options in a mutable builder and turns them into one immutable
 * payload, which MediaPlaybackSelectionPayloadJsonAdapter converts to and from JSON. Only
 * playbackId is needed up front. Each other option sits in a private field and is set by a chained
 * setter that returns the builder through apply. build() reads the fields at the moment it is
 * called and nests them into attributes, tracking, ad tracking and preferences. Setters can be
 * called in any order; a repeated call replaces the earlier value, except audioType, which adds to
 * what is already there.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.advertising.LimitAdTrackingEnabled
import com.jalnovo.sdk.advertising.PrivacyOptOut
import com.jalnovo.sdk.configuration.media.Protocol
import com.jalnovo.sdk.media.AssetInsertionStrategies
import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.AudioType
import com.jalnovo.sdk.media.PlaybackInitiationContext
import com.jalnovo.sdk.media.PlaybackSelectionPreferences
import com.jalnovo.sdk.media.PlaybackSelectionTracking
import com.jalnovo.sdk.media.SlideDuration
import com.jalnovo.sdk.media.SlugDuration
import com.jalnovo.sdk.media.VideoResolution
import unnamed.JsonClass

/**
 * Only playbackId and playback are non-null; the adapter rejects JSON that omits either one, while
 * the other three fields may be absent or null.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class MediaPlaybackSelectionPayload(
    val playbackId: String,
    val playback: PlaybackSelectionProperties,
    val allowedCreatives: List<String>?,
    val tveAuth: TveAuth?,
    val allowedInsertionVisuals: List<InsertionPointVisualElementType>?,
) {
    /**
     * Only playbackId is fixed at construction. Any option left unset reaches the payload as null,
     * false, or AssetInsertionStrategies.NONE, matching its field's default.
     */
    internal class Builder(
        val playbackId: String,
    ) {
        private var allowedCreatives: List<String>? = null
        private var allowedInsertionVisuals: List<InsertionPointVisualElementType>? = null
        /**
         * This defaults to NONE instead of null, so build() can always read its point when
         * deciding whether to keep slugDuration.
         */
        private var assetInsertionStrategies: AssetInsertionStrategies = AssetInsertionStrategies.NONE
        /**
         * This is a set, so repeated audioType calls merge and drop duplicates. It stays null
         * until the first call, and build() then sends null rather than an empty list.
         */
        private var audioTypes: MutableSet<AudioType>? = null
        private var codecs: CodecAttributes? = null
        private var frameRates: List<Double>? = null
        private var maxPlaylistDurationMillis: Long? = null
        private var maxSlideDuration: SlideDuration? = null
        private var minLiveSegmentTargetDuration: Int? = null
        private var playbackInitiationContext: PlaybackInitiationContext? = null
        private var playbackSelectionAdTracking: PlaybackSelectionAdTracking? = null
        private var playbackSessionId: String? = null
        private var prefer3d: Boolean = false
        private var preferDtsx: Boolean = false
        private var promosSupported: Boolean? = null
        private var protocol: Protocol? = null
        /**
         * Callers can read the chosen resolution from outside, but can change it only through
         * resolution().
         */
        var resolution: VideoResolution? = null
            private set
        private var slugDuration: SlugDuration? = null
        private var standardWebId: String? = null
        private var tveAuth: TveAuth? = null
        private var videoRanges: List<PlaybackSession.VideoRange>? = null
        private var videoSegmentTypes: List<String>? = null
        private var ads: String? = null

        /**
         * Each call builds a new PlaybackSelectionAdTracking and replaces the old one. Optional
         * arguments left out become null; they are not carried over from an earlier call.
         */
        fun playbackSelectionAdTracking(
            limitAdTrackingEnabled: LimitAdTrackingEnabled,
            deviceAdId: String?,
            privacyOptOut: PrivacyOptOut?,
            tcString: String? = null,
            additionalConsent: String? = null,
            gamParameters: PlaybackSession.GamParameters? = null,
            ageBand: String? = null,
        ) = apply {
            this.playbackSelectionAdTracking = PlaybackSelectionAdTracking(
                limitAdTrackingEnabled = limitAdTrackingEnabled,
                deviceAdId = deviceAdId,
                privacyOptOut = privacyOptOut,
                tcString = tcString,
                additionalConsent = additionalConsent,
                gamParameters = gamParameters,
                ageBand = ageBand,
            )
        }

        /**
         * The partner string goes into the playback attributes as `ads`, not into the ad-tracking
         * block.
         */
        fun ads(adPartner: String?) = apply {
            this.ads = adPartner
        }

        fun allowedCreatives(allowedCreatives: List<String>?) =
            apply { this.allowedCreatives = allowedCreatives }

        fun allowedInsertionVisuals(allowedInsertionVisuals: List<InsertionPointVisualElementType>?) =
            apply { this.allowedInsertionVisuals = allowedInsertionVisuals }

        fun assetInsertionStrategies(assetInsertionStrategies: AssetInsertionStrategies) =
            apply { this.assetInsertionStrategies = assetInsertionStrategies }

        /**
         * Calls add up: audioType(A) followed by audioType(B, A) leaves {A, B}. A call with no
         * arguments still creates the set, so the payload then carries an empty list instead of
         * null.
         */
        fun audioType(vararg audioType: AudioType) = apply {
            audioTypes = audioTypes ?: mutableSetOf()
            audioTypes?.addAll(audioType)
        }

        /**
         * build() can be called more than once and does not reset the builder. audioTypes is
         * copied with toList(), so later audioType calls do not reach a payload already built. The
         * other lists are passed on as the same references the caller supplied.
         */
        fun build(): MediaPlaybackSelectionPayload {
            return MediaPlaybackSelectionPayload(
                playbackId = playbackId,
                playback = PlaybackSelectionProperties(
                    attributes = PlaybackSelectionAttributes(
                        audioTypes = audioTypes?.toList(),
                        videoRanges = videoRanges,
                        resolution = resolution,
                        codecs = codecs,
                        protocol = protocol,
                        ads = ads,
                        frameRates = frameRates,
                        assetInsertionStrategies = assetInsertionStrategies,
                        playbackInitiationContext = playbackInitiationContext,
                        // The slug duration is only sent for SSAI and SGAI insertion
                        slugDuration = when (assetInsertionStrategies.point) {
                            // The filter runs here at build time, so calling slugDuration() before
                            // or after assetInsertionStrategies() gives the same result. A slug
                            // duration that was set is still dropped to null for any other
                            // insertion point.
                            AssetInsertionStrategy.SSAI,
                            AssetInsertionStrategy.SGAI,
                            -> slugDuration
                            else -> null
                        },
                        videoSegmentTypes = videoSegmentTypes,
                        maxSlideDuration = maxSlideDuration,
                        promosSupported = promosSupported,
                        maxPlaylistDurationMillis = maxPlaylistDurationMillis,
                        minLiveSegmentTargetDuration = minLiveSegmentTargetDuration,
                    ),
                    tracking = PlaybackSelectionTracking(
                        playbackSessionId = playbackSessionId,
                        standardWebId = standardWebId,
                    ),
                    adTracking = playbackSelectionAdTracking,
                    preferences = PlaybackSelectionPreferences(
                        preferDtsx = preferDtsx,
                        prefer3d = prefer3d,
                    ),
                ),
                allowedCreatives = allowedCreatives,
                tveAuth = tveAuth,
                allowedInsertionVisuals = allowedInsertionVisuals,
            )
        }

        /**
         * Any call creates a CodecAttributes object, even codecs(null, null), which yields one
         * with null fields. Never calling it leaves codecs itself null.
         */
        fun codecs(
            supportedCodecs: List<PlaybackSession.SupportedCodec>?,
            supportsMultiCodecMultiVariantPlaylist: Boolean?,
        ) = apply {
            codecs = CodecAttributes(
                video = supportedCodecs,
                supportsMultiCodecMultiVariantPlaylist = supportsMultiCodecMultiVariantPlaylist,
            )
        }

        /**
         * A call with no arguments stores an empty list, not null. For example, frameRates(23.976,
         * 29.97) sends [23.976, 29.97].
         */
        fun frameRates(vararg frameRates: Double) = apply { this.frameRates = frameRates.asList() }

        fun maxPlaylistDurationMillis(maxPlaylistDurationMillis: Long?) = apply {
            this.maxPlaylistDurationMillis = maxPlaylistDurationMillis
        }

        fun maxSlideDuration(maxSlideDuration: SlideDuration?) =
            apply { this.maxSlideDuration = maxSlideDuration }

        fun minLiveSegmentTargetDuration(minLiveSegmentTargetDuration: Int?) = apply {
            this.minLiveSegmentTargetDuration = minLiveSegmentTargetDuration
        }

        fun playbackInitiationContext(playbackInitiationContext: PlaybackInitiationContext?) =
            apply { this.playbackInitiationContext = playbackInitiationContext }

        fun playbackSessionId(playbackSessionId: String?) =
            apply { this.playbackSessionId = playbackSessionId }

        /**
         * The 3D and DTS:X preferences are non-nullable and default to false, so every payload
         * includes them.
         */
        fun prefer3D(prefer3d: Boolean) =
            apply { this.prefer3d = prefer3d }

        fun preferDTSX(preferDtsx: Boolean) =
            apply { this.preferDtsx = preferDtsx }

        /**
         * This is nullable so that "not set" (null) stays distinct from an explicit false.
         */
        fun promosSupported(promosSupported: Boolean?) =
            apply {
                this.promosSupported = promosSupported
            }

        fun protocol(protocol: Protocol?) = apply { this.protocol = protocol }

        fun resolution(resolution: VideoResolution?) = apply { this.resolution = resolution }
        /**
         * The value is stored whatever the insertion strategy; build() decides whether it is sent.
         */
        fun slugDuration(slugDuration: SlugDuration?) = apply { this.slugDuration = slugDuration }
        fun standardWebId(standardWebId: String?) = apply { this.standardWebId = standardWebId }
        /**
         * Unlike most options, tveAuth goes to the top level of the payload, not inside playback.
         */
        fun tveAuth(tveAuth: TveAuth?) = apply { this.tveAuth = tveAuth }

        /**
         * The parameter is non-null, so once ranges are set this setter cannot put them back to
         * null.
         */
        fun videoRanges(videoRanges: List<PlaybackSession.VideoRange>) =
            apply { this.videoRanges = videoRanges }

        fun videoSegmentTypes(videoSegmentTypes: List<String>?) =
            apply { this.videoSegmentTypes = videoSegmentTypes }
    }
}
