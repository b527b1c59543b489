/*
 * Carries a fetched ad pod's placement, pod data and server request for Moshi JSON conversion.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.events

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest
import com.jalnovo.sdk.media.qoe.AdInsertionType
import com.squareup.moshi.JsonClass

/**
 * adInsertionTypeOverride defaults to null, so callers may omit it; the other three properties are
 * required.
 */
@JsonClass(generateAdapter = true)
public data class AdPodFetchedEvent(
    val adPodPlacement: AdPodPlacement,
    val adPodData: AdPodData,
    val serverRequest: AdServerRequest,
    val adInsertionTypeOverride: AdInsertionType? = null,
)
