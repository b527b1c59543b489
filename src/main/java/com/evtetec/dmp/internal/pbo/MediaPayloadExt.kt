/*
 * Reads a playback document (MediaPayload) and turns its fields into the values the player layer
 * needs: ids, stream and authorization types, QoS group ids, ad totals, program info, playlist
 * live type and log attribute maps. Most functions walk stream, playbackRights, attributes and
 * insertion, and give null, false, zero or a default when a link in that chain is missing. QoS
 * group id lookups and the playlist live type compare a UrlInfo by equality with the slide or
 * complete URL of a SourceInfo after both are converted by toUrlInfo, so the caller must pass a
 * UrlInfo made the same way, for example by selectUrlInfo. Conversion between the SDK payload
 * class and MediaPayload goes through JSON text using EdgeService's shared Moshi converter unless
 * another converter is passed.
 */
package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.MarkerInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.ProgramExternalId
import com.evtetec.dmp.ProgramInfo
import com.evtetec.dmp.ProgramPlayState
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.pqoe.toStreamVariant
import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType
import com.jalnovo.sdk.pqoe.models.StreamAttributes
import com.jalnovo.sdk.pqoe.models.StreamVariant

import unnamed.MoshiConverter

/**
 * Default returned by both activeAspectRatio overloads when no image aspect ratio is present.
 */
private const val RATIO_16_9 = 1.78f

/** The current aspect ratio for the content represented by the [MediaItem] */
public fun MediaItem?.activeAspectRatio(): Float =
    this?.defaultPlaylist?.attributes?.imageAspectRatio?.toFloat() ?: RATIO_16_9

/** Convenience extension on [MediaPayload] to access the ALID. */
internal fun MediaPayload.alid(): String? =
    stream.playbackRights?.externalIds?.alid

/** Convenience extension on [MediaPayload] to access the Avail Id. */
internal fun MediaPayload.availId(): String? =
    stream.playbackRights?.externalIds?.availId

/** Convenience extension on [MediaPayload] to access the Channel Identifier. */
internal fun MediaPayload.channelId(): String? =
    stream.playbackRights?.externalIds?.channelId

/** Convenience extension on [MediaPayload] to access the Content Type. */
internal fun MediaPayload.contentType(): PlaybackSession.StreamType =
    when (stream.playbackRights?.contentType) {
        "linear" -> PlaybackSession.StreamType.LINEAR
        "recorded" -> PlaybackSession.StreamType.RECORDED
        "live" -> PlaybackSession.StreamType.EVENT
        else -> PlaybackSession.StreamType.VOD
    }

/** Convenience extension on [MediaPayload] to access the DRM License Endpoint Key. */
internal fun MediaPayload.drmLicenseEndpointKey(): String? =
    stream.attributes?.security?.drmEndpointKey

/** Convenience extension on [MediaPayload] to access the first Source Info */
internal fun MediaPayload.firstSource(): SourceInfo? =
    stream.sources.firstOrNull()

/** Convenience property extension on [MediaPayload] to access the Ads Qos Object */
internal val MediaPayload.adsQos: AdsQos
    get() =
        stream.adsQos

/** Convenience extension on [MediaPayload] to access the Authorization Type. */
public fun MediaPayload.getAuthorizationType(): com.evtetec.dmp.AuthorizationType? =
    when (stream.playbackRights?.authorizationType) {
        // Each of the four non-null values maps to its own case in the dmp type, and missing
        // rights or a missing type give null.
        AuthorizationType.DIRECT ->
            com.evtetec.dmp.AuthorizationType.Direct
        AuthorizationType.TVE_MVPD ->
            com.evtetec.dmp.AuthorizationType.TveMvpd
        AuthorizationType.TVE_ISP ->
            com.evtetec.dmp.AuthorizationType.TveIsp
        AuthorizationType.TVE_OPEN ->
            com.evtetec.dmp.AuthorizationType.TveOpen
        null ->
            null
    }

