/*
 * Room stores a string-to-string map as one JSON object column and parses it back, null mapping to
 * null both ways.
 */
package com.jalnovo.sdk.internal.media.offline.db.converters

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stores a map of strings in OfflineDatabase as a JSON object.
 */
class MapTypeConverter {
    /**
     * Only string keys and string values fit; the adapter type fixes both.
     */
    private val adapter: JsonAdapter<Map<String, String>> =
        Moshi.Builder().build().adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))

    @TypeConverter
    fun fromMap(value: Map<String, String>?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun toMap(value: String?): Map<String, String>? = value?.let { adapter.fromJson(it) }
}
