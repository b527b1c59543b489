/*
 * Provides an OfflineMediaApi that holds no downloads and does no work. Queries resolve to empty
 * lists, empty Maybes, zeros, a default DownloadSettings or DownloadStatus.None, and mutating
 * calls complete at once. startDownload is the one call that fails, and startDownloads and
 * getLicenseAttributes never emit or terminate. No state is kept, so calls may come in any order
 * and repeat.
 */
package com.evtetec.dmp.media3.sdk

import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaLocator
import com.jalnovo.sdk.media.offline.CachedMedia
import com.jalnovo.sdk.media.offline.DownloadRequest
import com.jalnovo.sdk.media.offline.DownloadSettings
import com.jalnovo.sdk.media.offline.DownloadStatus
import com.jalnovo.sdk.media.offline.OfflineMediaApi
import com.jalnovo.sdk.media.offline.client_signals.DeleteReason

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * An [OfflineMediaApi] implementation that stubs out the downloading
 * functionality: most calls complete or emit empty or default results,
 * while starting a download emits an error.
 */
internal class StubOfflineMediaApi : OfflineMediaApi {

    override fun initialize() {}

    override fun migrateOfflineContent(
        oldContentIdentifier: ContentIdentifier,
        newContentIdentifier: ContentIdentifier,
        newMediaLocator: MediaLocator,
    ): Completable = Completable.complete()

    /**
     * Every item reports zero remaining license duration.
     */
    override fun licenseDurationRemaining(mediaItem: CachedMedia): Single<Int> = Single.just(0)

    /**
     * Emits 0 rather than completing empty, so subscribers receive a value.
     */
    override fun licensePlaybackDurationRemaining(mediaItem: CachedMedia): Maybe<Int> =
        Maybe.just(0)

    /**
     * Completes empty, so no answer is given for any content id.
     */
    override fun hasLicensePlaybackStarted(contentId: ContentIdentifier): Maybe<Boolean> =
        Maybe.empty()

    /**
     * Empty, consistent with getCachedMedia never finding an item.
     */
    override fun getAllCachedMedia(): Single<List<CachedMedia>> =
        Single.just(emptyList())

    override fun removeCachedMedia(
        media: CachedMedia,
        deleteReason: DeleteReason,
        deferredCacheRemoval: Boolean,
    ): Completable = Completable.complete()

    override fun removeAllCachedMedia(): Completable = Completable.complete()

    override fun getCachedMedia(cachedMediaId: ContentIdentifier): Maybe<CachedMedia> =
        Maybe.empty()

    /**
     * Every request is predicted at zero bytes.
     */
    override fun getPredictedDownloadSize(request: DownloadRequest): Maybe<Long> =
        Maybe.just(0L)

    /**
     * Nothing is downloading, so no items are reported as suspended.
     */
    override fun suspendAllDownloads(): Single<List<CachedMediaItem>> =
        Single.just(emptyList())

    override fun resumeAllDownloads(ignorePaused: Boolean): Completable = Completable.complete()

    /**
     * As with suspendAllDownloads, there is nothing to interrupt.
     */
    override fun interruptAllDownloads(): Single<List<CachedMediaItem>> =
        Single.just(emptyList())

    override fun getDownloadSettings(): Single<DownloadSettings> =
        Single.just(DownloadSettings())

    override fun updateDownloadSettings(settings: DownloadSettings): Completable =
        Completable.complete()

    override fun getActiveDownloadTasks(): Single<List<DownloadTask>> =
        Single.just(emptyList())

    override fun getDownloadTask(cachedMediaId: ContentIdentifier): Maybe<DownloadTask> =
        Maybe.empty()

    /**
     * Completes immediately without emitting any status.
     */
    override fun downloadStatusFlowable(
        cachedMediaId: ContentIdentifier,
    ): Flowable<DownloadStatus> = Flowable.empty()

    /**
     * Subscribers receive IllegalStateException in onError instead of a task.
     */
    override fun startDownload(request: DownloadRequest): Single<DownloadTask> =
        Single.error(IllegalStateException("download not supported"))

    override fun suspendDownloads(
        cachedMediaIds: List<ContentIdentifier>,
    ): Completable = Completable.complete()

    override fun cancelAllDownloads(): Completable = Completable.complete()

    /**
     * Observable.never neither emits nor completes, so subscribers wait until they dispose.
     */
    override fun startDownloads(
        requests: List<DownloadRequest>,
    ): Observable<Progress> = Observable.never()

    override fun renewAllLicenses(): Completable = Completable.complete()

    /**
     * Like startDownloads, this never emits or terminates.
     */
    override fun getLicenseAttributes(
        mediaItems: List<CachedMedia>,
    ): Observable<LicenseAttributes> = Observable.never()

    override fun debugSetLicenseRenewalIntervals(
        renewalInterval: Int,
        eligibilityInterval: Int,
    ) {}

    /**
     * Reports None for any id, matching the empty task lookups.
     */
    override fun getDownloadStatus(
        cachedMediaId: ContentIdentifier,
    ): Single<DownloadStatus> = Single.just(DownloadStatus.None())

    override fun removeCachedMedia(
        media: List<CachedMedia>,
        deleteReason: DeleteReason,
    ): Completable = Completable.complete()

    /**
     * The sorter is never invoked, since there is no queue.
     */
    override fun reorder(
        queueSorter: (QueueEntry) -> Sequence<QueueEntry>,
    ): Completable = Completable.complete()

    override fun renewLicenseForContentId(contentId: ContentIdentifier): Completable = Completable.complete()

    override fun renewLicense(cachedMedia: CachedMedia): Completable = Completable.complete()
}
