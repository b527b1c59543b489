package com.jalnovo.sdk.internal.media.offline.db

import androidx.annotation.Keep
import androidx.media3.common.StreamKey
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalnovo.sdk.MediaThumbnailLinks
import com.jalnovo.sdk.internal.media.Editorial
import com.jalnovo.sdk.internal.media.PlaybackVariant
import com.jalnovo.sdk.media.MediaLocatorType
import com.jalnovo.sdk.media.offline.client_signals.DeleteReason
import org.joda.time.DateTime
import unnamed.JsonClass

/**
 * A downloaded media item as the offline store keeps it: where it plays from, its licences, the
 * download's limits, status and renditions, and the analytics data of the download. Properties in
 * the order CachedMediaEntryJsonAdapter builds it; those it requires are not nullable. OfflineDatabase
 * keeps one row per media id, the status in the row's status_ columns.
 */
@JsonClass(generateAdapter = true)
@Keep
@Entity(tableName = "cachedMedia")
class CachedMediaEntry(
    @PrimaryKey
    val mediaId: String,
    val locatorType: MediaLocatorType,
    val playbackUrl: String,
    val multiVariantPlaylist: String,
    val license: ByteArray,
    val audioLicense: ByteArray,
    val playbackDuration: Long,
    val expiration: DateTime?,
    val maxBitrate: Int?,
    val maxHeight: Int?,
    val maxWidth: Int?,
    val audioLanguages: List<String>?,
    val subtitleLanguages: List<String>?,
    val alternateStorageDir: String?,
    val renditionKeys: List<StreamKey>,
    @Embedded(prefix = "status_")
    val status: DownloadStatusEntry,
    val playlistVariants: List<PlaybackVariant>?,
    val contentId: String?,
    val telemetry: Map<String, Any>?,
    val adEngine: Map<String, Any>?,
    val conviva: Map<String, Any>?,
    val qoe: Map<String, Any>?,
    val editorial: List<Editorial>?,
    val orderNumber: Int,
    val thumbnailResolution: String?,
    val thumbnails: MediaThumbnailLinks?,
    val thumbnailsSize: Long,
    val lastLicenseRenewal: DateTime?,
    val lastLicenseRenewalResult: String?,
    val primaryContentStartMs: Long,
    val lastReportedState: String,
    val networks: List<String>,
    val actionInfoBlock: String?,
    val deleteReason: DeleteReason,
    val audioRenditions: String?,
    val subtitleRenditions: String?,
    val originalContentId: String,
    val downloadSessionId: String?,
)
