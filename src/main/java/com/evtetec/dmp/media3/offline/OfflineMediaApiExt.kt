/*
 * Suspends until the offline API returns the download status for a descriptor's content, and gives
 * true only when that status is Finished.
 */
package com.evtetec.dmp.media3.offline

import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.offline.DownloadStatus
import com.jalnovo.sdk.media.offline.OfflineMediaApi
import kotlinx.coroutines.rx2.await

suspend fun OfflineMediaApi.isDownloaded(mediaDescriptor: MediaDescriptor?): Boolean {
    // A null descriptor, or one with the UNKNOWN identifier, returns false without querying the
    // API.
    if (mediaDescriptor == null || mediaDescriptor.contentIdentifier == ContentIdentifier.UNKNOWN) {
        return false
    }
    return (getDownloadStatus(mediaDescriptor.contentIdentifier).await() is DownloadStatus.Finished)
}
