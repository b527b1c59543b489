package unnamed

import com.evtetec.api.unison.ProgressApi
import com.evtetec.api.unison.raw.progress.Progress
import com.evtetec.api.unison.raw.progress.ProgressResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import com.jakewharton.rxrelay2.PublishRelay
import java.util.concurrent.ConcurrentHashMap

internal class ProgressRepository(
    private val api: ProgressApi,
    private val progressKeys: ResponseSource,
    private val keyMapper: (ContentId) -> String?,
    private val errorLogger: Courier,
    private val scheduler: Scheduler = SchedulerProvider.defaultScheduler()
) : ProgressWriter {
    private val cache = ConcurrentHashMap<ContentId, PlaybackProgress>()
    private val once = OnceCompletable(true) { deferSync() }
    private val resultRelay = PublishRelay.create<PlaybackEvent2>()
    private val stateRelay = PublishRelay.create<PlaybackEvent2>()

    /**
     * Every write starts the one-time sync first, but the sync runs in the background and may
     * finish after this write. The sync publishes only keys that are not cached yet, so a value
     * cached here first is never replaced by an older value from the API.
     */
    override fun createCompletable(
        vararg events: Pair<ContentId, PlaybackProgress>,
        kidsMode: String?,
        profileId: String?
    ): Completable =
        once.complete()
            .andThen(writeBatch(events, kidsMode, profileId))
            .andThen(Completable.fromAction { cacheAll(events) })
            .doOnComplete {
                publishPairs(events)
            }

    override fun release() {
        // trigger the one-time progress sync
        once.complete().subscribe()
    }

    /**
     * @see syncProgress
     */
    private fun deferSync(): Completable = Completable.defer {
        // Deferring keeps syncProgress from running until something subscribes.
        syncProgress()
    }

    /**
     * Fetch all progress from the [ProgressApi]. Progress that is on the API but not
     * already in the cache will be published to any subscribers.
     *
     * @see publishProgress
     */
    private fun syncProgress(): Completable {
        val composite = CompositeDisposable()

        // Pages are handled in order, and each new entry is cached as soon as its page arrives.
        // toList gathers every page, so one event is published per sync, and none is published
        // when nothing new was found.
        observeAllProgress()
            .doOnError { reportError(it) }
            .onErrorResumeNext(Observable.empty())
            .concatMapIterable { newEntries(it) }
            .toList()
            .filter { it.isNotEmpty() }
            .map { publishProgress(it) }
            .subscribeOn(scheduler)
            .subscribe({}, { err ->
                reportError(err)
            })
            .addTo(composite)

        // This returns at once, so callers never wait for the fetch. Sync errors only reach
        // reportError and never reach the caller.
        return Completable.complete()
    }

    /**
     * Filter and map new progress entries on the API that are NOT already in the [cache].
     *
     * @see cacheEntry
     */
    private fun newEntries(progress: Map<ContentId, PlaybackProgress>) = progress
        .asSequence()
        .filter(::isNotCached)
        .map(::cacheEntry)
        .toList()

    /**
     * Cache an entry only if it is not in the [cache] yet, and return whether it was added.
     */
    private fun isNotCached(
        entry: Map.Entry<ContentId, PlaybackProgress>
    ) = cache.putIfAbsent(entry.key, entry.value) == null

    /**
     * Put the value as represented by [entry] into the [cache] for the given key and then
     * return a [Pair] made of the key and value.
     */
    private fun cacheEntry(
        entry: Map.Entry<ContentId, PlaybackProgress>
    ): Pair<ContentId, PlaybackProgress> {
        val key = entry.key
        val value = entry.value
        // A key is cached as soon as it is first seen, so a key that appears again on a later page
        // is filtered out and the first value wins. For example, A=10% on page 1 and A=50% on page
        // 2 caches and publishes only A=10%.
        cache.putIfAbsent(key, value)
        return key to value
    }

    /**
     * Publish the synced progress to observers.
     */
    private fun publishProgress(
        progress: List<Pair<ContentId, PlaybackProgress>>
    ) = publishAll(progress)

    /**
     * Publish the written progress to observers.
     */
    private fun publishPairs(events: Array<out Pair<ContentId, PlaybackProgress>>) {
        publishAll(events.asList())
    }

    /**
     * Collect [entries] by their content ID and publish them.
     */
    private fun publishAll(entries: Iterable<Pair<ContentId, PlaybackProgress>>) {
        // Keys use only contentId, so two ContentIds that differ only by parent collapse into one
        // entry, and the later one wins.
        val byContentId = entries.associate { (id, progress) ->
            id.contentId to progress
        }

        resultRelay.accept(PlaybackEvent2.UpdateProgress(byContentId))
    }

    /**
     * Report an error that occurred related to progress.
     */
    private fun reportError(err: Throwable) {
        errorLogger.send(AdLoadError(err))
    }

    /**
     * Cache all [progress].
     */
    private fun cacheAll(
        progress: Array<out Pair<ContentId, PlaybackProgress>>
    ) = progress.forEach { (id, status) ->
        cache += id to status
    }

    /**
     * Retrieve all progress from the API and map it by [ContentId] to [PlaybackProgress].
     */
    private fun observeAllProgress(): Observable<Map<ContentId, PlaybackProgress>> {
        // Entries that cannot be mapped are dropped. Within one page, toMap keeps the last value
        // for a repeated ContentId.
        return progressKeys.response
            .flatMapObservable {
                progressStream(it)
            }
            .map { all ->
                all.asSequence()
                    .mapNotNull { next ->
                        next
                            .toPlaybackProgress()
                            ?.let { ContentId(next.contentId, next.parent?.id) to it }
                    }
                    .toMap()
            }
    }

    /**
     * Return an [Observable] that emits each page of progress from the [api].
     */
    private fun progressStream(token: String) =
        Observable.create<List<Progress>> { emitter ->
            fetchProgress(emitter, token)
        }

    /**
     * Fetch progress and eventually fetch more if there are additional pages using [token] as
     * the key for the API request.
     */
    private fun fetchProgress(
        emitter: ObservableEmitter<List<Progress>>,
        token: String,
        pageToken: String? = null
    ) {
        // Each page request is tried at most twice. A second failure ends the whole stream with an
        // error, even if earlier pages were already emitted.
        val call = api.allProgress(token, pageToken).retry(1)
        // Replacing the disposable for each page means that disposing the stream cancels whichever
        // page request is in flight.
        emitter.setDisposable(call.subscribe({ next ->
            handleResponse(emitter, token, next)
        }, {
            emitter.onError(it)
        }))
    }

    /**
     * Handle a progress [response]. If there is a next page, fetch it using [token]
     * as the key for the API request.
     */
    private fun handleResponse(
        emitter: ObservableEmitter<List<Progress>>,
        token: String,
        response: ProgressResponse
    ) {
        emitter.nextIfActive(response.progress)
        // fetch any additional pages if there is a next page
        response.pageInfo?.let {
            // The stream ends when hasNextPage is false or null, or when endCursor is null, so a
            // missing cursor cannot cause a loop.
            if (it.hasNextPage == true) {
                val next = it.endCursor

                if (next != null) {
                    fetchProgress(emitter, token, next)
                    // Returning here skips onComplete. The chained request completes the emitter
                    // later.
                    return
                }
            }
        }

        emitter.onComplete()
    }

    /**
     * Write the provided [events] in one batch with the token from [progressKeys],
     * [kidsMode] and [profileId].
     */
    private fun writeBatch(
        events: Array<out Pair<ContentId, PlaybackProgress>>,
        kidsMode: String?,
        profileId: String?
    ): Completable {
        // Writes use the fallback key, not the response key used for reads. All events go in one
        // request, and an empty list is still sent when there are no events.
        return progressKeys.fallback.flatMapCompletable { fallbackKey ->
            val progress = events.map { (id, value) ->
                value.toProgress(
                    id,
                    kidsMode,
                    profileId
                )
            }

            api.writeProgress(fallbackKey, progress)
        }
    }

    /**
     * Map [Progress] from the [ProgressApi] to [PlaybackProgress].
     */
    private fun Progress.toPlaybackProgress(): PlaybackProgress? {
        // A parse failure drops only that entry instead of failing the whole sync. Only
        // time-interval failures are also sent to errorLogger.
        return when (this) {
            is Progress.Completed -> PlaybackProgress.Completed(
                completed,
                postedTime.toLong()
            )

            is Progress.Fixed -> {
                // NumberFormatException is an IllegalArgumentException, so a non-numeric position
                // is caught here too.
                try {
                    PlaybackProgress.Fixed(
                        position.toInt(),
                        total,
                        completed,
                        postedTime.toLong()
                    )
                } catch (iae: IllegalArgumentException) {
                    Logging.logger().log("Error parsing remote fixed progress: $iae")
                    null
                }
            }

            is Progress.Nested -> {
                try {
                    PlaybackProgress.Fixed(
                        position.nestedIntLink(),
                        total,
                        completed,
                        postedTime.toLong()
                    )
                } catch (iae: IllegalArgumentException) {
                    Logging.logger().log("Error parsing remote Nested progress: $iae")
                    null
                }
            }

            is Progress.Percent -> PlaybackProgress.Percent(
                position,
                completed = completed,
                postedTime = postedTime.toLong()
            )

            is Progress.TimeInterval -> {
                try {
                    PlaybackProgress.Time2(
                        position.toLong(),
                        total,
                        completed,
                        postedTime.toLong()
                    )
                } catch (nfe: NumberFormatException) {
                    Logging.logger().log("Error parsing remote time interval progress: $nfe")
                    errorLogger.send(AdLoadError("Error parsing remote time interval progress", nfe))
                    null
                }
            }

            Progress.Invalid -> null

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Map [PlaybackProgress] to [Progress].
     */
    private fun PlaybackProgress.Completed.toCompleted(
        key: ContentId,
        kidsMode: String?,
        profileId: String?
    ) = Progress.Completed(
        key.contentId,
        completed,
        postedTime.toString(),
        null,
        kidsMode,
        profileId
    )

    /**
     * Map [PlaybackProgress] to [Progress].
     */
    private fun PlaybackProgress.Fixed.toFixedProgress(
        key: ContentId,
        kidsMode: String?,
        profileId: String?
    ) = if (secondaryPosition != null) {
        // When secondaryPosition is set, this sends position as a Nested entry. Otherwise it sends
        // primaryPosition as Fixed. A null total throws here, which fails the whole batch before
        // any request is made.
        Progress.Nested(
            key.contentId,
            completed,
            postedTime.toString(),
            null,
            position.toString(),
            total!!,
            kidsMode,
            profileId
        )
    } else {
        Progress.Fixed(
            key.contentId,
            completed,
            postedTime.toString(),
            null,
            primaryPosition.toString(),
            total!!,
            kidsMode,
            profileId
        )
    }

    /**
     * Map [PlaybackProgress] to [Progress].
     */
    private fun PlaybackProgress.Percent.toPercent(
        key: ContentId,
        kidsMode: String?,
        profileId: String?
    ) = Progress.Percent(
        key.contentId,
        completed,
        postedTime.toString(),
        null,
        position!!,
        kidsMode,
        profileId
    )

    /**
     * Map [PlaybackProgress] to [Progress].
     */
    private fun PlaybackProgress.Time2.toTimeInterval(
        key: ContentId,
        kidsMode: String?,
        profileId: String?
    ) = Progress.TimeInterval(
        key.contentId,
        completed,
        postedTime.toString(),
        null,
        position!!.toString(),
        total!!,
        kidsMode,
        profileId
    )

    /**
     * Map [PlaybackProgress] to [Progress].
     */
    private fun PlaybackProgress.toProgress(
        key: ContentId,
        kidsMode: String?,
        profileId: String?
    ): Progress {
        // Reads map Nested back to Fixed through nestedIntLink.
        return when (this) {
            is PlaybackProgress.Completed -> toCompleted(
                key,
                kidsMode,
                profileId
            )

            is PlaybackProgress.Fixed -> toFixedProgress(
                key,
                kidsMode,
                profileId
            )

            is PlaybackProgress.Percent -> toPercent(
                key,
                kidsMode,
                profileId
            )

            is PlaybackProgress.Time2 -> toTimeInterval(
                key,
                kidsMode,
                profileId
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
