/*
 * Pairs an expected seek result with an expected break that may be null.
 */
package com.evtetec.dmp.rust

data class MediaXScrubResultInfo(
    val expectedSeekResult: MediaXSeekResult,
    val expectedBreak: MediaXBreakInfo?
)
