/*
 * Values reported when an ad pod is requested for a placement.
 */
package com.jalnovo.sdk.pqoe.models

data class AdPodRequestedEventArgs(
    val adInsertionTypeOverride: AdInsertionType?,
    val adPodPlacement: AdPodPlacement
)
