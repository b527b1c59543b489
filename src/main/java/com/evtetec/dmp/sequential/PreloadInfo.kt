package com.evtetec.dmp.sequential

import com.evtetec.dmp.PositionType

/**
 * Preload info for a player. Used by the [PreloadStrategy] to determine which playlist items should
 * be preloaded and how much should be preloaded
 */
public data class PreloadInfo
/**
 * preloadDurationMs is counted from the start given by positionType.
 */
public constructor(
    val positionType: PositionType = PositionType.Start,
    val preloadDurationMs: Long
)
