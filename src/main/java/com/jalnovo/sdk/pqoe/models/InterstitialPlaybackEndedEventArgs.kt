/*
 * Describes the end of one interstitial: its cause, optional error data and id, its placement and
 * type, and its planned length next to the playhead reached. hashCode and equals are hand-written
 * over all seven properties in declaration order, so both must change together when a property is
 * added.
 */
package com.jalnovo.sdk.pqoe.models

class InterstitialPlaybackEndedEventArgs(
    val cause: PlaybackEndedCause,
    val errorData: AdErrorData?,
    val interstitialId: String?,
    val interstitialPlacement: InterstitialPlacement,
    val interstitialPlannedLength: Int,
    val interstitialPlayhead: Int,
    val interstitialType: InterstitialType,
) {

    override fun toString(): String {
        return "InterstitialPlaybackEndedEventArgs(cause=$cause, errorData=$errorData, interstitialId=$interstitialId, interstitialPlacement=$interstitialPlacement, interstitialPlannedLength=$interstitialPlannedLength, interstitialPlayhead=$interstitialPlayhead, interstitialType=$interstitialType)"
    }

    override fun hashCode(): Int {
        // errorData and interstitialId may be null and then hash as 0, leaving only the 31
        // multiply; for example, a null errorData after a cause hash of c gives 31*c.
        var result = cause.hashCode()
        result = 31 * result + errorData.hashCode()
        result = 31 * result + interstitialId.hashCode()
        result = 31 * result + interstitialPlacement.hashCode()
        result = 31 * result + interstitialPlannedLength.hashCode()
        result = 31 * result + interstitialPlayhead.hashCode()
        result = 31 * result + interstitialType.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other type; == on the nullable properties treats two nulls as
        // equal.
        if (other !is InterstitialPlaybackEndedEventArgs) return false
        if (cause != other.cause) return false
        if (errorData != other.errorData) return false
        if (interstitialId != other.interstitialId) return false
        if (interstitialPlacement != other.interstitialPlacement) return false
        if (interstitialPlannedLength != other.interstitialPlannedLength) return false
        if (interstitialPlayhead != other.interstitialPlayhead) return false
        return interstitialType == other.interstitialType
    }

}
