/*
 * Room writes the editorial list as a JSON array and reads it back; a null column and a null list
 * map to each other.
 */
package com.jalnovo.sdk.internal.media.offline.db.converters

import androidx.room.TypeConverter
import com.jalnovo.sdk.internal.media.Editorial
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stores the editorial marks of a cached media entry in OfflineDatabase as JSON.
 */
class EditorialListConverter {
    /**
     * The parameterized type keeps the element type that erasure drops from List.
     */
    private val adapter: JsonAdapter<List<Editorial>> =
        Moshi.Builder().build().adapter(Types.newParameterizedType(List::class.java, Editorial::class.java))

    @TypeConverter
    fun fromEditorials(value: List<Editorial>?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun toEditorials(value: String?): List<Editorial>? = value?.let { adapter.fromJson(it) }
}
