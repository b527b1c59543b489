package com.evtetec.dmp

/**
 * A playhead update: the program date time of position zero and the end of the seekable range.
 */
public data class Position(
    val originPdt: Long,
    val seekableRangeEnd: Long,
)
