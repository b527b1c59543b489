package com.jalnovo.sdk.internal.media.offline.db.converters

import androidx.room.TypeConverter
import com.jalnovo.sdk.MediaThumbnailLinks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Stores the thumbnail links of a cached media entry in OfflineDatabase as JSON.
 */
class ThumbnailLinksConverter {
    private val adapter: JsonAdapter<MediaThumbnailLinks> = Moshi.Builder().build().adapter(MediaThumbnailLinks::class.java)

    @TypeConverter
    fun fromThumbnailLinks(value: MediaThumbnailLinks?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun toThumbnailLinks(value: String?): MediaThumbnailLinks? = value?.let { adapter.fromJson(it) }
}
