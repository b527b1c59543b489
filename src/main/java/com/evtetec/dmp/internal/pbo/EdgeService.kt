/*
 * Builds and sends the media-payload request that selects a stream for a playback session.
 * mediaPayload picks the endpoint from the authorization data and derives a scenario string that
 * it substitutes into the URL. It then assembles a MediaPlaybackSelectionPayload through
 * mediaPlaybackSelectionPayload and resolveResolution, emits log attributes on the shared events
 * flow, executes the request and returns the body as UTF-8 text. PCS configuration is fetched from
 * the provider on every access rather than stored, and device capabilities come from
 * DmpMediaCapabilitiesProvider.
 */
package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.internal.pbo.adapters.PboInsertionPointAdapterFactory
import com.evtetec.dmp.internal.pbo.adapters.PboSgaiVodInsertionPointContentAdapterFactory
import com.evtetec.dmp.internal.pbo.adapters.PboSsaiVodInsertionPointContentAdapterFactory
import com.evtetec.dmp.internal.pcs.PcsResponse
import com.evtetec.dmp.internal.pcs.PlaybackConfig
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel
import com.jalnovo.sdk.internal.media.adapters.InsertionPointAdapterFactory
import com.jalnovo.sdk.internal.media.adapters.SgaiVodInsertionPointContentAdapterFactory
import com.jalnovo.sdk.internal.media.adapters.SsaiVodInsertionPointContentAdapterFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.DefaultMoshiBuilderFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.JodaTimeAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.MoshiBigDecimalAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.MoshiVoidAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.OpenEndedEnumAdapterFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.UUIDAdapter
import com.jalnovo.sdk.internal.telemetry.dust.DataPairAdapter
import com.jalnovo.sdk.media.AssetInsertionStrategies
import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.AudioType
import com.jalnovo.sdk.media.HdcpSecurityLevel
import com.jalnovo.sdk.media.HdrType
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaQuality
import com.jalnovo.sdk.media.PixelDimensions
import com.jalnovo.sdk.media.PlaybackInitiationContext
import com.jalnovo.sdk.media.VideoResolution
import com.jalnovo.sdk.service.ErrorReasonAdapterFactory
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.LogLevel2 as LogLevel
import unnamed.MoshiConverter
import unnamed.log
import com.jalnovo.sdk.media.SupportedCodec

/**
 * This when is an expression with no else branch, so the compiler requires every SDK codec value
 * to be mapped here.
 */
internal fun SupportedCodec.toDmp() = when (this) {
  SupportedCodec.h264 -> PlaybackSession.SupportedCodec.h264
  SupportedCodec.h265 -> PlaybackSession.SupportedCodec.h265
  SupportedCodec.vp9 -> PlaybackSession.SupportedCodec.vp9
}

/**
 * Maps by enum name, so valueOf throws IllegalArgumentException for any SDK name that the local
 * InsertionPointVisualElementType lacks.
 */
internal fun com.jalnovo.sdk.internal.media.InsertionPointVisualElementType.toPboVisualType() = InsertionPointVisualElementType.valueOf(this.name)

