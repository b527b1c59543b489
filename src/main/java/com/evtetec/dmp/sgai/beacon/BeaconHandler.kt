package com.evtetec.dmp.sgai.beacon

import androidx.annotation.VisibleForTesting
import com.evtetec.dmp.sgai.AdConst.AssetBeaconEvent
import com.evtetec.dmp.sgai.AdConst.PodBeaconEvent
import com.evtetec.dmp.sgai.amp.data.Marker
import com.evtetec.dmp.sgai.model.InternalAsset
import com.evtetec.dmp.sgai.model.InternalInsertionPoint
import com.evtetec.dmp.sgai.model.Pod
import com.evtetec.dmp.sgai.model.RemotePod
import com.evtetec.dmp.sgai.model.Tracking
import com.evtetec.dmp.sgai.service.AdTracker
import java.util.LinkedList

class BeaconHandler(
	private val adTracker: AdTracker
) {
	@VisibleForTesting
	class BeaconQueueItem(
		val generatedId: String,
		val urls: List<String>,
		val offsetMs: Long
	)

	@VisibleForTesting
	val beaconQueue = LinkedList<BeaconQueueItem>()
	/**
	 * Mirrors the generatedIds currently in beaconQueue, so pollEvent can stop at once when an id
	 * is no longer queued.
	 */
	@VisibleForTesting
	val beaconIdSet = HashSet<String>()
	/**
	 * Keys are marker ids. Asset click lookups use the "insertionPointId-assetIndex-clickValue"
	 * form.
	 */
	@VisibleForTesting
	val markerIdToBeacons = mutableMapOf<String, List<String>>()
	@VisibleForTesting
	var insertionPointId: String? = null

	/**
	 * Cache marker beacons associated with the given markerId
	 */
	fun cacheMarkerBeacons(markerId: String, urls: List<String>) {
		markerIdToBeacons[markerId] = urls
	}

	/**
	 * Immediately fire a remote beacon request
	 */
	fun fireBeacons(urls: List<String>, adOffsetMs: Long) {
		adTracker.trackBeaconEvent(urls, adOffsetMs)
	}

	/**
	 * Generate a beacon ID for a specific asset given an insertion point id, asset index and beacon type
	 */
	@VisibleForTesting
	fun generateAssetBeaconId(insertionPointId: String, assetIndex: Int, event: AssetBeaconEvent): String {
		// With insertionPointId "ip" and assetIndex 2 this gives "ip-2-" followed by the event
		// value.
		return "$insertionPointId-$assetIndex-${event.value}"
	}

	/**
	 * Generate a beacon id for a marker of the given asset, or null for unsupported event types
	 *
	 * @param interstitialId the interstitial Id
	 * @param asset the asset the tracking belongs to
	 * @param tracking the tracking entry
	 * @param index the index appended for quartile events
	 */
	fun generateMarkerBeaconId(interstitialId: String, asset: InternalAsset, tracking: Tracking, index: Int): String? {
		val id = when (tracking.eventType) {
			AssetBeaconEvent.ASSET_CLICK.value -> {
				tracking.eventType
			}
			AssetBeaconEvent.ASSET_FIRST_QUARTILE.value,
			AssetBeaconEvent.ASSET_MIDPOINT.value,
			AssetBeaconEvent.ASSET_THIRD_QUARTILE.value -> {
				// Quartile ids end in the caller's index instead of the event type. The asset
				// index is still part of the id.
				index
			}
			else -> {
				return null
			}
		}

		return "$interstitialId-${asset.index}-$id"
	}

	/**
	 * Generate a beacon ID for a specific pod given an insertion point id, mid-roll index and beacon type
	 */
	@VisibleForTesting
	fun generatePodBeaconId(insertionPointId: String, pod: RemotePod, event: PodBeaconEvent): String {
		return "$insertionPointId-${pod.midRollIndex}-${event.value}"
	}

	/**
	 * Helper method for recovering from asset cancellation. Polls up to the asset completion
	 * beacon without firing it, then fires POD end if it is next in the queue
	 */
	fun onAssetCanceled(insertionPointId: String, pod: RemotePod, asset: InternalAsset) {
		// The complete item is removed without being fired. Skipped BREAK-prefixed beacons ahead
		// of it are still fired.
		pollEvent(generateAssetBeaconId(insertionPointId, asset, AssetBeaconEvent.ASSET_COMPLETE))
		maybeFirePodEnd(insertionPointId, pod)
	}

	/**
	 * Fire asset click tracking events
	 */
	fun onAssetClicked(insertionPointId: String, assetIndex: Int, positionMS: Long) {
		// This key uses the same format as generateMarkerBeaconId for click events, so it matches
		// when interstitialId equals insertionPointId.
		val key = "$insertionPointId-$assetIndex-${AssetBeaconEvent.ASSET_CLICK.value}"
		markerIdToBeacons[key]?.let { adTracker.trackBeaconEvent(it, positionMS) }
	}

	/**
	 * Fire asset complete tracking event, then fire pod end event if it is next in the queue
	 */
	fun onAssetEnded(insertionPointId: String, pod: RemotePod, asset: InternalAsset) {
		pollEvent(generateAssetBeaconId(insertionPointId, asset, AssetBeaconEvent.ASSET_COMPLETE))?.let {
			adTracker.trackBeaconEvent(it.urls, it.offsetMs)
		}
		maybeFirePodEnd(insertionPointId, pod)
	}

	/**
	 * Poll all beacons associated with a failed asset
	 */
	fun onAssetFailed(insertionPointId: String, pod: RemotePod, asset: InternalAsset) {
		pollEvent(generateAssetBeaconId(insertionPointId, asset, AssetBeaconEvent.ASSET_COMPLETE))
		maybeFirePodEnd(insertionPointId, pod)
	}

	/**
	 * Fire all asset start beacons
	 */
	fun onAssetStarted(insertionPointId: String, asset: InternalAsset) {
		pollEvent(generateAssetBeaconId(insertionPointId, asset, AssetBeaconEvent.ASSET_START))?.let {
			adTracker.trackBeaconEvent(it.urls, it.offsetMs)
		}
	}

	/**
	 * Clear all cached beacons if insertion point id matches
	 */
	fun onInterstitialCanceled(insertionPointId: String) {
		if (this.insertionPointId != insertionPointId) return
		// Queued beacons are dropped without firing any of them.
		reset()
	}

	/**
	 * Fire all remaining break beacons unless in the grace period, then clear all cached beacons,
	 * if insertion point id matches
	 */
	fun onInterstitialEnded(insertionPointId: String, isInGracePeriod: Boolean) {
		if (this.insertionPointId != insertionPointId) return
		if (!isInGracePeriod) {
			fireAllBreakBeacons()
		}
		// insertionPointId is not cleared here, so a later matching call still passes the id
		// check.
		reset()
	}

	/**
	 * Fire any beacons associated with the given marker
	 */
	fun onMarkerReached(marker: Marker) {
		markerIdToBeacons[marker.id]?.let { adTracker.trackBeaconEvent(it, marker.time) }
	}

	/**
	 * Fire asset completion tracking event and fire pod end if the pause has ended
	 */
	fun onPauseAssetEnded(insertionPointId: String, assetIndex: Int, offset: Long, pod: RemotePod, pauseEnded: Boolean = false) {
		pollEvent(generateAssetBeaconId(insertionPointId, assetIndex, AssetBeaconEvent.ASSET_COMPLETE))?.let {
			adTracker.trackBeaconEvent(it.urls, offset)
		}
		if (pauseEnded) {
			// pod end is fired at the given offset instead of its queued one
			maybeFirePodEndIfQueued(
				generatePodBeaconId(insertionPointId, pod, PodBeaconEvent.POD_END)
			) { offset }
		}

	}

	/**
	 * Fire asset start tracking event
	 */
	fun onPauseAssetStarted(insertionPointId: String, assetIndex: Int, offset: Long) {
		pollEvent(generateAssetBeaconId(insertionPointId, assetIndex, AssetBeaconEvent.ASSET_START))?.let {
			adTracker.trackBeaconEvent(it.urls, offset)
		}
	}

	/**
	 * Fire all remaining break beacons if insertion point id matches
	 */
	fun onPauseEnded(insertionPointId: String) {
		if (this.insertionPointId != insertionPointId) return
		fireAllBreakBeacons()
		reset()
	}

	/**
	 * Immediate firing of pod start tracking
	 */
	fun onPodStarted(insertionPointId: String, pod: RemotePod) {
		pollEvent(generatePodBeaconId(insertionPointId, pod, PodBeaconEvent.POD_START))?.let {
			// This always fires at offset 0, whatever offset was queued.
			adTracker.trackBeaconEvent(it.urls, 0L)
		}
	}

	/**
	 * Generate internal beacon queue given an insertion point ID and a list of pods/assets
	 *
	 * POD_START queued for immediate firing at offset=0
	 * POD_END queued for firing at pod.durationMS
	 *
	 * ASSET_START queued for immediate firing at offset=0
	 * ASSET_COMPLETE queued for firing at asset.duration
	 *
	 */
	fun queueBeacons(id: String, pods: List<Pod>) {
		// Earlier queued items are kept, and new items are appended after them. Only the current
		// insertionPointId is replaced.
		insertionPointId = id
		pods.forEach { pod ->
			if (pod !is RemotePod) return@forEach
			val podTrackings = pod.trackings
			// Urls of every tracking with the same event type are merged into one queue item per
			// event.
			val groupedPodTrackings: MutableMap<String, MutableList<List<String>>> = mutableMapOf()
			for (tracking in podTrackings) {
				groupedPodTrackings.getOrPut(tracking.eventType) { mutableListOf() }.add(tracking.urls)
			}
			// The enqueue order per pod is POD_START, each asset's START then COMPLETE, then
			// POD_END. maybeFirePodEnd relies on POD_END reaching the head only after all asset
			// beacons of the pod are polled.
			groupedPodTrackings[PodBeaconEvent.POD_START.value]?.flatten()?.let {
				val beaconId = generatePodBeaconId(id, pod, PodBeaconEvent.POD_START)
				offerItem(BeaconQueueItem(beaconId, it, 0L))
			}
			pod.assets.forEach { asset ->
				val groupedAssetTrackings: MutableMap<String, MutableList<List<String>>> = mutableMapOf()
				for (tracking in asset.trackings) {
					groupedAssetTrackings.getOrPut(tracking.eventType) { mutableListOf() }.add(tracking.urls)
				}

				groupedAssetTrackings[AssetBeaconEvent.ASSET_START.value]?.flatten()?.let {
					val beaconId = generateAssetBeaconId(id, asset, AssetBeaconEvent.ASSET_START)
					offerItem(BeaconQueueItem(beaconId, it, 0L))
				}
				groupedAssetTrackings[AssetBeaconEvent.ASSET_COMPLETE.value]?.flatten()?.let {
					val beaconId = generateAssetBeaconId(id, asset, AssetBeaconEvent.ASSET_COMPLETE)
					offerItem(BeaconQueueItem(beaconId, it, asset.duration))
				}
			}
			groupedPodTrackings[PodBeaconEvent.POD_END.value]?.flatten()?.let {
				val beaconId = generatePodBeaconId(id, pod, PodBeaconEvent.POD_END)
				offerItem(BeaconQueueItem(beaconId, it, pod.durationMS))
			}
		}
	}

	/**
	 * Clean up all cached data
	 */
	fun reset() {
		beaconQueue.clear()
		markerIdToBeacons.clear()
		beaconIdSet.clear()
	}

	/**
	 * Non-BREAK items are discarded unfired, so the queue is always empty afterwards.
	 */
	private fun fireAllBreakBeacons() {
		// drain the queue
		while (beaconQueue.size > 0) {
			val queuedItem = pollItem() ?: break
			// only beacons belonging to a break are fired
			if (queuedItem.generatedId.startsWith("BREAK")) {
				adTracker.trackBeaconEvent(queuedItem.urls, queuedItem.offsetMs)
			}
		}
	}

	@VisibleForTesting
	fun generateAssetBeaconId(insertionPointId: String, asset: InternalAsset, event: AssetBeaconEvent): String {
		return generateAssetBeaconId(insertionPointId, asset.index, event)
	}

	private fun maybeFirePodEnd(insertionPointId: String, pod: RemotePod) {
		maybeFirePodEndIfQueued(generatePodBeaconId(insertionPointId, pod, PodBeaconEvent.POD_END)) {
			it.offsetMs
		}
	}

	/**
	 * This does nothing unless the pod end beacon is at the head of the queue. A queued item
	 * further back stays queued.
	 */
	private fun maybeFirePodEndIfQueued(
		podEndBeaconId: String,
		determineOffset: (BeaconQueueItem) -> Long
	) {
		// Peek at the next beacon
		val peekedAssetBeacon = beaconQueue.peek() ?: return

		// If it's the expected end beacon, fire the end beacon and advance the queue
		if (peekedAssetBeacon.generatedId == podEndBeaconId) {
			// The beacon is fired before it is polled, so the offset comes from the item still at
			// the head.
			adTracker.trackBeaconEvent(peekedAssetBeacon.urls, determineOffset(peekedAssetBeacon))
			pollItem()
		}
	}

	private fun offerItem(item: BeaconQueueItem) {
		beaconQueue.offer(item)
		beaconIdSet.add(item.generatedId)
	}

	/**
	 * If beaconId is not queued, this returns null and leaves the queue untouched. Otherwise
	 * earlier items are removed, and only BREAK-prefixed ones are fired.
	 */
	private fun pollEvent(beaconId: String): BeaconQueueItem? {
		// Searching while the beacon is still queued
		while (beaconIdSet.contains(beaconId)) {
			val next = pollItem() ?: break
			// The next beacon is the one we are looking for
			if (next.generatedId == beaconId) return next
			// Skipped beacon: fired only if it belongs to a break
			if (next.generatedId.startsWith("BREAK")) adTracker.trackBeaconEvent(next.urls, next.offsetMs)
		}
		return null
	}

	/**
	 * The id is removed from beaconIdSet together with the item, which keeps the set in step with
	 * the queue.
	 */
	private fun pollItem(): BeaconQueueItem? = beaconQueue.poll()?.apply {
		beaconIdSet.remove(this.generatedId)
	}

	fun queueBeacons(insertionPoint: InternalInsertionPoint) {
		queueBeacons(insertionPoint.id, insertionPoint.pods)
	}
}
