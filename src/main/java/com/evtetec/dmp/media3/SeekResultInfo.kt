/*
 * Pairs a seek outcome with its optional resulting position.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.SeekResult

internal data class SeekResultInfo(
    val result: SeekResult,
    val seekPosition: Long?,
)
