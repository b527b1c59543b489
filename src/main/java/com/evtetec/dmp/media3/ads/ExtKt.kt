/*
 * Extension helpers that connect the Media3 player, the HLS manifest, the ad break and
 * interstitial session models and the analytics SDK models. Some helpers turn player constants and
 * positions into short log strings. Others map session, seek and asset types between these models.
 * Others compute pod durations, break time ranges and timeline messages from break sessions. A few
 * keep lists of break records unique by id. Each helper is stateless and reads only its receiver
 * and arguments, so the helpers can be called in any order.
 */
package com.evtetec.dmp.media3.ads

import android.net.Uri
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.source.MediaSource
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.internal.pbo.Insertion
import com.evtetec.dmp.internal.pbo.hasAuxiliaryInsertions
import com.evtetec.dmp.internal.sgai.InsertionType
import com.evtetec.dmp.media3.TimelineMessage
import com.evtetec.dmp.media3.TimelineMessageType
import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession
import com.evtetec.dmp.media3.ads.mel.daterange.PlaylistType
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.InterstitialSession
import com.evtetec.dmp.sgai.amp.SeekCause
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.evtetec.dmp.sgai.amp.data.PlayState
import com.evtetec.dmp.sgai.amp.isAd
import com.evtetec.dmp.sgai.amp.isBrandBumper
import com.evtetec.dmp.sgai.amp.isContentPromo
import com.evtetec.dmp.sgai.amp.isNoahCard
import com.evtetec.dmp.sgai.amp.isSlug
import com.evtetec.dmp.sgai.amp.isTuneInCard
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.PresentationType
import java.util.UUID

/**
 * Two formats count as equal when id, width, height, peak and average bitrate, and frame rate all
 * match; other fields such as codecs are not compared.
 */
private fun Format.equalEnough(other: Format): Boolean {
    val eq = id == other.id && width == other.width && height == other.height &&
            bitrate == other.bitrate && averageBitrate == other.averageBitrate &&
            frameRate == other.frameRate
    return eq
}

/**
 * Returns the VIDEO-RANGE attribute of the variant whose format matches the given one, falling
 * back to "SDR" whenever the manifest, the format, the matching variant or the attribute is
 * missing.
 */
fun HlsManifest?.playlistVideoRange(format: Format?): String {
    if ((this == null) || (format == null)) return "SDR"
    val variants = this.multivariantPlaylist.variants
    // The first variant that matches wins, so two variants with equal compared fields resolve to
    // the earlier one.
    val variant = variants.firstOrNull { it.format.equalEnough(format) }

    val formatId = variant?.format?.id

    // The variant's format id is parsed as an integer and used as a position within only the
    // EXT-X-STREAM-INF tags, so the id is expected to be a numeric index in that order.
    val formatTag = if (formatId != null)
        multivariantPlaylist.tags
            .filter { it.contains("#EXT-X-STREAM-INF") }[formatId.toInt()]
    else
        null

    // A stream tag exists but carries no VIDEO-RANGE attribute, so SDR is assumed.
    if (formatTag != null && !formatTag.contains("VIDEO-RANGE")) return "SDR"

    // Takes the text after "VIDEO-RANGE=" up to the next comma, so for a tag ending
    // "VIDEO-RANGE=PQ,CODECS=..." the result is "PQ".
    val videoRange = formatTag?.substringAfter("VIDEO-RANGE=")?.substringBefore(",")

    AdsLogger.d { describeVideoRangeSelection(formatId, formatTag, videoRange) }

    // A null range here means no variant matched, since a found tag without the attribute already
    // returned above.
    return videoRange ?: "SDR"
}

internal fun describeVideoRangeSelection(
    formatId: String?,
    formatTag: String?,
    videoRange: String?
) = "playlistVideoRange formatId $formatId formatTag $formatTag videoRange $videoRange"

/**
 * Runs the block only when both values are non-null; the result is null either when an argument is
 * null or when the block itself returns null.
 */
inline fun <T1 : Any, T2 : Any, R : Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

/**
 * Formats milliseconds as hours, minutes and seconds, with hours wrapping at 24. For example,
 * 3723000 ms gives 1 hour, 62 % 60 = 2 minutes and 3723 % 60 = 3 seconds, so "01:02:03".
 */
