/*
 * Declares the Room database for offline media, holding cached media, download settings and older
 * license entries. The type converters turn non-primitive fields such as dates, UUIDs, lists and
 * maps into column values. Room checks the stored schema against version 23 when it opens the
 * database, so changing any listed entity means raising that number, and the exported schema
 * records each version.
 */
package com.jalnovo.sdk.internal.media.offline.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase

import com.jalnovo.sdk.internal.media.offline.db.converters.DateTimeConverter
import com.jalnovo.sdk.internal.media.offline.db.converters.DownloadErrorConverter
import com.jalnovo.sdk.internal.media.offline.db.converters.EditorialListConverter
import com.jalnovo.sdk.internal.media.offline.db.converters.HlsPlaylistVariantConverter
import com.jalnovo.sdk.internal.media.offline.db.converters.MapTypeConverter
import com.jalnovo.sdk.internal.media.offline.db.converters.RenditionKeysConverter
import com.jalnovo.sdk.internal.media.offline.db.converters.StringListConverter
import com.jalnovo.sdk.internal.media.offline.db.converters.StringMapAnyConverter
import com.jalnovo.sdk.internal.media.offline.db.converters.ThumbnailLinksConverter
import com.jalnovo.sdk.internal.media.offline.db.converters.UuidConverter

@Database(entities = [CachedMediaEntry::class, DownloadSettingsEntry::class, OldMediaLicenseEntry::class], exportSchema = true, version = 23)
@TypeConverters(
    DateTimeConverter::class,
    StringListConverter::class,
    StringMapAnyConverter::class,
    UuidConverter::class,
    RenditionKeysConverter::class,
    HlsPlaylistVariantConverter::class,
    DownloadErrorConverter::class,
    ThumbnailLinksConverter::class,
    EditorialListConverter::class,
    MapTypeConverter::class
)
internal abstract class OfflineDatabase : RoomDatabase() {
    companion object {
        /**
         * When Room first creates the database file, onCreate seeds the single download settings
         * row with id 1: Wi-Fi only, charging only and battery-not-low on, storage-not-low off,
         * and two concurrent downloads.
         */
        private val INIT = object: Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                db.execSQL("INSERT INTO `downloadSettings` (id, wifiOnly, chargingOnly, batteryNotLow, storageNotLow, concurrentDownloads) VALUES (1, 1, 1, 1, 0, 2)")
            }
        }
    }
}
