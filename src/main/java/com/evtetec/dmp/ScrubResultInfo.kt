package com.evtetec.dmp

/**
 * What a scrub to a position would do: the seek result to expect, and the break that would play
 * first, if any.
 */
public data class ScrubResultInfo(
    val expectedSeekResult: SeekResult,
    val expectedBreak: BreakInfo?,
)
