package com.jalnovo.sdk.pqoe.models

/**
 * The outcome of the playback document's fetch that the fetched event reports: the stream's
 * attributes and variants, the ad service's answers, the fetch's error, timing (duration in
 * milliseconds, start as epoch milliseconds), scenario and address, and the server request made.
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
    val totalSlotCount: Int?
)