/** Convenience extension on [MediaPayload] to access the Ids of the Client Group. */
public fun MediaPayload?.getClientGroupIds(urlInfo: com.evtetec.dmp.UrlInfo?, sourceInfo: SourceInfo?): String? {
    // The null checks let the else branch use stream without a receiver check; any missing input
    // yields null.
    return if (this == null || urlInfo == null || stream.qosDecisions == null) {
        null
    } else {
        // Both URLs of the source are converted so they can be compared with urlInfo by equality;
        // a null sourceInfo leaves both null, and then nothing matches.
        val slideUrl = sourceInfo?.slide?.toUrlInfo()
        val completeUrl = sourceInfo?.complete?.toUrlInfo()

        // The slide case is tested first, so if slide and complete convert to equal values the
        // slide client group ids are returned.
        if (urlInfo == slideUrl) {
            stream.qosDecisions?.slide?.clientDecisions?.clientGroupIds
        } else if (urlInfo == completeUrl) {
            stream.qosDecisions?.complete?.clientDecisions?.clientGroupIds
        } else {
            // A urlInfo that belongs to neither URL of this source, for example one taken from
            // another source, gives null.
            null
        }
    }
}

/** Applies [selector] to the slide or complete QoS decisions, whichever matches [urlInfo]. */
private fun MediaPayload?.getGroupIds(
    urlInfo: com.evtetec.dmp.UrlInfo?,
    sourceInfo: SourceInfo?,
    selector: (QosDecisions?) -> String?
): String? {
    // Same guard as getClientGroupIds: a missing receiver, urlInfo or qosDecisions returns null
    // before the selector runs.
    return if (this == null || urlInfo == null || stream.qosDecisions == null) {
        null
    } else {
        val slideUrl = sourceInfo?.slide?.toUrlInfo()
        val completeUrl = sourceInfo?.complete?.toUrlInfo()
        // The branches compare urlInfo with each value by equality, in order; a null slideUrl
        // never matches because urlInfo is non-null at this point.
        when (urlInfo) {
            // The selector may receive null when the slide decisions are absent, so it must handle
            // null.
            slideUrl -> selector(stream.qosDecisions?.slide)
            completeUrl -> selector(stream.qosDecisions?.complete)
            else -> null
        }
    }
}

/**
 * getOrNull returns null for a negative or out-of-range index instead of throwing.
 */
public fun MediaPayload.getSourceInfo(sourceIndex: Int): SourceInfo? {
    return stream.sources.getOrNull(sourceIndex)
}

/** Convenience extension on [MediaPayload] to access the StreamAttributes. */
public fun MediaPayload.getStreamAttributesOrNull(): StreamAttributes? {
    // Copies six fields into the SDK StreamAttributes; the result is null only when the payload
    // has no attributes.
    return stream.attributes?.let { attributes ->
        StreamAttributes(
            adPartner = attributes.adPartner,
            audioSegmentTypes = attributes.audioSegmentTypes,
            drms = attributes.drms,
            encryptionType = attributes.encryptionType,
            videoRanges = attributes.videoRanges,
            videoSegmentTypes = attributes.videoSegmentTypes
        )
    }
}

/** Convenience extension on [MediaPayload] to access the Stream Variants. */
public fun MediaPayload?.getStreamVariant(): List<StreamVariant>? {
    // A null receiver or null variants gives null, while an empty variant list gives an empty
    // list.
    return this?.stream?.variants?.map { it.toStreamVariant() }
}

/**
 * Convenience extension on [MediaPayload] to access the Total Ad Length.
 * This value ONLY has meaning in SSAI.
 * For non-SSAI asset insertion strategies this will return null.
 */
