package com.jalnovo.sdk.internal.media.offline.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The offline store's download settings: one row, id 1, whose defaults OfflineDatabase writes
 * when the database is created (columns as its INSERT names them).
 */
@Entity(tableName = "downloadSettings")
data class DownloadSettingsEntry(
    @PrimaryKey
    val id: Int,
    val wifiOnly: Boolean,
    val chargingOnly: Boolean,
    val batteryNotLow: Boolean,
    val storageNotLow: Boolean,
    val concurrentDownloads: Int
)
