/*
 * Two interstitial insertion kinds, derived from an AdInsertionType.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class InterstitialInsertionType {
    sgai,
    ssai;

    companion object {
        fun fromAdInsertionType(adInsertionType: AdInsertionType): InterstitialInsertionType {
            // Only AdInsertionType.ssai maps to ssai; every other value falls through the else
            // branch to sgai.
            return when (adInsertionType) {
                AdInsertionType.ssai -> {
                    ssai
                }

                else -> {
                    sgai
                }
            }
        }
    }
}