public fun MediaPayload?.getTotalAdLength(descriptor: MediaDescriptor?): Int? {
    // Only an SSAI point strategy produces a number; a null descriptor or any other strategy
    // returns null.
    return when (descriptor?.assetInsertionStrategies?.point) {
        AssetInsertionStrategy.SSAI -> {
            // Points that are not SsaiVodInsertionPoint count as 0, so points of 30 and 15 plus
            // one other point sum to 45; missing insertion or points yields null even under SSAI.
            this?.stream?.insertion?.points?.sumOf { point ->
                (point as? SsaiVodInsertionPoint)?.duration ?: 0
            }
        }
        else -> {
            // This return leaves the function directly, which has the same effect as yielding null
            // from the branch.
            return null
        }
    }
}

/**
 * Convenience extension on [MediaPayload] to access the Total Pod Count.
 */
public fun MediaPayload?.getTotalPodCount(): Int {
    // The count is the larger of the point and range counts, not their sum: 3 points and 5 ranges
    // give 5, and missing insertion gives 0.
    return this?.stream?.insertion?.let { insertion ->
        maxOf(
            insertion.points?.size ?: 0,
            insertion.ranges?.size ?: 0
        )
    } ?: 0
}

/**
 * Convenience extension on [MediaPayload] to access the Total Slot Count.
 * This value ONLY has meaning in SSAI.
 * For non-SSAI asset insertion strategies this will return null.
 */
public fun MediaPayload?.getTotalSlotCount(descriptor: MediaDescriptor?): Int? {
    // Same SSAI gate and null rules as getTotalAdLength, but sums plannedSlotCount; a non-SSAI-VOD
    // point adds 0.
    return when (descriptor?.assetInsertionStrategies?.point) {
        AssetInsertionStrategy.SSAI -> {
            this?.stream?.insertion?.points?.sumOf { point ->
                (point as? SsaiVodInsertionPoint)?.plannedSlotCount ?: 0
            }
        }
        else -> {
            return null
        }
    }
}

/** Convenience extension on [MediaPayload] to access the QOE Playback Info Block. */
internal fun MediaPayload.playbackInfoBlock(): String? =
    tracking["qoe"]?.get("playbackInfoBlock") as String?

/** Convenience extension on [MediaPayload] to access the Playback Rights Context. */
internal fun MediaPayload.playbackRightsContext(): String? =
    stream.playbackRights?.playbackRightsContext

/** Convenience extension on [MediaPayload] to access the PLayhead Position. */
internal fun MediaPayload.playheadMs(): Long =
    playhead.positionMs

/**
 * Builds ProgramInfo from playback rights and the timeline; id and availId become empty strings
 * when absent, and entitled and programPlayState are fixed.
 */
public fun MediaPayload.programInfo(timelineInfo: TimelineInfo): ProgramInfo {
    // An empty string when no airing id exists; the same value feeds both externalId and
    // pccAiringId.
    val programId = stream.playbackRights?.externalIds?.pccAiringId.orEmpty()
    val isVodStreaming = stream.streamingType == StreamingType.VOD
    // VOD streams always allow startover; other streams allow it only when the airing flag is
    // exactly true.
    val allowStartover = isVodStreaming || stream.playbackRights?.airing?.allowStartover == true

    val airing = stream.playbackRights?.airing
    val scheduleStart = airing?.scheduleStart?.millis

    // Start is the scheduled start relative to the timeline's zero position: a start of 1,000,000
    // with zero at 940,000 gives 60,000, and an airing that began before zero gives a negative
    // value.
    val currentOffset = if (isVodStreaming || scheduleStart == null) {
        0L
    } else {
        scheduleStart - timelineInfo.zeroPositionProgramDateTime
    }

    // VOD takes its duration from the timeline; otherwise it is scheduled end minus start, null
    // when there is no end (so hasEnd is false), and the end value itself when only the start is
    // missing.
    val duration = if (isVodStreaming) {
        timelineInfo.duration
    } else {
        airing?.scheduleEnd?.let { end ->
            end.millis - (airing.scheduleStart?.millis ?: 0L)
        }
    }

    // The program has an end when its duration is known; seekRange falls back to StartOver when
    // playback rights give none.
    return ProgramInfo(
        id = alid().orEmpty(),
        startPosition = currentOffset,
        duration = duration,
        hasEnd = duration != null,
        entitled = true,
        availId = availId().orEmpty(),
        programPlayState = ProgramPlayState.Playing,
        externalId = ProgramExternalId(programId),
        pccAiringId = programId,
        allowStartover = allowStartover,
        seekRange = stream.playbackRights?.seekRange?.toDmp() ?: com.evtetec.dmp.SeekRange.StartOver
    )
}

