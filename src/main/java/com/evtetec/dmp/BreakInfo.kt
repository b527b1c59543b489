package com.evtetec.dmp

/**
 * A break in the timeline (an ad pod or other inserted content). Positions and duration are in
 * milliseconds.
 */
public data class BreakInfo(
    val id: String,
    val type: BreakType,
    val subType: BreakContentSubtype,
    val startPosition: Long,
    val duration: Long?,
    val hasEnd: Boolean,
    val podPosition: PodPosition,
)
