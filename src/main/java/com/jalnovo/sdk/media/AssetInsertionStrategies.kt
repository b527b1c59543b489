/*
 * Pairs one AssetInsertionStrategy for point insertion with one for range insertion, both NONE
 * when omitted. The companion offers four presets in which both fields share the same strategy.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AssetInsertionStrategies(val point: AssetInsertionStrategy = AssetInsertionStrategy.NONE, val range: AssetInsertionStrategy = AssetInsertionStrategy.NONE) {
    /**
     * Presets are shared instances, but data class equality compares by field, so a parsed pair
     * can equal one of them.
     */
    companion object {
        val NONE = AssetInsertionStrategies(
            AssetInsertionStrategy.NONE,
            AssetInsertionStrategy.NONE
        )
        val SGAI = AssetInsertionStrategies(
            AssetInsertionStrategy.SGAI,
            AssetInsertionStrategy.SGAI
        )
        val SSAI = AssetInsertionStrategies(
            AssetInsertionStrategy.SSAI,
            AssetInsertionStrategy.SSAI
        )
        val ADPARTNER = AssetInsertionStrategies(
            AssetInsertionStrategy.ADPARTNER,
            AssetInsertionStrategy.ADPARTNER
        )
    }
}
