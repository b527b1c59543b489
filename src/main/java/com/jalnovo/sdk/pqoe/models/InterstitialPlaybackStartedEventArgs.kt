/*
 * Describes the start of one interstitial with its optional id, placement, type, planned length
 * and playhead. hashCode and equals cover these same five properties in declaration order.
 */
package com.jalnovo.sdk.pqoe.models

class InterstitialPlaybackStartedEventArgs(
    val interstitialId: String?,
    val interstitialPlacement: InterstitialPlacement,
    val interstitialPlannedLength: Int,
    val interstitialPlayhead: Int,
    val interstitialType: InterstitialType,
) {

    override fun toString(): String {
        return "InterstitialPlaybackStartedEventArgs(interstitialId=$interstitialId, interstitialPlacement=$interstitialPlacement, interstitialPlannedLength=$interstitialPlannedLength, interstitialPlayhead=$interstitialPlayhead, interstitialType=$interstitialType)"
    }

    override fun hashCode(): Int {
        // A null interstitialId hashes as 0, so the total starts at 0 and the next step yields
        // just the placement's hash.
        var result = interstitialId.hashCode()
        result = 31 * result + interstitialPlacement.hashCode()
        result = 31 * result + interstitialPlannedLength.hashCode()
        result = 31 * result + interstitialPlayhead.hashCode()
        result = 31 * result + interstitialType.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and other types, including an ended-event object that holds the same
        // values.
        if (other !is InterstitialPlaybackStartedEventArgs) return false
        if (interstitialId != other.interstitialId) return false
        if (interstitialPlacement != other.interstitialPlacement) return false
        if (interstitialPlannedLength != other.interstitialPlannedLength) return false
        if (interstitialPlayhead != other.interstitialPlayhead) return false
        return interstitialType == other.interstitialType
    }

}
