/*
 * Sealed base for pods, giving every subtype an optional mid-roll index and a list of assets.
 */
package com.evtetec.dmp.sgai.model

sealed class Pod(
    open val midRollIndex: Int?,
    open val assets: List<InternalAsset>
)
