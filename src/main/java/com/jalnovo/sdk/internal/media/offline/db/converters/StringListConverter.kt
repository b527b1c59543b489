package com.jalnovo.sdk.internal.media.offline.db.converters

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stores a list of strings (languages, networks) in OfflineDatabase as a JSON array.
 */
class StringListConverter {
    private val adapter: JsonAdapter<List<String>> =
        Moshi.Builder().build().adapter(Types.newParameterizedType(List::class.java, String::class.java))

    @TypeConverter
    fun fromList(value: List<String>?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun toList(value: String?): List<String>? = value?.let { adapter.fromJson(it) }
}