internal fun Long.toHHmmss(): String =
    String.format(
        "%02d:%02d:%02d",
        this / 3600000L % 24,
        this / 60000L % 60,
        this / 1000L % 60
    )

/**
 * A position is in range when it falls between the resolve point and the end of the opportunity,
 * both ends included. The resolve position is used if set, otherwise the opportunity's start. The
 * opportunity's end is used if set, otherwise the break's resolved end. A break session without an
 * opportunity is never in range.
 */
internal fun BreakSession.isPositionInResolutionRange(positionMs: Long): Boolean {
    val insertionOpportunity = this.insertionOpportunity ?: return false
    val resolutionStart = insertionOpportunity.resolvePositionMs
        ?: insertionOpportunity.startPositionMs
    val endPositionMs = insertionOpportunity.endPositionMs
        ?: this.breakData.resolvedEndPosition()
    return (resolutionStart <= positionMs) &&
            (positionMs <= endPositionMs)
}

/**
 * Unknown values are printed as the raw number followed by "?", as in every mapper below.
 */
internal fun Int.toStateString(): String =
    when (this) {
        Player.STATE_IDLE -> "IDLE"
        Player.STATE_BUFFERING -> "BUFFERING"
        Player.STATE_READY -> "READY"
        Player.STATE_ENDED -> "ENDED"
        else -> "$this?"
    }

internal fun Int.toMediaItemTransitionReasonString(): String =
    when (this) {
        Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT -> "REPEAT"
        Player.MEDIA_ITEM_TRANSITION_REASON_AUTO -> "AUTO"
        Player.MEDIA_ITEM_TRANSITION_REASON_SEEK -> "SEEK"
        Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED -> "PLAYLIST CHANGED"
        else -> "$this?"
    }

internal fun Int.toDiscontinuityReasonString(): String =
    when (this) {
        Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> "AUTO TRANSITION"
        Player.DISCONTINUITY_REASON_SEEK -> "SEEK"
        Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT -> "SEEK ADJUSTMENT"
        Player.DISCONTINUITY_REASON_SKIP -> "SKIP"
        Player.DISCONTINUITY_REASON_REMOVE -> "REMOVE"
        Player.DISCONTINUITY_REASON_INTERNAL -> "INTERNAL"
        else -> "$this?"
    }

internal fun Int.toTimelineChangeReasonString(): String =
    when (this) {
        Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED -> "PLAYLIST CHANGED"
        Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE -> "SOURCE UPDATE"
        else -> "$this?"
    }

internal fun Int.toPlayWhenReadyChangeReasonString(): String =
    when (this) {
        Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> "USER REQUEST"
        Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS -> "AUDIO FOCUS LOSS"
        Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY -> "AUDIO BECOMING NOISY"
        Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE -> "REMOTE"
        Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM -> "END OF MEDIA ITEM"
        else -> "$this?"
    }

/**
 * A playlist of unknown type without an end tag is treated as a sliding live window.
 */
internal fun Int.toPlaylistType(hasEndTag: Boolean): PlaylistType =
    when {
        this == HlsMediaPlaylist.PLAYLIST_TYPE_VOD -> PlaylistType.VOD
        this == HlsMediaPlaylist.PLAYLIST_TYPE_EVENT -> PlaylistType.LIVE_COMPLETE
        // An unknown playlist type that has an end tag falls through to the else branch and is
        // treated as VOD.
        this == HlsMediaPlaylist.PLAYLIST_TYPE_UNKNOWN && !hasEndTag -> PlaylistType.LIVE_SLIDE
        else -> PlaylistType.VOD
    }

/**
 * Ad periods are labelled with their group and in-group indices, plus the insertion type in
 * brackets when one is known; everything else is labelled as main content.
 */
internal fun MediaSource.MediaPeriodId?.debugLog(insertionType: InsertionType?): String =
    if (this == null) "null" else {
        if (isAd()) {
            val typeString = if (insertionType != null) "[$insertionType]" else ""
            "isInsertion:true $typeString" +
                    " groupIndex:$adGroupIndex indexInGroup:$adIndexInAdGroup"
        } else {
            "Main content"
        }
    }

/**
 * When the period id is null, -1 is passed for both indices when looking up the insertion type.
 */
