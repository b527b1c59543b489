package com.evtetec.dmp.sgai.amp.data

/** The range of positions, in milliseconds, that the session lets the user seek within. */
data class SeekableRange(val startPositionMs: Long, val endPositionMs: Long)
