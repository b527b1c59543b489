package com.evtetec.dmp

/**
 * ID3 metadata frame payload, Nielsen format
 *
 * @property watermark Watermark string
 */
data class NielsenId3FrameInfo(override val startPosition: Long, val watermark: String) :
    TimedMetadataInfo(startPosition)
