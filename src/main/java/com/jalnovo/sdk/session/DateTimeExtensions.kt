package com.jalnovo.sdk.session

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/* Parses a server timestamp in the format of "Fri, 05 Jan 2024 15:13:35 GMT". Returns a JodaTime DateTime, or null if it can't be parsed. */
internal fun parseServerDateToISO(date: String?): DateTime? = if (date == null) null else try {
    // The English locale lets day and month names parse whatever the device language.
    DateTimeFormat
        .forPattern("EEE, dd MMM yyyy HH:mm:ss z")
        .withLocale(Locale.ENGLISH)
        .parseDateTime(date)
} catch (e: IllegalArgumentException) {
    // Unparseable input gives null instead of throwing.
    null
}