internal fun MediaSource.MediaPeriodId?.debugLog(assetIndexMap: AssetIndexMap? = null): String =
    this.debugLog(assetIndexMap?.getType(this?.adGroupIndex ?: -1, this?.adIndexInAdGroup ?: -1))

internal fun AnalyticsListener.EventTime.debugLogMediaPeriod(assetIndexMap: AssetIndexMap? = null): String =
    this.mediaPeriodId.debugLog(assetIndexMap)

/**
 * A position counts as inserted content only when both indices are non-negative. For example,
 * group 2, ad 0 with type AD gives "[AD], adGroupIndex:2 adIndexInAdGroup:0 positionMs:1234".
 */
internal fun Player.PositionInfo.positionString(assetType: InsertionType? = null): String {
    val s = if ((adGroupIndex > -1) && (adIndexInAdGroup > -1))
        "${if (assetType != null) "[$assetType], " else ""}adGroupIndex:$adGroupIndex adIndexInAdGroup:$adIndexInAdGroup "
          else "Main content "
    return "${s}positionMs:$positionMs"
}

/**
 * A null asset yields the default id, a duration of 0 and slot -1; the duration is narrowed from
 * Long to Int.
 */
internal fun Asset?.getAdSlotData(): AdSlotData =
    AdSlotData(this?.id ?: AD_ID_DEFAULT, this?.durationMs?.toInt() ?: 0, this?.slotNumber ?: -1)

/**
 * Assets with the id "dummy" are placeholders, not real insertions.
 */
internal fun Asset.isValid(): Boolean = this.id != "dummy"

const val AD_ID_DEFAULT: String = "00000000-0000-0000-0000-000000000000"

/**
 * A null insertion, null ranges or an empty range list all count as having no range insertions.
 */
private fun Insertion?.hasRangeInsertions() = this?.ranges?.isNotEmpty() == true

internal fun InterstitialSession.getAssetSession(index: Int): AssetSession? = this.assetSessions?.firstOrNull {
    it.asset.index == index
}

/**
 * Sums the durations of ad assets only, so bumpers, slugs and other non-ad assets add 0; null
 * asset sessions give 0.
 */
internal fun InterstitialSession.getPodDurationMs(): Long = this.assetSessions?.map { assetSession ->
    with(assetSession) {
        if (asset.isAd) asset.getDurationMs() else 0L
    }
}?.sum() ?: 0

/**
 * Scans only the sessions after the current index up to the last one. For example, current index 1
 * with four sessions checks indices 2 and 3. When the current session is the last one the range is
 * empty and the result is false; null sessions also give false.
 */
internal fun InterstitialSession.hasUnskippableAssetAfterCurrentAssetSession(
    currentAssetSessionIndex: Int
): Boolean = this.assetSessions?.run {
    (currentAssetSessionIndex+1..this.lastIndex).find { assetSessionIndex ->
        this[assetSessionIndex].asset.playoutRequired
    }
}?.let { true } ?: false

internal val InterstitialSession.groupIndex: Int
    get() = this.interstitial.order

/**
 * An asset whose stream is the empty Uri reports zero duration regardless of its stored duration.
 */
internal fun Asset.getDurationMs(): Long = if (this.stream == Uri.EMPTY) 0 else this.durationMs

/**
 * Order matters: the placeholder check runs first, so a dummy asset is a slate even if its type
 * flags say otherwise, and the ad flag is tested before the bumper, slug, promo and card flags.
 */
internal fun Asset.deriveInsertionType(): InsertionType = when {
    !this.isValid() -> InsertionType.SLATE
    this.isAd -> InsertionType.AD
    this.isBrandBumper -> InsertionType.BRAND_BUMPER
    this.isSlug -> InsertionType.SLUG
    this.isContentPromo -> InsertionType.CONTENT_PROMO
    this.isNoahCard -> InsertionType.NOAH_CARD
    this.isTuneInCard -> InsertionType.TUNE_IN_CARD
    else -> InsertionType.UNKNOWN.also {
        AdsLogger.e { describeUnmappedAsset(this) }
    }
}

internal fun describeUnmappedAsset(asset: Asset) = "Unmapped asset type:${asset.type} / subtype:${asset.subType}"

/**
 * Several insertion types share one presentation type: brand bumpers and both card types become
 * bumper, and slates become unknown. A null type yields the caller's fallback.
 */
