/*
 * Extends the base event builder with four optional ad setters, each returning the ad builder so
 * ad calls chain.
 */
package com.jalnovo.sdk.media.qoe

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData

/**
 * A QoE event builder that also takes the ad fields (QOEEventFactory.appendAdDataWhenRequired).
 */
interface QoEEventAdDataBuilder : QoEEventDataBuilder {
    /**
     * Implementations narrow the return type to their own builder, as PlaybackEventData.Builder
     * does.
     */
    fun adPodData(adPodData: AdPodData?): QoEEventAdDataBuilder
    fun adPodPlacement(adPodPlacement: AdPodPlacement?): QoEEventAdDataBuilder
    fun adSlotData(adSlotData: AdSlotData?): QoEEventAdDataBuilder
    fun adPlayheadPosition(adPlayheadPosition: Int?): QoEEventAdDataBuilder
}