/**
 * The when is exhaustive with no else branch, so adding a SeekRange value stops compilation until
 * it is mapped.
 */
private fun SeekRange.toDmp(): com.evtetec.dmp.SeekRange {
    return when (this) {
        SeekRange.NO_SEEK -> com.evtetec.dmp.SeekRange.NoSeek
        SeekRange.STARTOVER -> com.evtetec.dmp.SeekRange.StartOver
        SeekRange.JOIN_POINT -> com.evtetec.dmp.SeekRange.JoinPoint
    }
}

/** Convenience extension on [MediaPayload] to access the Seek Enforcement Behaviors. */
internal fun MediaPayload.seekEnforcementBehaviors(): SeekEnforcementBehaviors? =
    stream.insertion?.seekEnforcementBehaviors

/** Convenience extension on [SourceInfo] to select the appropriate UrlInfo. */
public fun SourceInfo.selectUrlInfo(forceSlide: Boolean = false): com.evtetec.dmp.UrlInfo? {
    // forceSlide prefers the slide URL and falls back to complete; otherwise complete comes first.
    // The result is null only when both are absent.
    return if (forceSlide) {
        (slide ?: complete)?.toUrlInfo()
    } else {
        (complete ?: slide)?.toUrlInfo()
    }
}

/** Convenience extension on [MediaPayload] to access the AdInsertionType. */
public fun MediaPayload.toAdInsertionType(): AdInsertionType {
    // Exhaustive over the four strategies; ADPARTNER is reported the same as NONE.
    return when (stream.adsQos.assetInsertionStrategy) {
        AssetInsertionStrategy.SGAI -> AdInsertionType.sgai
        AssetInsertionStrategy.SSAI -> AdInsertionType.ssai
        AssetInsertionStrategy.NONE,
        AssetInsertionStrategy.ADPARTNER -> AdInsertionType.none
    }
}

/**
 * Each inner tracking value is converted to a string with toString, and a null tracking map stays
 * null.
 */
public fun UrlInfo.toUrlInfo(): com.evtetec.dmp.UrlInfo {
    return com.evtetec.dmp.UrlInfo(
        url = toCompleteUrl(),
        tracking = tracking?.mapValues { it.value.mapValues { v -> v.value.toString() } }
    )
}

/**
 * Items without a payload give an empty map, so callers can index into the result without a null
 * check.
 */
public fun MediaItem.trackingMap(): Map<String, Map<String, Any?>> {
    return payload()?.tracking.orEmpty()
}

/** Parses a [MediaPayload] from its JSON form. */
public fun String.toMediaPayload(): MediaPayload {
    // Uses the shared converter, so the JSON must match MediaPayload's Moshi field names.
    return EdgeService.moshiConverter.deserialize(this, MediaPayload::class.java)
}

/** Converts the SDK payload into a [MediaPayload] by a JSON round trip. */
internal fun com.jalnovo.sdk.internal.media.MediaPayload.toDmpMediaPayload(
    moshiConverter: MoshiConverter = EdgeService.moshiConverter
): MediaPayload {
    // Serializes the SDK object and reads the text back as MediaPayload, so the two classes are
    // linked only by their JSON field names.
    return moshiConverter.deserialize(moshiConverter.serialize(this), MediaPayload::class.java)
}

/** Converts the [MediaPayload] into the SDK payload by a JSON round trip. */
internal fun MediaPayload.toSdkMediaPayload(
    moshiConverter: MoshiConverter = EdgeService.moshiConverter
): com.jalnovo.sdk.internal.media.MediaPayload {
    return moshiConverter.deserialize(
        moshiConverter.serialize(this),
        com.jalnovo.sdk.internal.media.MediaPayload::class.java
    )
}