internal fun InsertionType?.derivePresentationType(
    typeIfNull: PresentationType = PresentationType.unknown,
): PresentationType = when (this) {
    null -> typeIfNull
    InsertionType.AD -> PresentationType.ad
    InsertionType.SLUG -> PresentationType.slug
    InsertionType.CONTENT_PROMO -> PresentationType.promo
    InsertionType.BRAND_BUMPER, InsertionType.NOAH_CARD, InsertionType.TUNE_IN_CARD -> PresentationType.bumper
    InsertionType.SLATE, InsertionType.UNKNOWN -> PresentationType.unknown
}

internal fun Interstitial.getPodPosition(): com.evtetec.dmp.PodPosition = when(this.type) {
    InterstitialType.Preroll -> com.evtetec.dmp.PodPosition.PRE_ROLL
    InterstitialType.Midroll -> com.evtetec.dmp.PodPosition.MID_ROLL
    InterstitialType.Postroll -> com.evtetec.dmp.PodPosition.POST_ROLL
}

internal fun InterstitialType.getPqoePodPosition(): com.jalnovo.sdk.pqoe.models.PodPosition = when(this) {
    InterstitialType.Preroll -> com.jalnovo.sdk.pqoe.models.PodPosition.preroll
    InterstitialType.Midroll -> com.jalnovo.sdk.pqoe.models.PodPosition.midroll
    InterstitialType.Postroll -> com.jalnovo.sdk.pqoe.models.PodPosition.postroll
}

/**
 * A placement already present on the fetched event is reused; otherwise one is built whose index
 * is kept only for midrolls and is null for pre and post rolls.
 */
internal fun AdPodFetchedEventArgs?.getAdPodPlacement(
    midrollIndex: Int?,
    interstitialType: InterstitialType,
): AdPodPlacement =
    this?.adPodPlacement ?: AdPodPlacement(
        if (interstitialType != InterstitialType.Midroll) null else midrollIndex,
        interstitialType.getPqoePodPosition(),
    )

/**
 * Without fetched pod data, the pod is described from the ad sessions alone: total ad duration,
 * narrowed to Int, and the count of ad sessions. Null sessions give 0 and 0.
 */
internal fun AdPodFetchedEventArgs?.getAdPodData(assetSessions: List<AssetSession>?): AdPodData =
    this?.adPodData ?: assetSessions?.filter {
        it.asset.isAd
    }.orEmpty().let { adAssetSessions ->
        AdPodData(
            adAssetSessions.fold(0L, { durationSumMs, assetSession ->
                durationSumMs + assetSession.asset.getDurationMs()
            }).toInt(),
            adAssetSessions.size,
        )
    }

/**
 * All setup states collapse to Starting, Seeking is reported as Paused, and Complete and Error
 * both map to Closing.
 */
internal fun PlaybackSessionState.toPlayState(): PlayState = when (this) {
    PlaybackSessionState.Created,
    PlaybackSessionState.Preparing,
    PlaybackSessionState.Prepared,
    PlaybackSessionState.Starting -> PlayState.Starting
    PlaybackSessionState.Playing -> PlayState.Playing
    PlaybackSessionState.Paused -> PlayState.Paused
    PlaybackSessionState.Seeking -> PlayState.Paused
    PlaybackSessionState.Rebuffering -> PlayState.Buffering
    PlaybackSessionState.Complete -> PlayState.Closing
    PlaybackSessionState.Released -> PlayState.Closed
    PlaybackSessionState.Error -> PlayState.Closing
}

internal fun com.evtetec.dmp.SeekCause.toAmpSeekCause(): SeekCause = when (this) {
    // Scrub and Seek collapse into the single Scrub cause.
    com.evtetec.dmp.SeekCause.Scrub,
    com.evtetec.dmp.SeekCause.Seek -> SeekCause.Scrub
    com.evtetec.dmp.SeekCause.SkipInsertedContent -> SeekCause.SkipInsertedContent
    com.evtetec.dmp.SeekCause.Skip -> SeekCause.Skip
    com.evtetec.dmp.SeekCause.GoToLive -> SeekCause.GoToLive
    com.evtetec.dmp.SeekCause.StartOver -> SeekCause.StartOver
}

