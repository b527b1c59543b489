package com.evtetec.dmp.internal.pqoe

/** A format's frame rate as the events report it: its decimal value (29.97f gives 29.97, not 29.969999...). */
internal fun Float.toPqoeFrameRate(): Double = toString().toDouble()
