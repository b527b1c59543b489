package com.jalnovo.sdk.internal.media.offline.db.converters

import androidx.room.TypeConverter
import org.joda.time.DateTime

/**
 * Stores a DateTime in OfflineDatabase as its epoch milliseconds.
 */
class DateTimeConverter {
    @TypeConverter
    fun fromDateTime(value: DateTime?): Long? = value?.millis

    @TypeConverter
    fun toDateTime(value: Long?): DateTime? = value?.let { DateTime(it) }
}