/**
 * The payload form of activeAspectRatio, read from stream attributes rather than the default
 * playlist.
 */
public fun MediaPayload.activeAspectRatio(): Float =
    stream.attributes?.imageAspectRatio?.toFloat() ?: RATIO_16_9

/**
 * Delegates to the Insertion extension; a null receiver or missing insertion passes null, which
 * gives false.
 */
public fun MediaPayload?.hasAuxiliaryInsertions(): Boolean =
    this?.stream?.insertion.hasAuxiliaryInsertions()

/**
 * Produces the response log map, with every key prefixed "pbo.response.", for example cdnName
 * becoming pbo.response.conviva.cdnName.
 */
internal fun MediaPayload.toLogAttributes(urlInfo: com.evtetec.dmp.UrlInfo?): Map<String, String> {
    // Each Conviva entry is copied only when present, two keys are renamed with their unit, and
    // all are prefixed "conviva."; without conviva data this part is empty.
    val cdnAttr = urlInfo?.conviva?.let { conviva ->
        buildMap<String, String> {
            conviva["cdnName"]?.let { put("cdnName", it) }
            conviva["cdnVendor"]?.let { put("cdnVendor", it) }
            conviva["playlistSegmentTargetDuration"]?.let { put("playlistSegmentTargetDurationInSeconds", it) }
            conviva["slidePlaylistWindow"]?.let { put("slidePlaylistWindowInMinutes", it) }
        }.mapKeys { e -> "conviva.${e.key}" }
    } ?: emptyMap()
    // Fields read from the payload; optional ones are added only when non-null.
    val nativeAttr = buildMap<String, String> {
        put("contentType", contentType().name)
        getAuthorizationType()?.let { put("authorizationType", it.name) }
        put("hasDrm", hasDrm().toString())
        put("adsSubscriptionType", adsQos.subscriptionType.name)
        put("assetInsertionStrategy", adsQos.assetInsertionStrategy.name)
        put("hasSlugs", hasSlugsChecked().toString())
        channelId()?.let { put("channelId", it) }
        stream.attributes?.encryptionType?.let { put("encryptionType", it) }
        // An empty list is left out rather than logged as an empty string; values are
        // comma-joined.
        stream.attributes?.videoRanges?.takeIf { it.isNotEmpty() }?.let {
            put("videoRanges", it.joinToString(","))
        }
        // Logged under this name, the value is getTotalPodCount, the larger of the point and range
        // counts.
        put("insertionPointsCount", getTotalPodCount().toString())
        put("aspectRatio", activeAspectRatio().toString())
        // getTracking returns an empty map when the section is absent, so these lookups only add
        // entries that exist.
        getTracking("conviva")["assetName"]?.let { put("conviva.assetName", it.toString()) }
        val qoe = getTracking("qoe")
        qoe["hasAds"]?.let { put("qoe.hasAds", it.toString()) }
        qoe["hasPromos"]?.let { put("qoe.hasPromos", it.toString()) }
        qoe["hasNetworkBumpers"]?.let { put("qoe.hasNetworkBumpers", it.toString()) }
    }
    // On a duplicate key, + keeps the value from nativeAttr.
    return (cdnAttr + nativeAttr).mapKeys { e -> "pbo.response.${e.key}" }
}

/**
 * Produces the request log map from the selection payload and call parameters, with every key
 * prefixed "pbo.request.".
 */
