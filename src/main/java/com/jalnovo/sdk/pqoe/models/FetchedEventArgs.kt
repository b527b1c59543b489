package com.jalnovo.sdk.pqoe.models

/**
 * The outcome of the playback document's fetch that the fetched event reports: the stream's
 * attributes and variants, the ad service's answers, the fetch's error, timing (duration in
 * milliseconds, start as epoch milliseconds), scenario and address, and the server request made;
 * with what the session manager keeps of it (`dispatchFetched`): whether the fetch succeeded, the
 * ad insertion and session, the CDN chosen, the group ids, slugs and the tracking values.
 */
data class FetchedEventArgs(
    val attributes: StreamAttributes?,
    val createAdSessionResponseCode: Int?,
    val getPodsResponseCode: Int?,
    val mediaFetchError: MediaFetchError?,
    val playlistFetchedDuration: Int,
    val playlistFetchedStartTime: Long,
    val playbackScenario: String,
    val playbackUrl: String,
    val serverRequest: ServerRequest,
    val streamVariants: List<StreamVariant>?,
    val subscriptionType: String?,
    val totalAdLength: Int?,
    val totalPodCount: Int?,
    val totalSlotCount: Int?,
    val mediaFetchSucceeded: Boolean,
    val adInsertionType: AdInsertionType,
    val adSessionId: String? = null,
    val cdnName: String,
    val cdnVendor: String? = null,
    val cdnWithOrigin: String? = null,
    val clientGroupIds: String? = null,
    val serverGroupIds: String? = null,
    val hasSlugs: Boolean = false,
    val trackingQoe: Map<String, Any?>? = null,
    val trackingQos: Map<String, Any?> = emptyMap(),
    val getPodsRequestDuration: Int? = null,
    val mediaFetchErrorReason: ErrorReason? = null
)
