package com.jalnovo.sdk.internal.media.offline.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The licence of a media item no longer in the offline store, kept by media id (the key and licence
 * as CachedMediaEntry holds them). No file of the tree reads or writes a row.
 */
@Entity(tableName = "oldMediaLicenses")
class OldMediaLicenseEntry(
    @PrimaryKey
    val mediaId: String,
    val license: ByteArray
)
