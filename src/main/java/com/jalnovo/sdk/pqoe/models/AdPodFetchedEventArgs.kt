package com.jalnovo.sdk.pqoe.models

/**
 * Only the insertion type override may be null.
 */
data class AdPodFetchedEventArgs(
    val adPodData: AdPodData,
    val adPodPlacement: AdPodPlacement,
    val serverRequest: ServerRequest,
    val adInsertionTypeOverride: AdInsertionType?
)
