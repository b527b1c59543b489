/*
 * Declares the offline media operations as RxJava types. Completable is used for actions that only
 * succeed or fail, Single for exactly one answer, Maybe where there may be none, and Flowable or
 * Observable for streams. Cached media are named by ContentIdentifier or passed as CachedMedia,
 * and downloads start from DownloadRequest values. Licences are read, renewed or inspected per
 * cached item or for all at once.
 */
package com.jalnovo.sdk.media.offline

import com.evtetec.dmp.media3.sdk.CachedMediaItem
import com.evtetec.dmp.media3.sdk.DownloadTask
import com.evtetec.dmp.media3.sdk.LicenseAttributes
import com.evtetec.dmp.media3.sdk.Progress
import com.evtetec.dmp.media3.sdk.QueueEntry
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaLocator
import com.jalnovo.sdk.media.offline.client_signals.DeleteReason

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The SDK's offline media API: downloads of media, their cached copies and their licences. Written
 * from the player's implementation (`StubOfflineMediaApi`) and callers (the download status of a
 * content id).
 */
interface OfflineMediaApi {
    fun initialize()
    fun migrateOfflineContent(
        oldContentIdentifier: ContentIdentifier,
        newContentIdentifier: ContentIdentifier,
        newMediaLocator: MediaLocator,
    ): Completable
    /**
     * The total licence time left comes back as a Single, so a number or an error. The playback
     * duration left and whether playback has started are Maybes and may complete empty.
     */
    fun licenseDurationRemaining(mediaItem: CachedMedia): Single<Int>
    fun licensePlaybackDurationRemaining(mediaItem: CachedMedia): Maybe<Int>
    fun hasLicensePlaybackStarted(contentId: ContentIdentifier): Maybe<Boolean>
    fun getAllCachedMedia(): Single<List<CachedMedia>>
    /**
     * Removes one item, with a flag for deferring removal of its cache; the list overload further
     * down takes no such flag.
     */
    fun removeCachedMedia(media: CachedMedia, deleteReason: DeleteReason, deferredCacheRemoval: Boolean): Completable
    fun removeAllCachedMedia(): Completable
    fun getCachedMedia(cachedMediaId: ContentIdentifier): Maybe<CachedMedia>
    fun getPredictedDownloadSize(request: DownloadRequest): Maybe<Long>
    fun suspendAllDownloads(): Single<List<CachedMediaItem>>
    fun resumeAllDownloads(ignorePaused: Boolean): Completable
    fun interruptAllDownloads(): Single<List<CachedMediaItem>>
    fun getDownloadSettings(): Single<DownloadSettings>
    fun updateDownloadSettings(settings: DownloadSettings): Completable
    fun getActiveDownloadTasks(): Single<List<DownloadTask>>
    fun getDownloadTask(cachedMediaId: ContentIdentifier): Maybe<DownloadTask>
    /**
     * A stream of statuses for the id, where getDownloadStatus gives only one.
     */
    fun downloadStatusFlowable(cachedMediaId: ContentIdentifier): Flowable<DownloadStatus>
    fun startDownload(request: DownloadRequest): Single<DownloadTask>
    fun suspendDownloads(cachedMediaIds: List<ContentIdentifier>): Completable
    fun cancelAllDownloads(): Completable
    /**
     * Unlike startDownload, which yields one DownloadTask, this reports Progress values as a
     * stream for the whole list.
     */
    fun startDownloads(requests: List<DownloadRequest>): Observable<Progress>
    fun renewAllLicenses(): Completable
    fun getLicenseAttributes(mediaItems: List<CachedMedia>): Observable<LicenseAttributes>
    fun debugSetLicenseRenewalIntervals(renewalInterval: Int, eligibilityInterval: Int)
    fun getDownloadStatus(cachedMediaId: ContentIdentifier): Single<DownloadStatus>
    fun removeCachedMedia(media: List<CachedMedia>, deleteReason: DeleteReason): Completable
    fun reorder(queueSorter: (QueueEntry) -> Sequence<QueueEntry>): Completable
    fun renewLicenseForContentId(contentId: ContentIdentifier): Completable
    fun renewLicense(cachedMedia: CachedMedia): Completable
}
