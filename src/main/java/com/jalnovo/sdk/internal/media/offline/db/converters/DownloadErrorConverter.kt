/*
 * Room turns a download error into JSON and back through one Moshi adapter; a null value stays
 * null both ways.
 */
package com.jalnovo.sdk.internal.media.offline.db.converters

import androidx.room.TypeConverter
import com.jalnovo.sdk.media.offline.DownloadError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Stores the error of a download status in OfflineDatabase as JSON.
 */
class DownloadErrorConverter {
    /**
     * Added last, Kotlin reflection serves the error class only when no earlier adapter does.
     */
    private val adapter: JsonAdapter<DownloadError> =
        Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(DownloadError::class.java)

    @TypeConverter
    fun fromDownloadError(value: DownloadError?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun toDownloadError(value: String?): DownloadError? = value?.let { adapter.fromJson(it) }
}
