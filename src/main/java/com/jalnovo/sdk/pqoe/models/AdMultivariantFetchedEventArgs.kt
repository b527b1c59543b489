/*
 * Carries the pod, placement, slot and server request of an ad multivariant fetch, with value
 * equality written out by hand across all four properties.
 */
package com.jalnovo.sdk.pqoe.models

class AdMultivariantFetchedEventArgs(
    val adPodData: AdPodData,
    val adPodPlacement: AdPodPlacement,
    val adSlotData: AdSlotData,
    val serverRequest: ServerRequest
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is AdMultivariantFetchedEventArgs) {
            return false
        }

        val args = other

        if (adPodData != args.adPodData) {
            return false
        }

        if (adPodPlacement != args.adPodPlacement) {
            return false
        }

        if (adSlotData != args.adSlotData) {
            return false
        }

        if (serverRequest != args.serverRequest) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Combines the four hashes in the same order that equals compares them, so equal instances
        // hash alike; with hashes 1, 2, 3 and 4 this gives 33, then 1026, then 31810, and larger
        // results wrap around as Int.
        var result = 31 * adPodData.hashCode() + adPodPlacement.hashCode()
        result = 31 * result + adSlotData.hashCode()
        result = 31 * result + serverRequest.hashCode()
        return result
    }

    override fun toString(): String = "AdMultivariantFetchedEventArgs(adPodData=$adPodData, adPodPlacement=$adPodPlacement, " +
            "adSlotData=$adSlotData, serverRequest=$serverRequest)"
}
