/*
 * Pairs a watermark string with the start position it belongs to, in one immutable value.
 */
package com.evtetec.dmp.rust

data class MediaXNielsenId3FrameInfo(
    val startPosition: Long,
    val watermark: String
)
