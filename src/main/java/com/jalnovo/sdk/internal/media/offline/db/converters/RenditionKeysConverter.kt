package com.jalnovo.sdk.internal.media.offline.db.converters

import androidx.media3.common.StreamKey
import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stores a download's rendition keys in OfflineDatabase as a JSON array of
 * [period index, group index, stream index] triples.
 */
class RenditionKeysConverter {
    private val adapter: JsonAdapter<List<List<Int>>> = Moshi.Builder().build().adapter(
        Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Integer::class.java))
    )

    @TypeConverter
    fun fromRenditionKeys(value: List<StreamKey>): String =
        adapter.toJson(value.map { listOf(it.periodIndex, it.groupIndex, it.streamIndex) })

    @TypeConverter
    fun toRenditionKeys(value: String): List<StreamKey> =
        adapter.fromJson(value)!!.map { StreamKey(it[0], it[1], it[2]) }
}
