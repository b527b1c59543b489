package com.jalnovo.sdk.internal.media.offline.db.converters

import androidx.room.TypeConverter
import java.util.UUID

/**
 * Stores a UUID in OfflineDatabase as its string form.
 */
class UuidConverter {
    @TypeConverter
    fun fromUuid(value: UUID?): String? = value?.toString()

    @TypeConverter
    fun toUuid(value: String?): UUID? = value?.let { UUID.fromString(it) }
}
