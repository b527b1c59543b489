package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.AudioTrack
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.TextTrack
import com.evtetec.dmp.internal.network.OkHttpEventListener
import com.evtetec.dmp.internal.pbo.AdsQos
import com.evtetec.dmp.internal.pbo.PlaybackVariant
import com.evtetec.dmp.sgai.ext.toFetchStatus
import com.evtetec.dmp.sgai.ext.toNetworkError
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.pqoe.models.AudioMetadata
import com.jalnovo.sdk.pqoe.models.AudioTrackType
import com.jalnovo.sdk.pqoe.models.ErrorReason
import com.jalnovo.sdk.pqoe.models.FetchStatus
import com.jalnovo.sdk.pqoe.models.MediaFetchError
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaybackMode
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.StreamVariant
import com.jalnovo.sdk.pqoe.models.SubtitleMetadata
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType
import java.io.IOException
import java.net.URI

/** The selected audio track as the QoE events report it; no track gives an unknown, unnamed one. */
internal fun AudioTrack?.toAudioMetadata(): AudioMetadata = AudioMetadata(
    audioChannels = this?.channels?.toIntOrNull(),
    audioCodec = this?.codec,
    language = this?.language.orEmpty(),
    name = this?.name.orEmpty(),
    playlistAudioTrackType = when {
        this == null -> AudioTrackType.unknown
        isDescriptiveAudio -> AudioTrackType.descriptive
        else -> AudioTrackType.primary
    },
)

/** The selected text track as the QoE events report it, visible when subtitles are on. */
internal fun TextTrack?.toSubtitleMetadata(subtitlesEnabled: Boolean): SubtitleMetadata = SubtitleMetadata(
    areSubtitlesVisible = subtitlesEnabled,
    forced = this?.isForced,
    language = this?.language,
    name = this?.name,
    playlistTimedTextTrackType = when {
        this == null -> TimedTextTrackType.unknown
        isForced -> TimedTextTrackType.forced
        isSdh -> TimedTextTrackType.sdh
        isCc -> TimedTextTrackType.cc
        else -> TimedTextTrackType.normal
    },
)

/** How the playback is shown, from why it was started: tile previews play part-screen. */
internal fun PlaybackIntent.toPlaybackMode(): PlaybackMode = when (this) {
    PlaybackIntent.pip -> PlaybackMode.pip
    PlaybackIntent.autoplayBrowseBackground,
    PlaybackIntent.autoplayBrowseHome,
    PlaybackIntent.autoplayBrowseHeroImmersive,
    PlaybackIntent.tileFocus,
    PlaybackIntent.useractionBrowseTileFocus -> PlaybackMode.partScreen
    else -> PlaybackMode.fullScreen
}

/** The playback document's variant whose bandwidth is the profile's peak bitrate. */
internal fun PlaybackSessionEvent.ProfileEvent.toSelectedStreamVariant(
    variants: List<PlaybackVariant>?,
): StreamVariant? = variants?.firstOrNull { it.bandwidth == peakBitrate.toLong() }?.toStreamVariant()

/** Live or VOD, as the metadata provider tells the playback. */
internal suspend fun MetadataProvider.productType(): ProductType =
    if (isLivePlayback()) ProductType.Live else ProductType.VOD

/** The request a network listener recorded; no listener gives a request with no host or timings. */
internal fun OkHttpEventListener?.toServerRequest(networkType: NetworkType, cdnName: String?): ServerRequest {
    val failure = this?.exception
    return ServerRequest(
        cdnName = cdnName ?: "null",
        error = failure?.toNetworkError(this?.isConnected == true),
        host = this?.host.orEmpty(),
        method = this?.method.orEmpty().lowercase(),
        networkType = networkType,
        path = this?.path.orEmpty(),
        requestId = this?.requestId,
        roundTripTime = this?.roundTripTimeMs,
        serverIP = this?.ipAddress,
        status = if (this == null || isCancelled) FetchStatus.cancelled else failure.toFetchStatus(),
        statusCode = this?.responseCode,
        timeToFirstByte = this?.msTimeToFirstByte?.toInt(),
    )
}

/** The playback document's request as the fetched event reports it. */
internal fun SdkRequest?.toServerRequest(
    requestHasException: Boolean,
    requestDuration: Int,
    networkType: NetworkType,
    cdnName: String?,
): ServerRequest {
    val uri = this?.url?.let { runCatching { URI(it) }.getOrNull() }
    return ServerRequest(
        cdnName = cdnName ?: "null",
        error = null,
        host = uri?.host.orEmpty(),
        method = this?.method?.name.orEmpty().lowercase(),
        networkType = networkType,
        path = uri?.path.orEmpty(),
        requestId = null,
        roundTripTime = requestDuration,
        serverIP = null,
        status = if (requestHasException) FetchStatus.cancelled else FetchStatus.completed,
        statusCode = null,
        timeToFirstByte = null,
    )
}

/** Why the playback document's fetch failed; null when it did not. */
internal fun Throwable?.toMediaFetchError(): MediaFetchError? = when (this) {
    null -> null
    is IOException -> MediaFetchError.networkFailure
    else -> MediaFetchError.unknown
}

internal fun Throwable?.toErrorReason(): ErrorReason? =
    this?.let { ErrorReason(it::class.java.simpleName, it.message) }

/** The ad session the payload's ads QoS reports. */
internal fun AdsQos.getAdSessionId(): String? = adSession?.id
