/*
 * Wraps one Asset as an AssetSession belonging to the ad group at groupIndex. Lifecycle calls
 * become emissions on the base class's started, markerReached, canceled, ended and failed streams.
 * Markers are held in a mutable list. A reached marker is emitted first and then removed from the
 * list.
 */
package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.data.AssetTimelineManager
import com.evtetec.dmp.sgai.amp.data.Marker
import com.evtetec.dmp.sgai.util.AdsLogger

internal class SgaiAssetSession(val groupIndex: Int, override var asset: Asset) : AssetSession() {

    init {
        // If the asset has an interactive ad, this copies the group index and the asset's index
        // onto it.
        asset.interactiveAd?.let { interactiveAd ->
            interactiveAd.groupIndex = groupIndex
            interactiveAd.index = asset.index
        }
    }

    /**
     * index and slotNumber are read once at construction, so later reassigning asset does not
     * change them.
     */
    val index = asset.index
    val slotNumber = asset.slotNumber

    override var isEnabled: Boolean = true

    override var markers: List<Marker> = mutableListOf()

    override fun addMarker(marker: Marker) {
        AdsLogger.d { "addMarker() $marker $this" }
        (markers as MutableList<Marker>).add(marker)
    }

    fun cancel() {
        canceled.onNext(Unit)
    }

    fun end() {
        ended.onNext(Unit)
    }

    fun failed(exception: Exception) {
        failed.onNext(exception)
    }

    fun markerReached(marker: Marker) {
        // Subscribers get the marker before it is removed from the list.
        markerReached.onNext(marker)
        removeMarker(marker)
    }

    override fun removeMarker(marker: Marker) {
        (markers as MutableList<Marker>).remove(marker)
    }

    fun start(timelineManager: AssetTimelineManager) {
        started.onNext(timelineManager)
    }

    override fun toString(): String {
        return "SgaiAssetSession groupIndex:$groupIndex index:$index slotNumber:$slotNumber isEnabled:$isEnabled markers:${markers.size}"
    }
}