internal fun MediaPlaybackSelectionPayload.toLogAttributes(
    scenario: String,
    params: EdgeService.MediaPayloadParams
): Map<String, String> {
    val attributes = playback.attributes
    val attrs = buildMap<String, String> {
        put("scenario", scenario)
        put("playbackId", playbackId)
        put("isMultiView", params.mediaParameters.isMultiView.toString())
        put("authEndpointType", params.authorizationData.toEndpointType().name)
        put("authTokenSource", params.authorizationData.source.name)
        attributes.playbackInitiationContext?.let { put("playbackInitiationContext", it.name) }
        put("pointInsertionStrategy", attributes.assetInsertionStrategies.point.name)
        put("rangeInsertionStrategy", attributes.assetInsertionStrategies.range.name)
        attributes.videoSegmentTypes?.let { put("videoSegmentTypes", it.toString()) }
        attributes.promosSupported?.let { put("promosSupported", it.toString()) }
        attributes.minLiveSegmentTargetDuration?.let { put("minLiveSegmentTargetDuration", it.toString()) }
        attributes.maxPlaylistDurationMillis?.let { put("maxPlaylistDurationMillis", it.toString()) }
        attributes.audioTypes?.let { put("audioTypes", it.toString()) }
        attributes.videoRanges?.let { put("videoRanges", it.toString()) }
        // Logs only the first maximum resolution, with a leading "res" removed from its string
        // form.
        attributes.resolution?.max?.firstOrNull()?.let { put("maxResolution", it.toString().removePrefix("res")) }
        attributes.codecs?.let { codecs ->
            codecs.video?.let { put("videoCodecs", it.toString()) }
            codecs.supportsMultiCodecMultiVariantPlaylist?.let {
                put("supportsMultiCodecMultiVariantPlaylist", it.toString())
            }
        }
        attributes.frameRates?.let { put("frameRates", it.toString()) }
        attributes.slugDuration?.let { put("slugDuration", it.toString()) }
        attributes.maxSlideDuration?.let { put("maxSlideDuration", it.toString()) }
        allowedCreatives?.let { put("allowedCreatives", it.toString()) }
        allowedInsertionVisuals?.let { put("allowedInsertionVisuals", it.toString()) }
        // For TVE, only the token type and whether resource and mvpd exist are logged, not their
        // values.
        tveAuth?.let { tve ->
            put("tveTokenType", tve.tokenType.name)
            put("tveHasResource", (tve.resource != null).toString())
            put("tveHasMvpd", (tve.mvpd != null).toString())
        }
        playback.adTracking?.let { adTracking ->
            put("limitAdTrackingEnabled", adTracking.limitAdTrackingEnabled.name)
            // Only the presence of GAM parameters is recorded.
            put("hasGamParameters", (adTracking.gamParameters != null).toString())
            adTracking.ageBand?.let { put("ageBand", it) }
        }
        playback.preferences?.let { preferences ->
            put("preferDtsx", preferences.preferDtsx.toString())
            put("prefer3d", preferences.prefer3d.toString())
        }
        // Conviva media parameters arrive already prefixed "conviva."; putAll overwrites any
        // earlier entry with the same key.
        params.mediaParameters.convivaMediaParameters?.toAttributesMap()?.let { putAll(it) }
    }
    return attrs.mapKeys { e -> "pbo.request.${e.key}" }
}

internal fun List<com.jalnovo.sdk.internal.media.Editorial>.toMarkerInfoList(): List<MarkerInfo> {
    // Each editorial maps to a marker with its offset and label, in list order.
    return map { MarkerInfo(it.offsetMillis, it.label) }
}

/** The editorial markers of an SDK online item's playback document; null for other items. */
internal val MediaItem.editorial: List<com.jalnovo.sdk.internal.media.Editorial>?
    get() = (this as? com.jalnovo.sdk.internal.media.OnlineMediaItem)?.payload?.stream?.editorial

/**
 * An SDK online item is converted by a JSON round trip on every call; a dmp OnlineMediaItem
 * returns its payload as is, and other items give null.
 */
internal fun MediaItem.payload(): MediaPayload? {
    return when (this) {
        is com.jalnovo.sdk.internal.media.OnlineMediaItem -> payload.toDmpMediaPayload()
        is OnlineMediaItem -> payload
        else -> null
    }
}

/**
 * Derives the live type from the first source's selected URL, falling back to the content type
 * when no URL exists.
 */
