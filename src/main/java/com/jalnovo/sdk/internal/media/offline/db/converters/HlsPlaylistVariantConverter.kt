/*
 * Room keeps a cached entry's playlist variants as one JSON array column and rebuilds the list
 * from it, passing null through unchanged in both directions.
 */
package com.jalnovo.sdk.internal.media.offline.db.converters

import androidx.room.TypeConverter
import com.jalnovo.sdk.internal.media.PlaybackVariant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stores the playlist variants of a cached media entry in OfflineDatabase as JSON.
 */
class HlsPlaylistVariantConverter {
    private val adapter: JsonAdapter<List<PlaybackVariant>> =
        Moshi.Builder().build().adapter(Types.newParameterizedType(List::class.java, PlaybackVariant::class.java))

    @TypeConverter
    fun fromVariants(value: List<PlaybackVariant>?): String? = value?.let { adapter.toJson(it) }

    /**
     * Moshi's fromJson is itself nullable, which fits the nullable return.
     */
    @TypeConverter
    fun toVariants(value: String?): List<PlaybackVariant>? = value?.let { adapter.fromJson(it) }
}
