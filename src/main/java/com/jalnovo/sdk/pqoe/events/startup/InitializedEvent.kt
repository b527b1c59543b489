/*
 * Represents the playback startup event sent once the player has initialized, as an immutable
 * value object that a generated JSON adapter serializes. The secondary constructor is the normal
 * way to build one. It reads most fields from a PqoeSessionState and its context, and takes the
 * two timing fields from InitializedEventArgs and the video codec and range from that argument's
 * variant. It takes the CPU, memory, network and timestamp readings from its own parameters. Every
 * instance passes the same two constant strings to MessageData, so those base values never differ
 * between events. equals, hashCode and toString are written out by hand over all declared
 * properties in declaration order, which gives data-class style value semantics.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AudioTrackType
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.InitializedEventArgs
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType
import unnamed.JsonClass

/**
 * The generated adapter works from the primary constructor's parameters, so each parameter here is
 * a serialized field. Adding or renaming one means updating the secondary constructor, equals,
 * hashCode and toString to match, or equality and logging will silently ignore it. Properties
 * marked override satisfy BasePqoeEvent, and the rest are specific to this startup step.
 */
@JsonClass(generateAdapter = true)
public class InitializedEvent(
    override val actionInfoBlock: String?,
    override val cdnName: String?,
    override val cdnVendor: String?,
    override val cdnWithOrigin: String?,
    override val clientGroupIds: String?,
    override val cpuPercentage: Int?,
    override val freeMemory: Int?,
    override val hasSlugs: Boolean?,
    override val localMedia: Boolean,
    override val mediaFetchSucceeded: Boolean?,
    override val mediaTitle: String,
    override val periodType: PeriodType?,
    override val playbackConfigVersions: List<PlaybackConfigVersion>,
    override val serverGroupIds: String?,
    override val startupActivity: StartupActivity,
    override val videoAverageBitrate: Long,
    override val videoBitrate: Long,
    override val activitySessionId: String?,
    override val contentKeys: Map<String, String>,
    override val cpSessionId: String,
    override val cpVideoIndex: Int,
    override val experimentKeys: List<String>,
    override val experiments: List<ExperimentsDetails>,
    override val interactionId: String?,
    override val monotonicTimestamp: Int?,
    override val networkType: NetworkType,
    override val pageViewId: String,
    override val partner: Partner,
    override val playbackSessionId: String,
    override val productType: ProductType,
    override val programBoundaryInfoBlock: String?,
    override val qoe: Map<String, Any?>?,
    override val subscriptionId: String,
    override val videoPlayerName: String,
    override val videoPlayerVersion: String,
    override val viewingEnvironment: String?,
    override val playbackIntent: PlaybackIntent,
    override val playbackLocation: String?,
    override val preloaded: Boolean,
    public val initializePlayerDuration: Int,
    public val initializePlayerStartTime: Long,
    public val playheadPosition: Long,
    public val playlistAudioChannels: Int,
    public val playlistAudioCodec: String,
    public val playlistAudioLanguage: String,
    public val playlistAudioName: String,
    public val playlistAudioTrackType: AudioTrackType,
    public val playlistSubtitleLanguage: String?,
    public val playlistSubtitleName: String?,
    public val playlistTimedTextTrackType: TimedTextTrackType?,
    public val playlistVideoCodec: String,
    public val playlistVideoRange: String,
    public val streamUrl: String,
    public val subtitleVisibility: Boolean
) : MessageData("urn:dss:event:client:playback:startup:v1",
        "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback-startup.smithy"),
    BasePqoeEvent {
  // Assembles the event from live session data. periodType is always PeriodType.deprecated and
  // startupActivity is always StartupActivity.initialized. playheadPosition comes from
  // sessionState.startupPosition, and cpuPercentage and freeMemory come from
  // availableCpuPercentage and availableMemoryMb. monotonicTimestamp is non-null here although the
  // property allows null, so events built this way always carry one. playlistVideoCodec and
  // playlistVideoRange become an empty string when variant or its value is null, so a null variant
  // gives playlistVideoCodec = "".
  public constructor(
    sessionState: PqoeSessionState,
    monotonicTimestamp: Int,
    networkType: NetworkType,
    availableCpuPercentage: Int,
    availableMemoryMb: Int,
    initializedEventArgs: InitializedEventArgs
  ) : this(
    actionInfoBlock = sessionState.context.actionInfoBlock,
    cdnName = sessionState.cdnName,
    cdnVendor = sessionState.cdnVendor,
    cdnWithOrigin = sessionState.cdnWithOrigin,
    clientGroupIds = sessionState.clientGroupIds,
    cpuPercentage = availableCpuPercentage,
    freeMemory = availableMemoryMb,
    hasSlugs = sessionState.hasSlugs,
    localMedia = sessionState.context.localMedia,
    mediaFetchSucceeded = sessionState.mediaFetchSucceeded,
    mediaTitle = sessionState.context.mediaTitle,
    periodType = PeriodType.deprecated,
    playbackConfigVersions = sessionState.context.playbackConfigVersions,
    serverGroupIds = sessionState.serverGroupIds,
    startupActivity = StartupActivity.initialized,
    videoAverageBitrate = sessionState.videoAverageBitrate,
    videoBitrate = sessionState.videoBitrate,
    activitySessionId = sessionState.context.activitySessionId,
    contentKeys = sessionState.context.contentKeys,
    cpSessionId = sessionState.context.cpSessionId,
    cpVideoIndex = sessionState.context.cpVideoIndex,
    experimentKeys = sessionState.context.experimentKeys,
    experiments = sessionState.context.experiments,
    interactionId = sessionState.context.interactionId,
    monotonicTimestamp = monotonicTimestamp,
    networkType = networkType,
    pageViewId = sessionState.context.pageViewId,
    partner = sessionState.context.partner,
    playbackSessionId = sessionState.context.playbackSessionId,
    productType = sessionState.context.productType,
    programBoundaryInfoBlock = sessionState.programBoundaryInfoBlock,
    qoe = sessionState.qoe,
    subscriptionId = sessionState.context.subscriptionId,
    videoPlayerName = sessionState.context.playerDetails.name,
    videoPlayerVersion = sessionState.context.playerDetails.version,
    viewingEnvironment = sessionState.context.viewingEnvironment,
    playbackIntent = sessionState.context.playbackIntent,
    playbackLocation = sessionState.context.playbackLocation,
    preloaded = sessionState.context.preloaded,
    initializePlayerDuration = initializedEventArgs.initializePlayerDuration,
    initializePlayerStartTime = initializedEventArgs.initializePlayerStartTime,
    playheadPosition = sessionState.startupPosition,
    playlistAudioChannels = sessionState.playlistAudioChannels,
    playlistAudioCodec = sessionState.playlistAudioCodec,
    playlistAudioLanguage = sessionState.playlistAudioLanguage,
    playlistAudioName = sessionState.playlistAudioName,
    playlistAudioTrackType = sessionState.playlistAudioTrackType,
    playlistSubtitleLanguage = sessionState.playlistSubtitleLanguage,
    playlistSubtitleName = sessionState.playlistSubtitleName,
    playlistTimedTextTrackType = sessionState.playlistTimedTextTrackType,
    playlistVideoCodec = initializedEventArgs.variant?.videoCodec ?: "",
    playlistVideoRange = initializedEventArgs.variant?.videoRange ?: "",
    streamUrl = sessionState.streamUrl,
    subtitleVisibility = sessionState.subtitleVisibility
  )

  // Value equality over every declared property, in constructor order; the first mismatch returns
  // false. The MessageData arguments are not compared, which loses nothing because every instance
  // passes the same two constants.
  override fun equals(other: Any?): Boolean {
    // Identity shortcut, so an event equals itself without walking the fields.
    if (this === other) return true
    // InitializedEvent is final, so this check admits only exact instances and also rejects null.
    if (other !is InitializedEvent) return false
    if (actionInfoBlock != other.actionInfoBlock) return false
    if (cdnName != other.cdnName) return false
    if (cdnVendor != other.cdnVendor) return false
    if (cdnWithOrigin != other.cdnWithOrigin) return false
    if (clientGroupIds != other.clientGroupIds) return false
    if (cpuPercentage != other.cpuPercentage) return false
    if (freeMemory != other.freeMemory) return false
    if (hasSlugs != other.hasSlugs) return false
    if (localMedia != other.localMedia) return false
    if (mediaFetchSucceeded != other.mediaFetchSucceeded) return false
    if (mediaTitle != other.mediaTitle) return false
    if (periodType != other.periodType) return false
    // List equality is order-sensitive, so the same config versions in another order make the
    // events unequal.
    if (playbackConfigVersions != other.playbackConfigVersions) return false
    if (serverGroupIds != other.serverGroupIds) return false
    if (startupActivity != other.startupActivity) return false
    if (videoAverageBitrate != other.videoAverageBitrate) return false
    if (videoBitrate != other.videoBitrate) return false
    if (activitySessionId != other.activitySessionId) return false
    // Map equality ignores entry order but requires the same keys with equal values.
    if (contentKeys != other.contentKeys) return false
    if (cpSessionId != other.cpSessionId) return false
    if (cpVideoIndex != other.cpVideoIndex) return false
    if (experimentKeys != other.experimentKeys) return false
    if (experiments != other.experiments) return false
    if (interactionId != other.interactionId) return false
    // Compared as nullable Int, so null and any number differ; values from the secondary
    // constructor are never null.
    if (monotonicTimestamp != other.monotonicTimestamp) return false
    if (networkType != other.networkType) return false
    if (pageViewId != other.pageViewId) return false
    if (partner != other.partner) return false
    if (playbackSessionId != other.playbackSessionId) return false
    if (productType != other.productType) return false
    if (programBoundaryInfoBlock != other.programBoundaryInfoBlock) return false
    // A null qoe map and an empty one are not equal, and nested values are compared with their own
    // equals.
    if (qoe != other.qoe) return false
    if (subscriptionId != other.subscriptionId) return false
    if (videoPlayerName != other.videoPlayerName) return false
    if (videoPlayerVersion != other.videoPlayerVersion) return false
    if (viewingEnvironment != other.viewingEnvironment) return false
    if (playbackIntent != other.playbackIntent) return false
    if (playbackLocation != other.playbackLocation) return false
    if (preloaded != other.preloaded) return false
    if (initializePlayerDuration != other.initializePlayerDuration) return false
    if (initializePlayerStartTime != other.initializePlayerStartTime) return false
    if (playheadPosition != other.playheadPosition) return false
    if (playlistAudioChannels != other.playlistAudioChannels) return false
    if (playlistAudioCodec != other.playlistAudioCodec) return false
    if (playlistAudioLanguage != other.playlistAudioLanguage) return false
    if (playlistAudioName != other.playlistAudioName) return false
    if (playlistAudioTrackType != other.playlistAudioTrackType) return false
    if (playlistSubtitleLanguage != other.playlistSubtitleLanguage) return false
    if (playlistSubtitleName != other.playlistSubtitleName) return false
    if (playlistTimedTextTrackType != other.playlistTimedTextTrackType) return false
    // Two events built without a variant both hold an empty codec, so they match on this field.
    if (playlistVideoCodec != other.playlistVideoCodec) return false
    if (playlistVideoRange != other.playlistVideoRange) return false
    if (streamUrl != other.streamUrl) return false
    if (subtitleVisibility != other.subtitleVisibility) return false
    // Reached only when every property matched, which keeps equals consistent with hashCode below.
    return true
  }

  // Folds each property's hash into an Int with the multiplier 31, in the same order and over the
  // same fields as equals, so equal events hash equally. Null properties contribute 0. Overflow
  // wraps silently in Int arithmetic, which is expected for a hash.
  override fun hashCode(): Int {
    // Seeds the result from the first property. If actionInfoBlock is null the seed is 0, and if
    // cdnName then hashes to 5, the next step gives 31 * 0 + 5 = 5.
    var result = actionInfoBlock?.hashCode() ?: 0
    result = 31 * result + (cdnName?.hashCode() ?: 0)
    result = 31 * result + (cdnVendor?.hashCode() ?: 0)
    result = 31 * result + (cdnWithOrigin?.hashCode() ?: 0)
    result = 31 * result + (clientGroupIds?.hashCode() ?: 0)
    result = 31 * result + (cpuPercentage?.hashCode() ?: 0)
    result = 31 * result + (freeMemory?.hashCode() ?: 0)
    result = 31 * result + (hasSlugs?.hashCode() ?: 0)
    // Boolean hashes are the JVM constants 1231 for true and 1237 for false.
    result = 31 * result + localMedia.hashCode()
    result = 31 * result + (mediaFetchSucceeded?.hashCode() ?: 0)
    result = 31 * result + mediaTitle.hashCode()
    result = 31 * result + (periodType?.hashCode() ?: 0)
    // List hashCode depends on element order, matching the order-sensitive comparison in equals.
    result = 31 * result + playbackConfigVersions.hashCode()
    result = 31 * result + (serverGroupIds?.hashCode() ?: 0)
    result = 31 * result + startupActivity.hashCode()
    // A Long hashes as its high and low 32 bits XORed together, so a bitrate of 5000000, which
    // fits in 32 bits, hashes to 5000000.
    result = 31 * result + videoAverageBitrate.hashCode()
    result = 31 * result + videoBitrate.hashCode()
    result = 31 * result + (activitySessionId?.hashCode() ?: 0)
    // Map hashCode sums the entry hashes, so it does not depend on iteration order.
    result = 31 * result + contentKeys.hashCode()
    result = 31 * result + cpSessionId.hashCode()
    result = 31 * result + cpVideoIndex.hashCode()
    result = 31 * result + experimentKeys.hashCode()
    result = 31 * result + experiments.hashCode()
    result = 31 * result + (interactionId?.hashCode() ?: 0)
    result = 31 * result + (monotonicTimestamp?.hashCode() ?: 0)
    result = 31 * result + networkType.hashCode()
    result = 31 * result + pageViewId.hashCode()
    result = 31 * result + partner.hashCode()
    result = 31 * result + playbackSessionId.hashCode()
    result = 31 * result + productType.hashCode()
    result = 31 * result + (programBoundaryInfoBlock?.hashCode() ?: 0)
    // qoe hashes by map contents. A null map and an empty map both give 0 here, a harmless
    // collision because equals still tells them apart.
    result = 31 * result + (qoe?.hashCode() ?: 0)
    result = 31 * result + subscriptionId.hashCode()
    result = 31 * result + videoPlayerName.hashCode()
    result = 31 * result + videoPlayerVersion.hashCode()
    result = 31 * result + (viewingEnvironment?.hashCode() ?: 0)
    result = 31 * result + playbackIntent.hashCode()
    result = 31 * result + (playbackLocation?.hashCode() ?: 0)
    result = 31 * result + preloaded.hashCode()
    result = 31 * result + initializePlayerDuration.hashCode()
    result = 31 * result + initializePlayerStartTime.hashCode()
    result = 31 * result + playheadPosition.hashCode()
    result = 31 * result + playlistAudioChannels.hashCode()
    result = 31 * result + playlistAudioCodec.hashCode()
    result = 31 * result + playlistAudioLanguage.hashCode()
    result = 31 * result + playlistAudioName.hashCode()
    result = 31 * result + playlistAudioTrackType.hashCode()
    result = 31 * result + (playlistSubtitleLanguage?.hashCode() ?: 0)
    result = 31 * result + (playlistSubtitleName?.hashCode() ?: 0)
    result = 31 * result + (playlistTimedTextTrackType?.hashCode() ?: 0)
    result = 31 * result + playlistVideoCodec.hashCode()
    result = 31 * result + playlistVideoRange.hashCode()
    result = 31 * result + streamUrl.hashCode()
    result = 31 * result + subtitleVisibility.hashCode()
    // Reordering these steps would change hash values but not correctness, as long as the field
    // set stays the same as in equals.
    return result
  }

  // Prints every property in declaration order in the data-class style
  // InitializedEvent(field=value, ...). Nulls print as null and collections use their own
  // toString. The MessageData strings are not included.
  override fun toString(): String =
      "InitializedEvent(actionInfoBlock=$actionInfoBlock, cdnName=$cdnName, cdnVendor=$cdnVendor, cdnWithOrigin=$cdnWithOrigin, clientGroupIds=$clientGroupIds, cpuPercentage=$cpuPercentage, freeMemory=$freeMemory, hasSlugs=$hasSlugs, localMedia=$localMedia, mediaFetchSucceeded=$mediaFetchSucceeded, mediaTitle=$mediaTitle, periodType=$periodType, playbackConfigVersions=$playbackConfigVersions, serverGroupIds=$serverGroupIds, startupActivity=$startupActivity, videoAverageBitrate=$videoAverageBitrate, videoBitrate=$videoBitrate, activitySessionId=$activitySessionId, contentKeys=$contentKeys, cpSessionId=$cpSessionId, cpVideoIndex=$cpVideoIndex, experimentKeys=$experimentKeys, experiments=$experiments, interactionId=$interactionId, monotonicTimestamp=$monotonicTimestamp, networkType=$networkType, pageViewId=$pageViewId, partner=$partner, playbackSessionId=$playbackSessionId, productType=$productType, programBoundaryInfoBlock=$programBoundaryInfoBlock, qoe=$qoe, subscriptionId=$subscriptionId, videoPlayerName=$videoPlayerName, videoPlayerVersion=$videoPlayerVersion, viewingEnvironment=$viewingEnvironment, playbackIntent=$playbackIntent, playbackLocation=$playbackLocation, preloaded=$preloaded, initializePlayerDuration=$initializePlayerDuration, initializePlayerStartTime=$initializePlayerStartTime, playheadPosition=$playheadPosition, playlistAudioChannels=$playlistAudioChannels, playlistAudioCodec=$playlistAudioCodec, playlistAudioLanguage=$playlistAudioLanguage, playlistAudioName=$playlistAudioName, playlistAudioTrackType=$playlistAudioTrackType, playlistSubtitleLanguage=$playlistSubtitleLanguage, playlistSubtitleName=$playlistSubtitleName, playlistTimedTextTrackType=$playlistTimedTextTrackType, playlistVideoCodec=$playlistVideoCodec, playlistVideoRange=$playlistVideoRange, streamUrl=$streamUrl, subtitleVisibility=$subtitleVisibility)"
}
