package com.evtetec.dmp

/**
 * A timed metadata payload found in the stream (ID3 frames and the like).
 *
 * @property startPosition playback position the payload applies from, in milliseconds.
 */
abstract class TimedMetadataInfo(open val startPosition: Long)
