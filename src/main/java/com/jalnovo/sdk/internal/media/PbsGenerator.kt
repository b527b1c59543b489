/*
 * Builds the playback selection request for a media descriptor from service configuration, device
 * capabilities and advertising identity. Widevine levels decide whether HDR codecs or a 720p cap
 * apply, and whether spatial audio may be requested. Descriptor preferences mostly take priority
 * over configuration defaults. Later steps read what earlier ones set, so the step order matters.
 * generateScenario separately builds the scenario string from encryption and quality preferences.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.internal.configuration.MediaServiceConfiguration
import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel
import com.jalnovo.sdk.media.AssetInsertionStrategies
import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.AudioType
import com.jalnovo.sdk.media.HdcpSecurityLevel
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaPlaybackSelectionPayload
import com.jalnovo.sdk.media.PixelDimensions
import com.jalnovo.sdk.media.PlaybackInitiationContext
import com.jalnovo.sdk.media.SlugDuration
import com.jalnovo.sdk.media.VideoResolution

/**
 * mediaCapabilitiesProvider may be null; every capability lookup then yields null or false, except
 * where noted.
 */
internal class PbsGenerator(
    private val mediaCapabilitiesProvider: MediaCapabilitiesProvider?,
    private val advertisingIdProvider: AdvertisingIdProvider,
) {
    internal fun generatePlaybackSelectionAttributes(
        descriptor: MediaDescriptor,
        configuration: MediaServiceConfiguration,
        allowL1: Boolean,
    ): MediaPlaybackSelectionPayload.Builder {
        val builder = MediaPlaybackSelectionPayload.Builder(descriptor.locator.id)
        val slugDuration: SlugDuration? = null
        // This is true when the configured minimum level is level3, or when the device reports
        // level1 and allowL1 is set. For example, a level1 minimum with a level1 device and
        // allowL1 false gives false.
        val wvEnabled =
            configuration.securityCheckRequirements.widevine.minimumSecurityLevel == WidevineSecurityLevel.level3 || (mediaCapabilitiesProvider?.getWidevineSecurityLevel() == WidevineSecurityLevel.level1 && allowL1)
        val canUseHDR = wvEnabled && !configuration.isContentAccessRestricted
        // Spatial audio can also be enabled on L3 by configuration, but restricted content blocks
        // both it and HDR.
        val canUseSpatialAudio =
            (wvEnabled || configuration.allowSpatialAudioOnL3) && !configuration.isContentAccessRestricted

        // Codec, HDR, resolution-cap and spatial-audio choices are made only when Widevine checks
        // are enabled.
        if (configuration.securityCheckRequirements.widevine.enabled) {
            if (canUseHDR) {
                val hdcpSecurityLevel = mediaCapabilitiesProvider?.getHdcpSecurityLevel()
                // A preferred codec replaces the device's supported list with a single entry.
                builder.codecs(
                    descriptor.mediaPreferences?.preferredCodec?.let { listOf(it) }
                        ?: mediaCapabilitiesProvider?.getSupportedCodecs(),
                    mediaCapabilitiesProvider?.supportsMultiCodecMultiVariant(),
                )

                // hdcpSecurityLevel is null when the provider is null, so the !! below is only
                // reached with a non-null provider.
                if (hdcpSecurityLevel == HdcpSecurityLevel.enhanced || hdcpSecurityLevel == HdcpSecurityLevel.unknown) {
                    builder.hdrTypes(mediaCapabilitiesProvider!!.getSupportedHdrTypes())
                }
            } else {
                // Without HDR rights, resolution is capped at 1280x720.
                builder.resolution(VideoResolution(listOf(PixelDimensions.res1280x720)))
            }

            if (canUseSpatialAudio) {
                val preferredAudioTypes = descriptor.mediaPreferences?.preferredAudioTypes.orEmpty()

                if (preferredAudioTypes.contains(AudioType.atmos) && mediaCapabilitiesProvider?.supportsAtmos() == true) {
                    builder.audioType(AudioType.atmos)
                }

                // When atmos and dtsx both qualify, both audioType calls run, with dtsx last.
                if (preferredAudioTypes.contains(AudioType.dtsx) && mediaCapabilitiesProvider?.supportsDTSX() == true) {
                    builder.audioType(AudioType.dtsx)
                    builder.preferDTSX(descriptor.mediaPreferences?.preferDtsx)
                }
            }
        }

        // A preferred resolution can replace the 720p cap only when HDR is allowed or Widevine
        // checks are off.
        if (canUseHDR || !configuration.securityCheckRequirements.widevine.enabled) {
            descriptor.mediaPreferences?.preferredResolution?.let {
                builder.resolution(it)
            }
        }

        // Configured defaults fill in only if no earlier step set a resolution.
        if (builder.resolution == null &&
            !configuration.extras.resolutionDefaults
                .isNullOrEmpty()
        ) {
            builder.resolution(
                VideoResolution.fromStrings(configuration.extras.resolutionDefaults.orEmpty()),
            )
        }

        // The descriptor's protocol wins; otherwise the configured default is used, if any.
        descriptor.mediaPreferences?.preferredProtocol?.let {
            builder.protocol(it)
        } ?: configuration.extras.playlistUrlHttpProtocolDefault?.let {
            builder.protocol(it)
        }

        descriptor.mediaPreferences?.let { mediaPreferences ->
            mediaPreferences.preferredFrameRate?.let {
                builder.frameRates(it.toDouble())
            }

            builder.allowedCreatives(mediaPreferences.allowedCreatives)

            builder.videoSegmentTypes(mediaPreferences.videoSegmentTypes)

            builder.allowedInsertionVisuals(mediaPreferences.allowedInsertionVisuals)

            builder.maxSlideDuration(mediaPreferences.maxSlideDuration)

            builder.promosSupported(mediaPreferences.promosSupported)
        }

        // If either insertion slot is ADPARTNER, an ad partner is chosen: descriptor, then
        // configuration, then "adengine". Each ADPARTNER slot becomes NONE and the other slot is
        // kept. For example, point ADPARTNER and range X give (NONE, X).
        if (descriptor.assetInsertionStrategies.point == AssetInsertionStrategy.ADPARTNER ||
            descriptor.assetInsertionStrategies.range == AssetInsertionStrategy.ADPARTNER
        ) {
            builder
                .ads(
                    descriptor.mediaPreferences?.preferredAdPartner ?: configuration.extras.adPartner ?: "adengine",
                ).assetInsertionStrategies(
                    AssetInsertionStrategies(
                        if (descriptor.assetInsertionStrategies.point ==
                            AssetInsertionStrategy.ADPARTNER
                        ) {
                            AssetInsertionStrategy.NONE
                        } else {
                            descriptor.assetInsertionStrategies.point
                        },
                        if (descriptor.assetInsertionStrategies.range ==
                            AssetInsertionStrategy.ADPARTNER
                        ) {
                            AssetInsertionStrategy.NONE
                        } else {
                            descriptor.assetInsertionStrategies.range
                        },
                    ),
                )
        } else {
            builder.assetInsertionStrategies(descriptor.assetInsertionStrategies)
        }

        // Without a descriptor value, the context defaults to online.
        builder.playbackInitiationContext(
            descriptor.playbackInitiationContext ?: PlaybackInitiationContext.online,
        )

        builder.playbackSelectionAdTracking(
            advertisingIdProvider.limitAdTrackingEnabled,
            advertisingIdProvider.id,
            descriptor.devicePrivacyOptOut,
            descriptor.tcString,
            descriptor.additionalConsent,
        )

        // The device's slug duration is used when available; otherwise the local value, which is
        // null here.
        builder.slugDuration(
            mediaCapabilitiesProvider?.getSlugDuration() ?: slugDuration,
        )

        descriptor.tveInput?.let {
            // not implemented
        }

        descriptor.standardWebId?.let {
            builder.standardWebId(it)
        }

        return builder
    }

    /**
     * This builds "encryption-quality" from descriptor preferences, falling back to configuration
     * defaults. For example, mode A and quality B give "A-B".
     */
    internal fun generateScenario(
        descriptor: MediaDescriptor,
        configuration: MediaServiceConfiguration,
    ): String {
        val encryptionMode =
            descriptor.mediaPreferences?.preferredEncryptionMode?.toString()
                ?: configuration.playbackEncryptionDefault
        val mediaQuality =
            descriptor.mediaPreferences?.preferredMediaQuality?.toString()
                ?: configuration.mediaQualityDefault

        // A non-blank device capability override replaces the built string entirely.
        return descriptor.baseDeviceCapabilityOverride?.takeIf { !it.isBlank() }
            ?: "$encryptionMode-$mediaQuality"
    }
}
