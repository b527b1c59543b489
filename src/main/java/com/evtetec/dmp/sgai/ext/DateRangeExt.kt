/*
 * Converts a date range's START-DATE and END-DATE strings into millisecond offsets from a base
 * time, giving null when the key is missing or cannot be parsed.
 */
package com.evtetec.dmp.sgai.ext

import com.evtetec.dmp.sgai.amp.data.DateRange
import com.evtetec.dmp.sgai.util.AdsLogger
import org.joda.time.DateTime

internal fun DateRange.startPosMs(base: DateTime): Long? = getRelativePositionMs(map["START-DATE"], base)

internal fun DateRange.endPosMs(base: DateTime): Long? = getRelativePositionMs(map["END-DATE"], base)

internal fun getRelativePositionMs(timeStr: String?, start: DateTime): Long? = timeStr?.let {
    try {
        // A time five seconds after base yields 5000, and earlier times yield negative offsets.
        DateTime.parse(timeStr).minus(start.millis).millis
    } catch (e: IllegalArgumentException) {
        AdsLogger.e { e.message.orEmpty() }
        null
    }
}