public fun MediaPayload?.getPlaylistLiveType(forceSlide: Boolean): PlaylistLiveType {
    val sourceInfo = this?.firstSource()
    val urlInfo = sourceInfo?.selectUrlInfo(forceSlide)
    val ctype = this?.contentType()
    if (urlInfo != null) {
        return when (urlInfo) {
            // The slide case is tested first; a complete URL gives event for EVENT content and
            // complete otherwise.
            sourceInfo.slide?.toUrlInfo() -> PlaylistLiveType.sliding
            sourceInfo.complete?.toUrlInfo() -> if (ctype == PlaybackSession.StreamType.EVENT) {
                PlaylistLiveType.event
            } else {
                PlaylistLiveType.complete
            }
            else -> PlaylistLiveType.complete
        }
    }
    // Without a URL, LINEAR maps to sliding and EVENT to event, while everything else, including a
    // null receiver, maps to complete.
    return if (ctype == PlaybackSession.StreamType.LINEAR) {
        PlaylistLiveType.sliding
    } else if (ctype == PlaybackSession.StreamType.EVENT) {
        PlaylistLiveType.event
    } else {
        PlaylistLiveType.complete
    }
}

/**
 * Only the first SGAI VOD point is checked; auxiliary content in later points does not count.
 */
internal fun Insertion?.hasAuxiliaryInsertions(): Boolean {
    return this?.points?.filterIsInstance<SgaiVodInsertionPoint>()
        ?.firstOrNull()
        ?.content?.filterIsInstance<SgaiVodAuxiliaryInsertionPointContent>()
        ?.isNotEmpty() == true
}

internal fun MediaPayload.hasDrm(): Boolean =
    stream.attributes?.drms?.isNotEmpty() ?: false

internal fun MediaPayload.hasSlugsChecked(): Boolean =
    adsQos.adSession?.hasSlugs ?: false

/**
 * Because ?: binds tighter than ||, each side is its own null-to-false check, and the result is
 * true when either points or ranges is non-empty.
 */
internal fun MediaPayload?.hasInsertions() =
    this?.stream?.insertion?.let { insertion ->
        insertion.points?.isNotEmpty() ?: false || insertion.ranges?.isNotEmpty() ?: false
    } ?: false

/**
 * A missing receiver, tracking map or section name gives an empty map.
 */
internal fun MediaPayload?.getTracking(name: String): Map<String, Any?> {
    return this?.tracking?.get(name) ?: emptyMap()
}

/**
 * Program and stream type are always added; the other four are added only when set, and all keys
 * get the "conviva." prefix.
 */
private fun PlaybackSession.ConvivaMediaParameters.toAttributesMap(): Map<String, String> {
    val attrs = buildMap<String, String> {
        put("programType", programType.value)
        put("streamType", streamType.value)
        screenOrientation?.let { put("screenOrientation", it.name) }
        viewingMode?.let { put("viewingMode", it.value) }
        bandwidthConstraint?.let { put("bandwidthConstraint", it.value) }
        resolutionConstraint?.let { put("resolutionConstraint", it.value) }
    }
    return attrs.mapKeys { e -> "conviva.${e.key}" }
}

/**
 * Same URL matching as getClientGroupIds, returning server group ids from the slide or complete
 * decisions.
 */
public fun MediaPayload?.getServerGroupIds(urlInfo: com.evtetec.dmp.UrlInfo?, sourceInfo: SourceInfo?): String? {
    return if (this == null || urlInfo == null || stream.qosDecisions == null) {
        null
    } else {
        val slideUrl = sourceInfo?.slide?.toUrlInfo()
        val completeUrl = sourceInfo?.complete?.toUrlInfo()
        when (urlInfo) {
            slideUrl -> stream.qosDecisions?.slide?.serverDecisions?.serverGroupIds
            completeUrl -> stream.qosDecisions?.complete?.serverDecisions?.serverGroupIds
            else -> null
        }
    }
}