/**
 * Removes only the first entry with a matching id.
 */
internal fun MutableList<BreakInfo>.removeBreakInfo(newItem: BreakInfo) {
    val idx = indexOfFirst { it.id == newItem.id }
    if (idx >= 0) this.removeAt(idx)
}

/**
 * Converts the media playlist's start time from microseconds to milliseconds.
 */
internal fun HlsManifest.startTimeMs(): Long =
    Util.usToMs(this.mediaPlaylist.startTimeUs)

/**
  @param groupIndex to assign to InsertionAsset
 */
internal fun List<Asset>.toDmpInsertionAssets(groupIndex: Int): List<InsertionAsset> =
    this.map { it.toDmpInsertionAsset(groupIndex) }

/**
 * The group index comes from the caller while the in-group index comes from the asset itself.
 * Duration goes through getDurationMs, so empty-stream assets carry zero.
 */
internal fun Asset.toDmpInsertionAsset(groupIndex: Int): InsertionAsset {
    return InsertionAsset(
        groupIndex,
        this.index,
        this.stream,
        this.getDurationMs(),
        this.playoutRequired,
        this.deriveInsertionType(),
        this.visuals,
        this.auxId
    )
}

/**
 * @param windowPosition the player's window position, subtracted from the break start.
 */
internal fun BreakSession.toBreakStartMessage(groupIndex: Int, windowPosition: Long): TimelineMessage =
    TimelineMessage(
        TimelineMessageType.LIVE_BREAK_START,
        (maxOf(0, this.breakData.startPositionMs) - windowPosition) - 1,
        false,
        groupIndex
    )

/**
 * @param windowPosition the player's window position, subtracted from the break end.
 */
internal fun BreakSession.toBreakEndMessage(groupIndex: Int, windowPosition: Long): TimelineMessage =
    TimelineMessage(
        TimelineMessageType.LIVE_BREAK_END,
        this.breakData.resolvedEndPosition() - windowPosition,
        false,
        groupIndex
    )

/**
 * The window position is added to convert the player position into the break sessions' time base.
 * The first session that contains the position is returned, or null if none does.
 */
internal fun Player.PositionInfo.isWithinBreak(
    breakSessions: List<BreakSession>, windowPosition: Long): BreakSession? =
    breakSessions.firstOrNull { breakSession ->
        breakSession.isPositionWithinBreak(this.positionMs + windowPosition)
    }

/**
 * Replaces the first entry with the same id in place, keeping its list position; otherwise appends
 * the new item.
 */
internal fun MutableList<BreakInfo>.addOrReplace(newItem: BreakInfo) {
    val idx = indexOfFirst { it.id == newItem.id }
    if (idx >= 0) this[idx] = newItem else this.add(newItem)
}

/**
 * Break sessions are matched by the id of their break data, and only the first match is removed.
 */
internal fun MutableList<SgaiBreakSession>.removeBreakSession(newItem: SgaiBreakSession) {
    val idx = indexOfFirst { it.breakData.id == newItem.breakData.id }
    if (idx >= 0) this.removeAt(idx)
}

internal fun MutableList<SgaiBreakSession>.addOrReplace(newItem: SgaiBreakSession) {
    val idx = indexOfFirst { it.breakData.id == newItem.breakData.id }
    if (idx >= 0) this[idx] = newItem else this.add(newItem)
}

/**
 * -1 is the no-ad-group value here, so these two checks are exact opposites.
 */
internal fun Player.PositionInfo.isContent() = adGroupIndex == -1

internal fun Player.PositionInfo.isInAdGroup() = adGroupIndex != -1

/**
 * The ad session id is preferred. Without it, a fresh random id is made whenever auxiliary or
 * range insertions exist, so repeated calls for the same insertion yield different ids. If there
 * is neither, no ads configuration is returned.
 */
internal fun Insertion?.toAdsConfiguration(): MediaItem.AdsConfiguration? {
    val adsId: String? = this?.adSession?.id ?: run {
        if (this.hasAuxiliaryInsertions() || this.hasRangeInsertions())
            UUID.randomUUID().toString()
        else
            null
    }

    return if (adsId != null) {
        MediaItem.AdsConfiguration.Builder(Uri.EMPTY).setAdsId(adsId).build()
    } else null
}
