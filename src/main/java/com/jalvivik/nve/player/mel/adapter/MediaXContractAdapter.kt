package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdFetchStatus

/**
 * Adapter to translate the fetch status string from mel to the media x appropriate one
 *
 */
@Keep
public fun translateFetchStatusString(currentString: String): AdFetchStatus {
    // Matching is exact and case-sensitive, so "completed" or "cancelled" in lowercase fall to the
    // else branch and report noNetwork.
    return when (currentString) {
        "Completed" -> AdFetchStatus.completed
        "Cancelled" -> AdFetchStatus.cancelled
        "noNetwork" -> AdFetchStatus.noNetwork
        else -> {
            // unknown statuses fall back to noNetwork
            AdFetchStatus.noNetwork
        }
    }
}
