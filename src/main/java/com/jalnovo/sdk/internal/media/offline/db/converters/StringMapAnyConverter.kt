package com.jalnovo.sdk.internal.media.offline.db.converters

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stores the analytics maps of a cached media entry (telemetry, ad engine, conviva, qoe) in
 * OfflineDatabase as a JSON object.
 */
class StringMapAnyConverter {
    private val adapter: JsonAdapter<Map<String, Any>> =
        Moshi.Builder().build().adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    @TypeConverter
    fun fromMap(value: @JvmSuppressWildcards Map<String, Any>?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun toMap(value: String?): @JvmSuppressWildcards Map<String, Any>? = value?.let { adapter.fromJson(it) }
}
