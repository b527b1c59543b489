/*
 * Final outcomes recorded for an interstitial asset's playback session.
 */
package com.evtetec.dmp.sgai

import androidx.annotation.VisibleForTesting

@VisibleForTesting
enum class AssetStatus {
    PLAYED,
    CANCELLED,
    FAILED,
}
