package com.evtetec.dmp.internal.pqoe

/** The playhead an event reports, in ms: the position, or the -1 sentinel when none is known. */
internal fun Long?.toEventPlayhead(): Long = this ?: -1L
