package com.jalnovo.sdk.pqoe.models

import unnamed.JsonClass

/**
 * midrollIndex may be null or absent; podPosition is required.
 */
@JsonClass(generateAdapter = true)
data class AdPodPlacement(
    val midrollIndex: Int?,
    val podPosition: PodPosition
)
