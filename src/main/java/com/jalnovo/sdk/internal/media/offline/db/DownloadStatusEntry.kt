/*
 * Records a download's type, byte count, percent complete, time and an optional error; marked for
 * a generated JSON adapter and stored as CachedMediaEntry's status.
 */
package com.jalnovo.sdk.internal.media.offline.db

import androidx.annotation.Keep
import com.jalnovo.sdk.media.offline.DownloadError
import org.joda.time.DateTime
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DownloadStatusEntry(
    val type: String,
    val bytesDownloaded: Long,
    val percentageComplete: Float,
    val error: DownloadError?,
    val timestamp: DateTime
)
