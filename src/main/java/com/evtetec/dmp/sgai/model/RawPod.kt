/*
 * Holds one pod as read from JSON: a required duration in milliseconds plus optional ads, tracking
 * events and a house-ads-only flag.
 */
package com.evtetec.dmp.sgai.model

import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class RawPod(
    @JsonName(name = "duration-ms") val durationMS: Long,
    @JsonName(name = "ads") val ads: List<Ad>? = null,
    @JsonName(name = "tracking-events") val trackings: List<Tracking>? = null,
    @JsonName(name = "is-house-ads-only") val isHouseAdsOnly: Boolean? = null
)
