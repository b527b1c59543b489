package com.jalvivik.nve.player.mel

import androidx.annotation.Keep
import com.jalvivik.nve.player.mel.adapter.MediaXAdServerRequest
import com.jalvivik.nve.player.mel.adapter.MediaXMarker
import com.jalvivik.nve.player.mel.adapter.MediaXMultiVariantData
import unnamed.Asset
import unnamed.AssetData
import unnamed.BaseAssetSession
import unnamed.Marker

class MediaXAssetSession(override val asset: Asset) : BaseAssetSession() {
    override var isEnabled: Boolean = false
    private var shadowMarkerSet: MutableSet<Marker> = mutableSetOf()
    private val timelineManager: MediaXAssetTimelineManager = MediaXAssetTimelineManager()
    override var markers: List<Marker> = emptyList()


    override fun addMarker(marker: Marker) {
        TODO("Not yet implemented")
    }

    override fun removeMarker(marker: Marker) {
        TODO("Not yet implemented")
    }

    @Keep
    fun createMarker(marker: MediaXMarker) {
        shadowMarkerSet.add(marker.into())
    }

    @Keep
    fun onCanceled() {
        canceled.onNext(Unit)
    }

    @Keep
    fun onEnded() {
        ended.onNext(Unit)
    }

    @Keep
    fun onFailed(error: String) {
        // The error text becomes the message of a RuntimeException that is emitted on failed.
        failed.onNext(RuntimeException(error))
    }

    @Keep
    fun onMainVariantFetched(
        adServerRequest: MediaXAdServerRequest,
        mediaXMultiVariantData: MediaXMultiVariantData
    ) {
        // The converted request and variant data are emitted together as a Pair.
        multiVariantFetched.onNext(adServerRequest.into() to mediaXMultiVariantData.into())
    }

    @Keep
    fun onMarkerReached(marker: MediaXMarker) {
        markerReached.onNext(marker.into())
    }

    @Keep
    fun onStarted() {
        started.onNext(timelineManager)
    }

    @Keep
    fun onVariantFetched(adServerRequest: MediaXAdServerRequest, assetData: AssetData) {
        variantFetched.onNext(adServerRequest.into() to assetData)
    }

    @Keep
    fun removeMarker(marker: MediaXMarker) {
        // Removal succeeds only if into() yields a Marker equal to one added through createMarker.
        shadowMarkerSet.remove(marker.into())
    }
}