@PlaybackSessionScope
class EdgeService(
    private val edgeSdk: EdgeSdk,
    private val mediaCapabilitiesProvider: DmpMediaCapabilitiesProvider,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val pcsResponseProvider: PcsResponseProvider,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
) {

    companion object {
        const val TAG = "EdgeService"

        /**
         * A single Moshi instance is shared by every EdgeService. Moshi consults the factories in
         * the order they were added, so for a type that both can handle, the SDK adapter factories
         * win over the Pbo variants listed after them.
         */
        private val moshi: Moshi =
            DefaultMoshiBuilderFactory
                .newBuilderInstance()
                .add(JodaTimeAdapter())
                .add(MoshiVoidAdapter())
                .add(MoshiBigDecimalAdapter())
                .add(ErrorReasonAdapterFactory())
                .add(UUIDAdapter())
                .add(DataPairAdapter())
                .add(InsertionPointAdapterFactory())
                .add(SgaiVodInsertionPointContentAdapterFactory())
                .add(SsaiVodInsertionPointContentAdapterFactory())
                .add(PboInsertionPointAdapterFactory())
                .add(PboSgaiVodInsertionPointContentAdapterFactory())
                .add(PboSsaiVodInsertionPointContentAdapterFactory())
                .add(OpenEndedEnumAdapterFactory())
                .build()

        val moshiConverter = MoshiConverter(moshi)
    }

    // Assigned just before execution, so it still holds the request if executeRequest or
    // getOrThrow then throws.
    var lastRequestedSdkRequest: SdkRequest? = null
        private set

    // Starts as none and is updated on each mediaPayload call that finds an endpoint, before the
    // body is built.
    var lastRequestedPlaybackScenario = "none"
        private set

    // Both are getters, so each read calls pcsResponseProvider.get() and reflects whatever the
    // provider returns at that moment.
    private val config: PlaybackConfig get() = pcsResponse.playback

    private val pcsResponse: PcsResponse get() = pcsResponseProvider.get()

    // Overrides take precedence when set: overrideMediaQuality beats the preferred quality in the
    // scenario, and overrideMaxResolution bypasses all other resolution logic. overrideAccessToken
    // goes to the request preparers.
    data class MediaPayloadParams(
        val mediaDescriptor: MediaDescriptor,
        val mediaParameters: PlaybackSession.MediaParameters,
        val overrideAccessToken: String? = null,
        val playbackSessionId: String,
        val authorizationData: AuthorizationData,
        val overrideMaxResolution: PixelDimensions? = null,
        val overrideMediaQuality: MediaQuality? = null,
    )

    // Returns null when no media endpoint exists for the endpoint type or when the response has no
    // data; request failures are rethrown by getOrThrow.
    suspend fun mediaPayload(params: MediaPayloadParams): String? {
        val endpointType = params.authorizationData.toEndpointType()
        val pboEndpointType = endpointType.pbo
        // For TVE, the descriptor is copied with segment types forced to FMP4; if mediaPreferences
        // is null it stays null, so nothing is forced.
        val mediaDescriptor = when (params.authorizationData.isTve) {
            true ->
                params.mediaDescriptor.copy(
                    mediaPreferences = params.mediaDescriptor.mediaPreferences?.copy(
                        videoSegmentTypes = listOf("FMP4"),
                    ),
                )

            false -> {
                params.mediaDescriptor
            }
        }
        val mediaEndpoint = edgeSdk.endpointProvider
            .getEndpoint(
                serviceCategory = "media",
                endpointName = pboEndpointType,
            )

        // With no endpoint, null is returned before lastRequestedPlaybackScenario or any event is
        // touched.
        mediaEndpoint ?: return null

        // Without a preferred encryption mode, the scenario prefix defaults to ctr.
        val encryptionMode = mediaDescriptor.mediaPreferences?.preferredEncryptionMode?.toString() ?: "ctr"
        val preferredMediaQuality = mediaDescriptor.mediaPreferences?.preferredMediaQuality
        val conviva = params.mediaParameters.convivaMediaParameters
        val streamType = conviva?.streamType

        // scenarios are in the form: `encryption-mediaquality`
        val scenario = when {
            // Precedence is override quality, then preferred quality, then the PCS scenario; e.g.
            // no encryption preference and an override printing as Q gives ctr-Q.
            params.overrideMediaQuality != null -> {
                "$encryptionMode-${params.overrideMediaQuality}"
            }

            preferredMediaQuality != null -> {
                "$encryptionMode-$preferredMediaQuality"
            }

            else -> {
                // PCS scenarios are used as given, with no encryption prefix. A null stream type,
                // or one that is not linear, event or VOD, falls back to the general playback
                // scenario.
                when (streamType) {
                    PlaybackSession.StreamType.LINEAR -> pcsResponse.linear.scenario
                    PlaybackSession.StreamType.EVENT -> pcsResponse.event.scenario
                    else -> when (streamType?.isVod) {
                        true -> pcsResponse.vod.scenario
                        else -> pcsResponse.playback.scenario
                    }
                }
            }
        }
        lastRequestedPlaybackScenario = scenario

        // Replaces each {scenario} placeholder in the endpoint URL; a URL without the placeholder
        // is used unchanged.
        val url = mediaEndpoint.replaceInUrl(
            searchString = "{scenario}",
            replaceWith = scenario,
        )

        val body = mediaPlaybackSelectionPayload(mediaDescriptor, params)
        // tryEmit never suspends; if the shared flow has no room, the log attributes are dropped
        // and the request goes ahead anyway.
        events.tryEmit(
            PlaybackSessionEvent.InternalPlaybackSessionEvent.UpdateLogAttributes(
                body.toLogAttributes(
                    scenario = scenario,
                    params = params,
                ),
            ),
        )
        // Uses the companion converter, so the custom adapters registered above shape the JSON
        // body.
        val serialized = moshiConverter.serialize(body)
        val req = SdkRequest(
            endpoint = url,
            queryParams = emptyList(),
            requestPreparers = edgeSdk.middlewareFactory.requestPreparers(
                params.overrideAccessToken,
            ),
            responseHandlers = edgeSdk.middlewareFactory.defaultResponseHandlers(),
            body = StringRequestBody(
                contentType = "application/json",
                stringContent = serialized,
            ),
        )
        lastRequestedSdkRequest = req
        // getOrThrow rethrows a failed result; a null responseData gives a null return.
        return edgeSdk
            .executeRequest(req)
            .getOrThrow()
            .responseData
            ?.readUtf8()
    }

    // Fills the builder step by step and returns the built payload. allowL1 defaults to true,
    // which is the value mediaPayload uses, and is passed straight through to resolveResolution.
    private fun mediaPlaybackSelectionPayload(
        mediaDescriptor: MediaDescriptor,
        params: MediaPayloadParams,
        allowL1: Boolean = true,
    ): MediaPlaybackSelectionPayload {
        val conviva = params.mediaParameters.convivaMediaParameters
        val streamType = conviva?.streamType

        val payload = MediaPlaybackSelectionPayload.Builder(mediaDescriptor.locator.id)
            .playbackSessionId(playbackSessionId = params.playbackSessionId)
            .apply {
                // Sets resolution, codecs, HDR ranges and audio first, depending on Widevine and
                // HDCP results; resolution may still be left unset.
                resolveResolution(
                    builder = this,
                    allowL1 = allowL1,
                    mediaDescriptor = mediaDescriptor,
                    overrideMaxResolution = params.overrideMaxResolution,
                    streamType = streamType,
                    playbackParameters = params.mediaParameters.playbackParameters,
                )

                val preferredProtocol =
                    mediaDescriptor.mediaPreferences?.preferredProtocol
                        ?: config.playlistUrlHttpProtocolDefault
                // The protocol is set only when the descriptor or the PCS config supplies one; the
                // descriptor wins.
                preferredProtocol?.let { protocol(it) }

                // Creative types are sent only for VOD, taking the descriptor's list first and
                // then the PCS VOD ads setting; other stream types send null.
                val allowedCreatives = when (streamType?.isVod) {
                    true ->
                        mediaDescriptor.mediaPreferences?.allowedCreatives
                            ?: pcsResponse.ads?.vod?.allowedCreativeTypes

                    else -> null
                }

                allowedCreatives(allowedCreatives)

                // When mediaPreferences is null, frame rate, segment types, insertion visuals and
                // promos are all left unset.
                mediaDescriptor.mediaPreferences?.let {
                    it.preferredFrameRate?.apply {
                        frameRates(this.toDouble())
                    }
                    videoSegmentTypes(videoSegmentTypes = it.videoSegmentTypes)
                        .allowedInsertionVisuals(it.allowedInsertionVisuals?.map { type -> type.toPboVisualType() })
                        .promosSupported(promosSupported = it.promosSupported)
                }
                when {
                    // ADPARTNER is never sent as a strategy: each ADPARTNER slot becomes NONE and
                    // the partner name is set instead. For example, point ADPARTNER with range X
                    // gives strategies (NONE, X) plus ads(partner).
                    mediaDescriptor.assetInsertionStrategies.point == AssetInsertionStrategy.ADPARTNER ||
                        mediaDescriptor.assetInsertionStrategies.range == AssetInsertionStrategy.ADPARTNER
                    -> {
                        // Partner precedence is the descriptor preference, then the PCS config,
                        // then the literal adengine.
                        val adPartner = mediaDescriptor.mediaPreferences?.preferredAdPartner
                            ?: config.adPartner
                            ?: "adengine"

                        val point =
                            if (mediaDescriptor.assetInsertionStrategies.point == AssetInsertionStrategy.ADPARTNER) {
                                AssetInsertionStrategy.NONE
                            } else {
                                mediaDescriptor.assetInsertionStrategies.point
                            }
                        val range =
                            if (mediaDescriptor.assetInsertionStrategies.range == AssetInsertionStrategy.ADPARTNER) {
                                AssetInsertionStrategy.NONE
                            } else {
                                mediaDescriptor.assetInsertionStrategies.range
                            }
                        val assetInsertionStrategies = AssetInsertionStrategies(
                            point,
                            range,
                        )
                        ads(adPartner)
                            .assetInsertionStrategies(assetInsertionStrategies)
                    }

                    else -> assetInsertionStrategies(
                        assetInsertionStrategies = mediaDescriptor.assetInsertionStrategies,
                    )
                }

                // Precedence is the descriptor's value, then the PCS multi-view or single-view
                // value according to isMultiView.
                val maxSlideDuration =
                    params.mediaDescriptor.mediaPreferences?.maxSlideDuration
                        ?: when {
                            params.mediaParameters.isMultiView ->
                                pcsResponse.maxSlideDurationMultiView

                            else ->
                                pcsResponse.maxSlideDuration
                        }

                this@EdgeService.log(LogLevel.DEBUG) {
                    "mediaPreferences.maxSlideDuration: ${params.mediaDescriptor.mediaPreferences?.maxSlideDuration}, " +
                        "isMultiView: ${params.mediaParameters.isMultiView}, " +
                        "pcsMaxSlideMultiview: ${pcsResponse.maxSlideDurationMultiView}, " +
                        "pcsMaxSlideDuration: ${pcsResponse.maxSlideDuration}, " +
                        "Actual maxSlideDuration: $maxSlideDuration"
                }

                // The initiation context defaults to online when the descriptor has none.
                playbackInitiationContext(
                    mediaDescriptor.playbackInitiationContext ?: PlaybackInitiationContext.online,
                )
                    .playbackSelectionAdTracking(
                        limitAdTrackingEnabled = advertisingIdProvider.limitAdTrackingEnabled,
                        deviceAdId = advertisingIdProvider.id,
                        privacyOptOut = mediaDescriptor.devicePrivacyOptOut,
                        tcString = mediaDescriptor.tcString,
                        additionalConsent = mediaDescriptor.additionalConsent,
                        gamParameters = params.mediaParameters.adParameters?.gamParameters,
                        ageBand = params.mediaParameters.adParameters?.ageBand?.name,
                    )
                    .slugDuration(slugDuration = pcsResponse.slugDuration)
                    .maxSlideDuration(maxSlideDuration = maxSlideDuration)

                // The minimum segment target comes from the PCS section for the stream type; null
                // values and unknown types fall back to the general playback value on the next
                // line.
                val minSegmentTargetDuration = when (streamType) {
                    PlaybackSession.StreamType.LINEAR -> pcsResponse.linear.minSegmentTargetDuration
                    PlaybackSession.StreamType.EVENT -> pcsResponse.event.minSegmentTargetDuration
                    else -> when (streamType?.isVod) {
                        true ->
                            pcsResponse.vod.minSegmentTargetDuration

                        else -> null
                    }
                }

                val target = minSegmentTargetDuration ?: pcsResponse.playback.minSegmentTargetDuration
                // Sent only for live streams, where a playback parameter (converted with toInt)
                // takes priority over the PCS target.
                if (streamType?.isLive == true) {
                    val duration = params.mediaParameters.playbackParameters.minLiveSegmentTargetDuration
                    minLiveSegmentTargetDuration(duration?.toInt() ?: target)
                }

                tveAuth(params.authorizationData.toTveAuth())

                // standardWebId is set only when the descriptor has one.
                mediaDescriptor.standardWebId?.let {
                    standardWebId(standardWebId = it)
                }
            }

        // The finished payload is logged at debug level under TAG before being returned.
        return payload.build().also {
            log(LogLevel.DEBUG, TAG) {
                it.toString()
            }
        }
    }

    // Configures the builder in stages. An override resolution wins outright. Widevine results
    // then decide between codecs and HDR ranges or a 720p fallback, and also whether spatial audio
    // is set. Any resolution still missing is filled from the PCS maximum, then the client
    // preference, then configured defaults, and each later stage acts only while
    // builder.resolution is still null.
    private fun resolveResolution(
        builder: MediaPlaybackSelectionPayload.Builder,
        allowL1: Boolean,
        mediaDescriptor: MediaDescriptor,
        overrideMaxResolution: PixelDimensions?,
        streamType: PlaybackSession.StreamType?,
        playbackParameters: PlaybackSession.PlaybackParameters,
    ) {
        val widevineSecurityLevel = mediaCapabilitiesProvider.getWidevineSecurityLevel()
        val minimumWidevineSecurityLevel = config.widevine.minimumSecurityLevel

        // HD passes when the config only requires L3, or when the device is L1 and allowL1 holds;
        // e.g. a level1 minimum with an L3 device fails.
        val meetsHdRequirements =
            minimumWidevineSecurityLevel == WidevineSecurityLevel.level3 ||
                (widevineSecurityLevel == WidevineSecurityLevel.level1 && allowL1)

        val allowHd = meetsHdRequirements && !config.widevine.isContentAccessRestricted
        // On L3, spatial audio can still pass through allowSpatialAudioOnL3 even when HD fails;
        // content access restriction blocks both.
        val allowSpatialAudio = (meetsHdRequirements || config.allowSpatialAudioOnL3) && !config.widevine.isContentAccessRestricted

        val widevineCheckRequirementsEnabled = config.widevine.enabled

        log(LogLevel.DEBUG) {
            "widevineSecurityLevel:$widevineSecurityLevel, " +
                "minimumSecurityLevel:$minimumWidevineSecurityLevel, " +
                "allowHd:$allowHd, " +
                "allowSpatialAudio:$allowSpatialAudio, " +
                "meetsHdSecurityRequirements:$meetsHdRequirements, " +
                "widevineSecurityCheckRequirementsEnabled:$widevineCheckRequirementsEnabled"
        }

        // Returning early here means no codecs, HDR ranges or audio types are set when an override
        // is given.
        if (overrideMaxResolution != null) {
            log(LogLevel.DEBUG) { "using override resolution max: $overrideMaxResolution" }
            builder.resolution(VideoResolution(listOf(overrideMaxResolution)))
            return
        }

        // With Widevine checks disabled, this block is skipped, so no codecs, HDR ranges, audio
        // types or 720p fallback are set.
        if (widevineCheckRequirementsEnabled) {
            if (allowHd) {
                log(LogLevel.DEBUG) { "widevine security check enabled and allowHd is true" }
                val hdcpSecurityLevel = mediaCapabilitiesProvider.getHdcpSecurityLevel()

                // Codec precedence is the playback parameters, then the single preferred codec
                // from media preferences, then the device list from the capabilities provider.
                val supportedCodecs = playbackParameters.supportedCodecs
                    ?: mediaDescriptor.mediaPreferences?.preferredCodec?.let(::listOf)?.map { codec -> codec.toDmp() }
                    ?: mediaCapabilitiesProvider.getOurSupportedCodecs()

                builder.codecs(
                    supportedCodecs = supportedCodecs,
                    supportsMultiCodecMultiVariantPlaylist = mediaCapabilitiesProvider.supportsMultiCodecMultiVariant(),
                )

                builder.prefer3D(playbackParameters.prefer3d)
                builder.maxPlaylistDurationMillis(playbackParameters.maxPlaylistDurationMillis)

                // HDR ranges are sent only with enhanced or unknown HDCP; an empty videoRanges
                // parameter counts as absent and falls back to the device's HDR types.
                if (hdcpSecurityLevel == HdcpSecurityLevel.enhanced || hdcpSecurityLevel == HdcpSecurityLevel.unknown) {
                    val videoRanges = playbackParameters.videoRanges?.ifEmpty { null }
                        ?: mediaCapabilitiesProvider.getSupportedHdrTypes().map(::toVideoRange)
                    builder.videoRanges(videoRanges = videoRanges)
                }
            } else {
                log(LogLevel.DEBUG) { "widevine security check not enabled, using fallback 720p resolution" }
                // Default to 720p
                builder.resolution(VideoResolution(listOf(PixelDimensions.res1280x720)))
            }

            if (allowSpatialAudio) {
                log(LogLevel.DEBUG) { "spatial audio allowed, checks enabled and allowSpatialAudio is true" }
                val preferredAudioTypes = (mediaDescriptor.mediaPreferences?.preferredAudioTypes ?: listOf())
                val supportsAtmos = mediaCapabilitiesProvider.supportsAtmos()
                val supportsDtsx = mediaCapabilitiesProvider.supportsDTSX()

                // Each audio type is set only when it is both supported and preferred; if both
                // qualify, audioType is called for atmos and then for dtsx.
                if (supportsAtmos && preferredAudioTypes.contains(AudioType.atmos)) {
                    builder.audioType(AudioType.atmos)
                }

                if (supportsDtsx && preferredAudioTypes.contains(AudioType.dtsx)) {
                    builder.audioType(AudioType.dtsx)
                    // A null preferDtsx counts as false.
                    builder.preferDTSX(mediaDescriptor.mediaPreferences?.preferDtsx == true)
                }
            }
        }

        // Uses the PCS maximum for the stream type, formatted as WxH; e.g. 1920 and 1080 give
        // 1920x1080, which toVideoResolution maps to res1920x1080. Dimensions matching no known
        // name leave the resolution null.
        if (builder.resolution == null) {
            val (width, height) = when (streamType) {
                PlaybackSession.StreamType.LINEAR -> pcsResponse.linear.maxVideoWidth to pcsResponse.linear.maxVideoHeight
                PlaybackSession.StreamType.EVENT -> pcsResponse.event.maxVideoWidth to pcsResponse.event.maxVideoHeight
                else -> when (streamType?.isVod) {
                    true ->
                        pcsResponse.vod.maxVideoWidth to pcsResponse.vod.maxVideoHeight

                    else ->
                        pcsResponse.playback.maxVideoWidth to pcsResponse.playback.maxVideoHeight
                }
            }
            builder.resolution(toVideoResolution(listOf("${width}x$height")))
        }

        // Reached only when the PCS dimensions matched nothing; the client's preference is
        // honoured only if HD is allowed or the checks are off.
        if (builder.resolution == null && (allowHd || !widevineCheckRequirementsEnabled)) {
            mediaDescriptor.mediaPreferences?.preferredResolution?.let {
                log(LogLevel.DEBUG) { "using client preferred resolution: $it" }
                builder.resolution(it)
            }
        }

        if (builder.resolution == null) {
            // As a last resort, the configured default names are used; a null or empty list leaves
            // the resolution unset.
            config.resolutionDefaults?.let { defaultResolutions ->
                if (defaultResolutions.isNotEmpty()) {
                    log(LogLevel.DEBUG) { "using configuration default resolution: $defaultResolutions" }
                    builder.resolution(toVideoResolution(defaultResolutions))
                }
            }
        }
    }

    // Exhaustive when expression: any new HdrType value fails compilation until it is mapped here.
    private fun toVideoRange(hdrType: HdrType): PlaybackSession.VideoRange =
        when (hdrType) {
            HdrType.HDR10 -> PlaybackSession.VideoRange.HDR10
            HdrType.DOLBY_VISION -> PlaybackSession.VideoRange.DOLBY_VISION
        }

    // Matches each entry by substring against four known names, in the listed order, and drops
    // entries that match none. For example, [1280x720, 2560x1440] gives [res1280x720]. Returns
    // null instead of an empty VideoResolution when nothing matches.
    private fun toVideoResolution(resolutions: List<String>): VideoResolution? {
        val pixelDimensions = mutableListOf<PixelDimensions>()
        resolutions.forEach {
            val dimensions: PixelDimensions? = when {
                "res1920x1080".contains(it) -> PixelDimensions.res1920x1080
                "res1280x720".contains(it) -> PixelDimensions.res1280x720
                "res3840x2160".contains(it) -> PixelDimensions.res3840x2160
                "res720x576".contains(it) -> PixelDimensions.res720x576
                else -> null
            }
            if (dimensions != null) {
                pixelDimensions += dimensions
            }
        }
        return VideoResolution(pixelDimensions).takeIf { pixelDimensions.isNotEmpty() }
    }
}
