package com.evtetec.dmp

/**
 * A run of break content of one type, from a start position in the context timeline.
 */
public data class BreakContentSequenceInfo(
    val type: BreakContentType,
    val contextStartPosition: Long,
    val duration: Long?,
    val hasEnd: Boolean,
)
