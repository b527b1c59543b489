/*
 * Derives ad-related QoE values from a media item or its stream. A null anywhere along the chain
 * of lookups yields null, false or none rather than an exception.
 */
@file:JvmName("QoeMediaItemExtensionsKt")

package com.jalnovo.sdk.internal.media.qoe

import com.jalnovo.sdk.internal.media.AdsQos
import com.jalnovo.sdk.internal.media.MediaPayloadStream
import com.jalnovo.sdk.internal.media.OnlineMediaItem
import com.jalnovo.sdk.internal.media.SsaiVodInsertionPoint
import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.toAdInsertionType
import com.jalnovo.sdk.media.qoe.AdInsertionType

/**
 * A null item means no ads, and any item that is not an online item is counted as server-side
 * insertion; only online items consult their stream's strategy.
 */
val MediaItem?.adInsertionType: AdInsertionType
    get() = when (this) {
        null -> AdInsertionType.none
        !is OnlineMediaItem -> AdInsertionType.ssai
        else -> this.payload.stream.adsQos.assetInsertionStrategy.toAdInsertionType()
    }

val AdsQos?.adSessionId: String?
    get() = this?.adSession?.id ?: run {
        if (listOf(AssetInsertionStrategy.SSAI, AssetInsertionStrategy.SGAI).contains(this?.assetInsertionStrategy)) {
            // Nil UUID when an SSAI or SGAI stream has no ad session id
            "00000000-0000-0000-0000-000000000000"
        } else {
            null
        }
    }

val MediaItem?.adsQos: AdsQos?
    get() = (this as? OnlineMediaItem)?.payload?.stream?.adsQos

val MediaItem?.totalAdLength: Int?
    get() {
        return when (this?.descriptor?.assetInsertionStrategies?.point) {
            // Sums the durations of SSAI VOD points only and counts any other point type as 0; for
            // example, durations 30 and 15 plus one other point give 45.
            AssetInsertionStrategy.SSAI -> (this as? OnlineMediaItem)?.payload?.stream?.insertion?.points
                ?.fold(0) { sum, curr ->
                    sum + ((curr as? SsaiVodInsertionPoint)?.duration ?: 0)
                }

            else -> null
        }
    }

val MediaItem?.totalPodCount: Int?
    get() = (this as? OnlineMediaItem)?.payload?.stream?.insertion?.points?.size

val MediaItem?.totalSlotCount: Int?
    get() {
        return when (this?.descriptor?.assetInsertionStrategies?.point) {
            AssetInsertionStrategy.SSAI -> (this as? OnlineMediaItem)?.payload?.stream?.insertion?.points
                ?.fold(0) { acc, insertionPoint ->
                    acc + ((insertionPoint as? SsaiVodInsertionPoint)?.plannedSlotCount ?: 0)
                }

            else -> null
        }
    }

fun MediaItem?.hasSlugsChecked(): Boolean =
    (this as? OnlineMediaItem)?.payload?.stream?.adsQos?.adSession?.hasSlugs ?: false

fun MediaPayloadStream?.hasSlugsChecked(): Boolean =
    this?.adsQos?.adSession?.hasSlugs ?: false
