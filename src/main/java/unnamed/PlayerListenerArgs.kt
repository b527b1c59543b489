/*
 * Loads everything needed to play one media item and reports the outcome as a single
 * ProgramDataResult: idle, success or error. loadMedia first checks the schedule and channel type.
 * It then fetches the asset list, and onMediaList picks one item from it. fetchPlaybackData chains
 * the source, player data and player config requests, and toSuccess maps the target item to the
 * result. The instance keeps mutable state across calls: mediaItem is replaced by each newly
 * resolved item, and notDelayed limits the two-minute wait to one per unchanged schedule.
 */
package unnamed

import com.evtetec.media.common.error.MediaException
import io.reactivex.Single
import java.util.Date
import java.util.concurrent.TimeUnit

class PlayerListenerArgs(
    mediaItem: MediaItem2,
    tag: String,
    dataSource: MediaDataSourceData,
    requester: CacheStore2,
    authManager: AuthenticationManager,
    adsLoader: AdsLoader2,
    manifestFetcher: ManifestFetcher,
    analyticsTracker: CreationAnalyticsTracker
) {
    private var mediaItem: MediaItem2
    private val tag: String
    private val dataSource: MediaDataSourceData
    private val requester: CacheStore2
    private val authManager: AuthenticationManager
    private val adsLoader: AdsLoader2
    private val manifestFetcher: ManifestFetcher
    private val analyticsTracker: CreationAnalyticsTracker

    /**
     * True when the next unchanged schedule should cause a wait. It is cleared during the wait and
     * set again once a resolved item is taken.
     */
    private var notDelayed: Boolean = true

    val currentMediaItem: MediaItem2
        get() = mediaItem

    init {
        this.mediaItem = mediaItem
        this.tag = tag
        this.dataSource = dataSource
        this.requester = requester
        this.authManager = authManager
        this.adsLoader = adsLoader
        this.manifestFetcher = manifestFetcher
        this.analyticsTracker = analyticsTracker
    }

    fun loadMedia(): Single<ProgramDataResult> {
        val startDate = scheduleStart()
        // The && binds tighter than ||, so the result is idle when the slot starts in the future,
        // or whenever the channel is an EVENT. For example, a slot starting tomorrow returns
        // IdleResult without any network request.
        if (startDate != null && startDate.after(Date()) || mediaItem.channel?.type == ContentType3.EVENT) {
            return Single.just(ProgramDataResult.IdleResult)
        }

        return PlaybackLoader.fetchAssets(dataSource, requester, analyticsTracker)
            .flatMap { onMediaList(it) }
            .onErrorReturn {
                onLoadError(it)
            }
    }

    private fun fetchPlaybackData(): Single<ProgramDataResult> {
        return PlaybackLoader.fetchSource(mediaItem, authManager, analyticsTracker)
            .flatMap { loadPlayerDataFor(it) }
            .flatMap { loadPlayerConfig(it) }
    }

    private fun loadPlayerConfig(
        loaded: Triple<MediaItem2, AuthorizationPayload, AdParams>
    ): Single<ProgramDataResult> {
        val (target, authorizationPayload, adParams) = loaded
        return PlaybackLoader.fetchPlayerConfig(target, adParams, manifestFetcher, analyticsTracker, authorizationPayload)
            .map { toSuccess(target) }
    }

    private fun scheduleStart(): Date? {
        return mediaItem.schedule?.slot?.start
    }

    private fun onMediaList(list: List<MediaItem2>): Single<ProgramDataResult> {
        val resolved = PlaybackLoader.resolveSingleMedia(list) { it.first() as MediaItem2 }
        val same = resolved.schedule == mediaItem.schedule
        // An unchanged schedule is loaded once more after two minutes before the item is used.
        if (same && notDelayed) {
            notDelayed = false
            return Single.timer(2L, TimeUnit.MINUTES)
                .flatMap { loadMedia() }
        }
        // Must be set before fetchPlaybackData, because loadPlayerDataFor reads currentMediaItem,
        // which returns this field.
        mediaItem = resolved
        notDelayed = true
        return fetchPlaybackData()
    }

    private fun loadPlayerDataFor(
        authorizationPayload: AuthorizationPayload
    ): Single<Triple<MediaItem2, AuthorizationPayload, AdParams>> {
        return PlaybackLoader.loadPlayerData(adsLoader, currentMediaItem, authorizationPayload)
    }

    private fun toSuccess(media: MediaItem2): ProgramDataResult.SuccessResult {
        return ProgramDataResult.SuccessResult(
            MediaItemMapper.toMediaInfo(media, tag, false),
            media.extras.mapValues { it.value }
        )
    }

    private fun onLoadError(t: Throwable): ProgramDataResult {
        val error = when (t) {
            is MediaException -> {
                // Retryable reasons are downgraded to WARNING by changing the exception in place.
                // Other reasons keep the severity they already had.
                if (t.reason.isRetryable()) {
                    t.severity = ErrorSeverity.WARNING
                }
                t
            }
            else -> t.toMediaException()
        }

        return ProgramDataResult.ErrorResult2(error)
    }

    /**
     * Any other throwable is wrapped as UNEXPECTED_ERROR with WARNING severity, keeping its
     * message and the throwable itself as the cause.
     */
    private fun Throwable.toMediaException(): MediaException = MediaException(
        ErrorCode.UNEXPECTED_ERROR,
        "PL", "PCM", "000",
        message, this, ErrorSeverity.WARNING
    )

    /**
     * Reasons whose [MediaException]s are reported with warning severity only.
     */
    private fun ErrorCode.isRetryable(): Boolean = when (this) {
        ErrorCode.TEMPORARILY_UNAVAILABLE,
        ErrorCode.NETWORK_CONNECTION,
        ErrorCode.MEDIA_UNAVAILABLE,
        ErrorCode.INVALID_MEDIA,
        ErrorCode.UNEXPECTED_ERROR -> true
        else -> false
    }

    companion object
}
