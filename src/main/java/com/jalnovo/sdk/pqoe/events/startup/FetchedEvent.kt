/*
 * Describes a playback startup event for the "fetched" startup activity, recorded when the
 * playlist fetch for a playback attempt completes, and serializable through the generated JSON
 * adapter. The secondary constructor builds an instance from three sources: the shared
 * PqoeSessionState, device readings passed in directly, and a FetchedEventArgs holding the
 * fetch-specific results. The primary constructor takes every reported value as a read-only
 * property. Each instance passes the same two constant strings to MessageData, so only these
 * properties tell one instance from another. equals, hashCode and toString each walk the full
 * property list by hand, so a property added to the constructor must be added to all three.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.FetchedEventArgs
import com.jalnovo.sdk.pqoe.models.MediaFetchError
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.jalnovo.sdk.pqoe.models.StreamAttributes
import com.jalnovo.sdk.pqoe.models.StreamVariant
import unnamed.JsonClass

/**
 * Playback startup event with the "fetched" startup activity.
 */
@JsonClass(generateAdapter = true)
class FetchedEvent constructor(
    override val actionInfoBlock: String?,
    override val cdnName: String?,
    override val cdnVendor: String?,
    override val cdnWithOrigin: String?,
    /** GroupIds used by the client to make the initial request */
    override val clientGroupIds: String?,
    /** Available CPU percentage on the device */
    override val cpuPercentage: Int?,
    /** Amount of free memory on device in Megabytes */
    override val freeMemory: Int?,
    override val hasSlugs: Boolean?,
    /** If the user is attempting to play a local (offline) media */
    override val localMedia: Boolean,
    /** An indicator to specify if the load of a media asset has succeeded or not */
    override val mediaFetchSucceeded: Boolean?,
    override val mediaTitle: String,
    override val periodType: PeriodType?,
    /** Group and version for the playback config that led to the current playback */
    override val playbackConfigVersions: List<PlaybackConfigVersion>,
    override val serverGroupIds: String?,
    override val startupActivity: StartupActivity,
    /** The startup average bitrate */
    override val videoAverageBitrate: Long,
    /** The startup bitrate */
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
    /** Tracking pageView identifier */
    override val pageViewId: String,
    override val partner: Partner,
    override val playbackSessionId: String,
    override val productType: ProductType,
    override val programBoundaryInfoBlock: String?,
    /** Arbitrary QoE data to be reported for the playback session. */
    override val qoe: Map<String, Any>?,
    override val subscriptionId: String,
    override val videoPlayerName: String,
    override val videoPlayerVersion: String,
    override val viewingEnvironment: String?,
    /**
     * An enum that indicates whether the intended playback start of the viewer experience
     * is to the live edge of a stream or as a video on demand at the beginning of the asset.
     */
    override val playbackIntent: PlaybackIntent,
    override val playbackLocation: String?,
    override val preloaded: Boolean,
    /** The type of ad insertion used for the stream. */
    override val adInsertionType: AdInsertionType,
    /** Unique identifier for this ad session */
    override val adSessionId: String?,
    /** Set of detailed feature attributes for the stream */
    val attributes: StreamAttributes?,
    /** HTTP response code for the createAdSession request */
    val createAdSessionResponseCode: Int?,
    /** HTTP response code for the getPods request */
    val getPodsResponseCode: Int?,
    val mediaFetchError: MediaFetchError?,
    val playlistFetchedDuration: Int,
    /** The timestamp at which the playlist fetch started */
    val playlistFetchedStartTime: Long,
    val playbackScenario: String,
    val playbackUrl: String,
    val serverRequest: ServerRequest,
    val streamVariants: List<StreamVariant>?,
    override val subscriptionType: String?,
    val totalAdLength: Int?,
    val totalPodCount: Int?,
    val totalSlotCount: Int?
) : MessageData("urn:dss:event:client:playback:startup:v1", "https://schema-registry.example/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback-startup.smithy"), BasePqoeEvent {

    // Assembles an event by passing arguments by position to the primary constructor, so their
    // order must match its parameter order exactly. Many neighbouring parameters share the type
    // String?, so a swapped pair would still compile but would store values in the wrong
    // properties. Most values come from sessionState.context, and some come from sessionState
    // itself (CDN fields, group ids, bitrates, ad session data, qoe). availableCpuPercentage
    // becomes cpuPercentage and availableMemoryMb becomes freeMemory. The non-null
    // monotonicTimestamp widens into the nullable property. periodType is always
    // PeriodType.deprecated and startupActivity is always StartupActivity.fetched for events built
    // this way.
    constructor(
        sessionState: PqoeSessionState,
        networkType: NetworkType,
        monotonicTimestamp: Int,
        availableCpuPercentage: Int,
        availableMemoryMb: Int,
        fetchedEventArgs: FetchedEventArgs
    ) : this(
        sessionState.context.actionInfoBlock,
        sessionState.cdnName,
        sessionState.cdnVendor,
        sessionState.cdnWithOrigin,
        sessionState.clientGroupIds,
        availableCpuPercentage,
        availableMemoryMb,
        sessionState.hasSlugs,
        sessionState.context.localMedia,
        sessionState.mediaFetchSucceeded,
        sessionState.context.mediaTitle,
        PeriodType.deprecated,
        sessionState.context.playbackConfigVersions,
        sessionState.serverGroupIds,
        StartupActivity.fetched,
        sessionState.videoAverageBitrate,
        sessionState.videoBitrate,
        sessionState.context.activitySessionId,
        sessionState.context.contentKeys,
        sessionState.context.cpSessionId,
        sessionState.context.cpVideoIndex,
        sessionState.context.experimentKeys,
        sessionState.context.experiments,
        sessionState.context.interactionId,
        monotonicTimestamp,
        networkType,
        sessionState.context.pageViewId,
        sessionState.context.partner,
        sessionState.context.playbackSessionId,
        sessionState.context.productType,
        sessionState.programBoundaryInfoBlock,
        sessionState.qoe,
        sessionState.context.subscriptionId,
        sessionState.context.playerDetails.name,
        sessionState.context.playerDetails.version,
        sessionState.context.viewingEnvironment,
        sessionState.context.playbackIntent,
        sessionState.context.playbackLocation,
        sessionState.context.preloaded,
        sessionState.adInsertionType,
        sessionState.adSessionId,
        fetchedEventArgs.attributes,
        fetchedEventArgs.createAdSessionResponseCode,
        fetchedEventArgs.getPodsResponseCode,
        fetchedEventArgs.mediaFetchError,
        fetchedEventArgs.playlistFetchedDuration,
        fetchedEventArgs.playlistFetchedStartTime,
        fetchedEventArgs.playbackScenario,
        fetchedEventArgs.playbackUrl,
        fetchedEventArgs.serverRequest,
        fetchedEventArgs.streamVariants,
        fetchedEventArgs.subscriptionType,
        fetchedEventArgs.totalAdLength,
        fetchedEventArgs.totalPodCount,
        fetchedEventArgs.totalSlotCount
    )

    // Gives value equality across every constructor property, so two events built from identical
    // inputs compare equal even though they are separate objects. Each check returns false on the
    // first mismatch, so the order of the checks affects only how soon a difference is found, not
    // the result.
    override fun equals(other: Any?): Boolean {
        // An object is always equal to itself, which skips the per-property comparisons.
        if (this === other) return true
        // FetchedEvent is not open, so this check admits only exact FetchedEvent instances and
        // lets the rest of the method read other's properties without casts.
        if (other !is FetchedEvent) return false
        // For nullable properties, != treats null as equal only to null, so two events that both
        // lack actionInfoBlock still match here.
        if (actionInfoBlock != other.actionInfoBlock) return false
        if (cdnName != other.cdnName) return false
        if (cdnVendor != other.cdnVendor) return false
        if (cdnWithOrigin != other.cdnWithOrigin) return false
        if (clientGroupIds != other.clientGroupIds) return false
        if (cpuPercentage != other.cpuPercentage) return false
        if (freeMemory != other.freeMemory) return false
        if (hasSlugs != other.hasSlugs) return false
        // localMedia is a non-null Boolean, so this is a plain value comparison with no null case.
        if (localMedia != other.localMedia) return false
        if (mediaFetchSucceeded != other.mediaFetchSucceeded) return false
        if (mediaTitle != other.mediaTitle) return false
        if (periodType != other.periodType) return false
        // List equality is element by element and depends on order, so the same config versions in
        // a different order make the events unequal.
        if (playbackConfigVersions != other.playbackConfigVersions) return false
        if (serverGroupIds != other.serverGroupIds) return false
        if (startupActivity != other.startupActivity) return false
        if (videoAverageBitrate != other.videoAverageBitrate) return false
        if (videoBitrate != other.videoBitrate) return false
        if (activitySessionId != other.activitySessionId) return false
        // Map equality ignores entry order: maps with the same keys mapped to equal values match,
        // whatever their implementation class.
        if (contentKeys != other.contentKeys) return false
        if (cpSessionId != other.cpSessionId) return false
        if (cpVideoIndex != other.cpVideoIndex) return false
        if (experimentKeys != other.experimentKeys) return false
        if (experiments != other.experiments) return false
        if (interactionId != other.interactionId) return false
        // Both sides are Int?, so a null timestamp matches only another null. Instances from the
        // secondary constructor always carry a non-null value here.
        if (monotonicTimestamp != other.monotonicTimestamp) return false
        if (networkType != other.networkType) return false
        if (pageViewId != other.pageViewId) return false
        if (partner != other.partner) return false
        if (playbackSessionId != other.playbackSessionId) return false
        if (productType != other.productType) return false
        if (programBoundaryInfoBlock != other.programBoundaryInfoBlock) return false
        // qoe values are typed Any, so this comparison relies on each value's own equals. A value
        // type whose equals checks identity makes otherwise identical maps unequal.
        if (qoe != other.qoe) return false
        if (subscriptionId != other.subscriptionId) return false
        if (videoPlayerName != other.videoPlayerName) return false
        if (videoPlayerVersion != other.videoPlayerVersion) return false
        if (viewingEnvironment != other.viewingEnvironment) return false
        if (playbackIntent != other.playbackIntent) return false
        if (playbackLocation != other.playbackLocation) return false
        if (preloaded != other.preloaded) return false
        if (adInsertionType != other.adInsertionType) return false
        if (adSessionId != other.adSessionId) return false
        if (attributes != other.attributes) return false
        if (createAdSessionResponseCode != other.createAdSessionResponseCode) return false
        if (getPodsResponseCode != other.getPodsResponseCode) return false
        if (mediaFetchError != other.mediaFetchError) return false
        if (playlistFetchedDuration != other.playlistFetchedDuration) return false
        // playlistFetchedStartTime is a Long and playlistFetchedDuration an Int. Both are compared
        // by value.
        if (playlistFetchedStartTime != other.playlistFetchedStartTime) return false
        if (playbackScenario != other.playbackScenario) return false
        if (playbackUrl != other.playbackUrl) return false
        if (serverRequest != other.serverRequest) return false
        if (streamVariants != other.streamVariants) return false
        if (subscriptionType != other.subscriptionType) return false
        if (totalAdLength != other.totalAdLength) return false
        if (totalPodCount != other.totalPodCount) return false
        // totalSlotCount closes the list, and it must stay in step with the constructor and with
        // hashCode.
        if (totalSlotCount != other.totalSlotCount) return false
        // Reached only after every property check has passed.
        return true
    }

    // Mixes the same properties that equals compares, so equal events always produce equal hashes,
    // which hash-based sets and map keys rely on. Each step multiplies the running result by 31
    // and adds the next property's hash, so the result depends on property order.
    override fun hashCode(): Int {
        // A null actionInfoBlock seeds the result with 0. If it is null and cdnName is "a", whose
        // String hash is 97, the next line gives 31 * 0 + 97 = 97.
        var result = actionInfoBlock?.hashCode() ?: 0
        // Int arithmetic overflows and wraps silently here, which is harmless because only
        // consistency between equal objects matters.
        result = 31 * result + (cdnName?.hashCode() ?: 0)
        result = 31 * result + (cdnVendor?.hashCode() ?: 0)
        result = 31 * result + (cdnWithOrigin?.hashCode() ?: 0)
        result = 31 * result + (clientGroupIds?.hashCode() ?: 0)
        result = 31 * result + (cpuPercentage?.hashCode() ?: 0)
        result = 31 * result + (freeMemory?.hashCode() ?: 0)
        result = 31 * result + (hasSlugs?.hashCode() ?: 0)
        // localMedia and the other non-null properties skip the elvis fallback and contribute
        // their hash directly.
        result = 31 * result + localMedia.hashCode()
        result = 31 * result + (mediaFetchSucceeded?.hashCode() ?: 0)
        result = 31 * result + mediaTitle.hashCode()
        result = 31 * result + (periodType?.hashCode() ?: 0)
        result = 31 * result + playbackConfigVersions.hashCode()
        result = 31 * result + (serverGroupIds?.hashCode() ?: 0)
        result = 31 * result + startupActivity.hashCode()
        // On the JVM a Long's hash XORs its upper and lower 32 bits, so bitrates that differ only
        // in the upper half still change the result.
        result = 31 * result + videoAverageBitrate.hashCode()
        result = 31 * result + videoBitrate.hashCode()
        result = 31 * result + (activitySessionId?.hashCode() ?: 0)
        // A map's hash is the sum of its entry hashes, so, like its equality, it does not depend
        // on entry order.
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
        // A null qoe contributes 0, and a non-null map's hash depends on the hashCode of each Any
        // value it holds.
        result = 31 * result + (qoe?.hashCode() ?: 0)
        result = 31 * result + subscriptionId.hashCode()
        result = 31 * result + videoPlayerName.hashCode()
        result = 31 * result + videoPlayerVersion.hashCode()
        result = 31 * result + (viewingEnvironment?.hashCode() ?: 0)
        result = 31 * result + playbackIntent.hashCode()
        result = 31 * result + (playbackLocation?.hashCode() ?: 0)
        result = 31 * result + preloaded.hashCode()
        result = 31 * result + adInsertionType.hashCode()
        result = 31 * result + (adSessionId?.hashCode() ?: 0)
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + (createAdSessionResponseCode?.hashCode() ?: 0)
        result = 31 * result + (getPodsResponseCode?.hashCode() ?: 0)
        result = 31 * result + (mediaFetchError?.hashCode() ?: 0)
        // playlistFetchedDuration is a non-null Int, so its hash is its numeric value.
        result = 31 * result + playlistFetchedDuration.hashCode()
        result = 31 * result + playlistFetchedStartTime.hashCode()
        result = 31 * result + playbackScenario.hashCode()
        result = 31 * result + playbackUrl.hashCode()
        result = 31 * result + serverRequest.hashCode()
        result = 31 * result + (streamVariants?.hashCode() ?: 0)
        result = 31 * result + (subscriptionType?.hashCode() ?: 0)
        result = 31 * result + (totalAdLength?.hashCode() ?: 0)
        result = 31 * result + (totalPodCount?.hashCode() ?: 0)
        result = 31 * result + (totalSlotCount?.hashCode() ?: 0)
        // The final value after all properties have been mixed in. Changing the order of the steps
        // changes hashes but not equality.
        return result
    }

    // Renders every property as name=value, in constructor order. The result is for logs and
    // debugging and is separate from the JSON produced by the generated adapter.
    override fun toString(): String {
        // String templates print null properties as the text "null", and lists, maps and nested
        // model objects appear through their own toString. A property missing from this chain is
        // absent from the rendered text without any error.
        return "FetchedEvent(actionInfoBlock=$actionInfoBlock, cdnName=$cdnName, cdnVendor=$cdnVendor" +
            ", cdnWithOrigin=$cdnWithOrigin, clientGroupIds=$clientGroupIds, cpuPercentage=$cpuPercentage" +
            ", freeMemory=$freeMemory, hasSlugs=$hasSlugs, localMedia=$localMedia" +
            ", mediaFetchSucceeded=$mediaFetchSucceeded, mediaTitle=$mediaTitle, periodType=$periodType" +
            ", playbackConfigVersions=$playbackConfigVersions, serverGroupIds=$serverGroupIds" +
            ", startupActivity=$startupActivity, videoAverageBitrate=$videoAverageBitrate" +
            ", videoBitrate=$videoBitrate, activitySessionId=$activitySessionId, contentKeys=$contentKeys" +
            ", cpSessionId=$cpSessionId, cpVideoIndex=$cpVideoIndex, experimentKeys=$experimentKeys" +
            ", experiments=$experiments, interactionId=$interactionId, monotonicTimestamp=$monotonicTimestamp" +
            ", networkType=$networkType, pageViewId=$pageViewId, partner=$partner" +
            ", playbackSessionId=$playbackSessionId, productType=$productType" +
            ", programBoundaryInfoBlock=$programBoundaryInfoBlock, qoe=$qoe, subscriptionId=$subscriptionId" +
            ", videoPlayerName=$videoPlayerName, videoPlayerVersion=$videoPlayerVersion" +
            ", viewingEnvironment=$viewingEnvironment, playbackIntent=$playbackIntent" +
            ", playbackLocation=$playbackLocation, preloaded=$preloaded, adInsertionType=$adInsertionType" +
            ", adSessionId=$adSessionId, attributes=$attributes" +
            ", createAdSessionResponseCode=$createAdSessionResponseCode" +
            ", getPodsResponseCode=$getPodsResponseCode, mediaFetchError=$mediaFetchError" +
            ", playlistFetchedDuration=$playlistFetchedDuration, playlistFetchedStartTime=$playlistFetchedStartTime" +
            ", playbackScenario=$playbackScenario, playbackUrl=$playbackUrl, serverRequest=$serverRequest" +
            ", streamVariants=$streamVariants, subscriptionType=$subscriptionType, totalAdLength=$totalAdLength" +
            ", totalPodCount=$totalPodCount, totalSlotCount=$totalSlotCount)"
    }
}
