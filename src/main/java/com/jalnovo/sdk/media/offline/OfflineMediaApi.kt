package com.jalnovo.sdk.media.offline

import com.jalnovo.sdk.media.ContentIdentifier
import io.reactivex.Single

/**
 * The offline-media (downloads) API: the plugin initializes it when the SDK is ready, the player
 * asks it for a content's download status. Written with the members its callers use.
 */
interface OfflineMediaApi {
    fun initialize()

    fun getDownloadStatus(cachedMediaId: ContentIdentifier): Single<DownloadStatus>
}
