/*
 * Turns a playback session's break events into Rx streams of ad-break and ad-content
 * notifications. initialize subscribes to the session's events and handleEvent routes each to a
 * handler; handlers update shared state (stored break, break index, active flag, playhead at break
 * start, quartile flags) and push values from buildAdBreak or buildAdInfo into subjects exposed
 * read-only. Progress events measure elapsed time from the recorded start playhead, and a break
 * end emits and resets that state.
 */
package unnamed

import com.evtetec.dmp.BreakContentInfo
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PodPosition
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.rx2.asObservable

class PlaybackBreakTracker(
    private val playbackSession: PlaybackSession
) : AdEventProvider {
    companion object

    /**
     * Set by setEnabled and read only by isActive, so disabling hides an active break while events
     * still flow.
     */
    private var enabled = true

    private val hasPodding = true

    /**
     * PublishSubjects reach only current subscribers, so late subscribers miss earlier events;
     * hide() keeps callers from pushing values.
     */
    private val breakStartedSubject = PublishSubject.create<AdBreak>()
    private val breakEndedSubject = PublishSubject.create<AdBreak>()
    private val contentStartedSubject = PublishSubject.create<AdInfo>()
    private val contentEndedSubject = PublishSubject.create<AdInfo>()
    private val firstQuartileSubject = PublishSubject.create<AdInfo>()
    private val midPointSubject = PublishSubject.create<AdInfo>()
    private val thirdQuartileSubject = PublishSubject.create<AdInfo>()
    private val progressSubject = PublishSubject.create<Pair<AdInfo, Int>>()
    private val progressUpdatesSubject = PublishSubject.create<Pair<AdBreak, Int>>()
    private val breaksChangedSubject = PublishSubject.create<Unit>()

    private val disposables = CompositeDisposable()
    private val logger = Text.Custom("DMP")

    // Track current ad state
    private var currentBreak: AdBreak? = null
    /**
     * handleAdStarted increments it after building a break; handleBreakEnded resets it to 0 after
     * emitting.
     */
    private var breakIndex: Int = 0
    /**
     * Stored by handleAdStarted; buildAdInfoFromAdContent prefers its duration when set.
     */
    private var breakInfo: BreakInfo? = null
    private var breakActive = false
    /**
     * Playhead when a valid break starts; elapsed time for progress and quartiles counts from
     * here.
     */
    private var contextStart = 0L


    /**
     * These are reset when a break ends, so each marker fires at most once per break.
     */
    private var firstQuartileReached = false
    private var midPointReached = false
    private var thirdQuartileReached = false

    override fun isEnabled(): Boolean = enabled

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun isPodding(): Boolean = hasPodding

    override fun providerType(): Text = logger

    override fun initialize() {
        // The session's coroutine Flow is bridged to an Observable; the subscription is kept in
        // disposables.
        disposables.add(
            playbackSession.events().asObservable().subscribe { event ->
                handleEvent(event)
            }
        )
    }

    override fun release() {
        disposables.e()
    }

    fun handleEvent(event: PlaybackSessionEvent) {
        // Order matters: progress events are also BreakEvents, so the BreakEvent branch must stay
        // below the specific ones or they would be handled as ad starts. Other events are ignored.
        when (event) {
            is PlaybackSessionEvent.BreakStartedEvent -> handleBreakStarted(event)
            is PlaybackSessionEvent.BreakEndedEvent -> handleBreakEnded(event)
            is PlaybackSessionEvent.BreakContentStartedEvent -> handleBreakContentStarted(event)
            is PlaybackSessionEvent.BreakContentEndedEvent -> handleBreakContentEnded(event)
            is PlaybackSessionEvent.BreakContentSequenceStartedEvent -> handleAdSequenceStarted()
            is PlaybackSessionEvent.BreakContentSequenceEndedEvent -> handleAdSequenceEnded()
            is PlaybackSessionEvent.BreakProgressEvent -> handleBreakProgress(event)
            is PlaybackSessionEvent.BreakEvent -> handleAdStarted(event)
            is PlaybackSessionEvent.BreaksChangedEvent -> handleBreaksChanged()
            else -> {
            }
        }
    }

    override fun prepare(position: Int, player: MediaPlayer2): Single<MediaPlayer2> {
        player.seekTo(position)
        return Single.just(player)
    }

    override fun getPositionOffset(position: Int): Int = position

    /**
     * Input is milliseconds; e.g. 90500 to SECONDS gives 90, truncated.
     */
    override fun convertPosition(position: Int, unit: TimeUnit): Int =
        unit.convert(position.toLong(), TimeUnit.MILLISECONDS).toInt()

    override fun breakStartedEvents(): Observable<AdBreak> = breakStartedSubject.hide()

    override fun breakEndedEvents(): Observable<AdBreak> = breakEndedSubject.hide()

    override fun contentStartedEvents(): Observable<AdInfo> = contentStartedSubject.hide()

    override fun contentEndedEvents(): Observable<AdInfo> = contentEndedSubject.hide()

    override fun breaksChangedEvents(): Observable<Unit> = breaksChangedSubject.hide()


    /**
     * Skips breaks without positive duration; each kept break gives its start as a percentage of
     * absoluteTimeMs and whether the playhead has passed it.
     */
    override fun observeBreaks(absoluteTimeMs: Int): List<Pair<Int, Boolean>> {
        val breaks = playbackSession.dataSource.breaks
        return breaks
            .asSequence()
            .filter {
                val duration = it.duration
                duration != null && duration > 0L
            }
            .map {
                percentOf(convertPosition(it.startPosition.toInt()), absoluteTimeMs) to
                    (it.startPosition < playbackSession.dataSource.timeline.playheadPosition)
            }
            .toList()
    }

    override fun progressEvents(): Observable<Pair<AdInfo, Int>> = progressSubject.hide()

    override fun progressUpdateEvents(): Observable<Pair<AdBreak, Int>> = progressUpdatesSubject.hide()


    override fun isActive(): Boolean {
        return breakActive && isEnabled()
    }

    override fun currentInfo(): AdInfo? {
        return null
    }

    fun handleBreakStarted(event: PlaybackSessionEvent.BreakStartedEvent) {
        // Check if duration is valid (not null and > 0)
        val hasDuration = event.breakInfo.duration?.let { it > 0 } ?: false
        // Null or non-positive durations are dropped: no active flag, no recorded start, no emit.
        if (!hasDuration) {
            return
        }

        breakActive = true
        contextStart = event.contextPlayheadPosition

        breakStartedSubject.onNext(buildAdBreak(event.breakInfo, breakIndex))
    }

    fun handleBreakContentStarted(event: PlaybackSessionEvent.BreakContentStartedEvent) {
        contentStartedSubject.onNext(buildAdInfoFromAdContent(event.breakContent))
    }

    fun handleBreakContentEnded(event: PlaybackSessionEvent.BreakContentEndedEvent) {
        contentEndedSubject.onNext(buildAdInfoFromAdContent(event.breakContent))
    }

    fun handleAdStarted(event: PlaybackSessionEvent.BreakEvent) {
        // Track current break
        breakInfo = event.breakInfo
        // Built before incrementing, so the first break after a reset gets index 0, then 1, 2.
        currentBreak = buildAdBreak(event.breakInfo, breakIndex)
        breakIndex++
    }

    fun handleAdSequenceStarted() {
        // Shares the start stream with handleBreakStarted; sends nothing until handleAdStarted has
        // stored a break.
        currentBreak?.let { adBreak ->
            breakStartedSubject.onNext(adBreak)
        }
    }

    fun handleAdSequenceEnded() {
        currentBreak?.let { adBreak ->
            breakEndedSubject.onNext(adBreak)

        }
    }


    fun handleBreaksChanged() {
        breaksChangedSubject.onNext(Unit)
    }

    fun handleBreakEnded(event: PlaybackSessionEvent.BreakEndedEvent) {
        breakActive = false
        // Emitted with the index before reset; clearing the start playhead and quartile flags lets
        // the next break's markers fire again.
        breakEndedSubject.onNext(buildAdBreak(event.breakInfo, breakIndex))
        breakIndex = 0
        contextStart = 0L
        firstQuartileReached = false
        midPointReached = false
        thirdQuartileReached = false
    }

    fun handleBreakProgress(event: PlaybackSessionEvent.BreakProgressEvent) {
        // Remaining seconds, paired with the break on one stream and its ad info on the other.
        val percent = remainingSeconds(event)
        progressUpdatesSubject.onNext(buildAdBreak(event.breakInfo, breakIndex) to percent)
        progressSubject.onNext(buildAdInfo(event.breakInfo, breakIndex) to percent)
        checkQuartiles(event)
    }

    fun checkQuartiles(event: PlaybackSessionEvent.BreakEvent) {
        // Duration is in seconds, scaled to milliseconds and split into quarter points; e.g. 30
        // gives 7500, 15000 and 22500 ms. Null duration puts all at 0.
        val totalDuration = event.breakInfo.duration?.toLong() ?: 0L
        val durationMs = totalDuration.milliseconds(ProgressMarker.MILLISECONDS)
        val firstQuartile = durationMs.milliseconds(ProgressMarker.FIRST_QUARTILE)
        val midPoint = durationMs.milliseconds(ProgressMarker.MID_POINT)
        val thirdQuartile = durationMs.milliseconds(ProgressMarker.THIRD_QUARTILE)

        val elapsedMs = event.contextPlayheadPosition - contextStart
        // Only the first true branch runs, so one marker fires per event, the highest unreached.
        // At 16000 ms into a 30 s break with none reached, the midpoint fires now and the first
        // quartile on the next event.
        when {
            elapsedMs >= thirdQuartile && !thirdQuartileReached -> {
                thirdQuartileSubject.emitTo(event.breakInfo, breakIndex)
                thirdQuartileReached = true
            }

            elapsedMs >= midPoint && !midPointReached -> {
                midPointSubject.emitTo(event.breakInfo, breakIndex)
                midPointReached = true
            }

            elapsedMs >= firstQuartile && !firstQuartileReached -> {
                firstQuartileSubject.emitTo(event.breakInfo, breakIndex)
                firstQuartileReached = true
            }
        }
    }

    fun remainingSeconds(event: PlaybackSessionEvent.BreakProgressEvent): Int {
        val total = event.breakInfo.duration?.toInt() ?: 0
        // Truncates to whole seconds; e.g. duration 30, start 10000, playhead 22500 gives 12
        // elapsed and 18 remaining. Negative results clamp to 0.
        val elapsedSeconds = ((event.contextPlayheadPosition - contextStart) / 1000).toInt()
        return (total - elapsedSeconds).coerceAtLeast(0)
    }

    fun percentOf(value: Int, total: Int): Int {
        // Non-positive inputs give 0; e.g. 30000 of 120000 rounds to 25.
        if (value <= 0 || total <= 0) return 0
        val percent = value.toFloat() / total * 100f
        return if (!percent.isNaN() && !percent.isInfinite()) percent.roundToInt() else 0
    }

    /**
     * Sums every session break's duration, null counting as 0; feeds the total length in ad
     * labels.
     */
    fun totalBreakDuration(): Long =
        playbackSession.dataSource.breaks
            .sumOf { it.duration?.toLong() ?: 0L }

    fun buildAdInfoFromAdContent(breakContent: BreakContentInfo): AdInfo {
        // Stored break's duration when set, else the content's own durationMs.
        val total= breakInfo?.takeIf { it.duration != null }?.duration ?: breakContent.durationMs
        val totalDuration = total.toInt()

        val ad = Ad(
            id = breakContent.id,
            duration = totalDuration,
           viewUrl = breakContent.assetUrl
        )




        // Label uses break index, the stored break's adIndex and adBreakSize (0 without one),
        // break count, and timeline duration plus all break durations; ad index is fixed at 0.
        return AdInfo(
            ad = ad,
            assetIndex = breakContent.index,
            adBreakIndex = breakIndex,
            adIndex = 0,
            adLabel = Ads.formatTemplate(
                breakIndex, currentBreak?.adIndex ?: 0, currentBreak?.adBreakSize ?: 0,
                playbackSession.dataSource.breaks.size, (playbackSession.dataSource.timeline.duration?.toInt() ?: 0) + totalBreakDuration().toInt()
            ),
            analytics = ""
        )

    }

    fun buildAdInfo(breakInfo: BreakInfo, index: Int): AdInfo {
        val adDuration = breakInfo.duration

        // No duration gives a default Ad; otherwise duration, id and start offset are filled.
        val ad = if (adDuration != null)
            Ad(
                duration = adDuration.toLong().toInt(),
                id = breakInfo.id,
                offset = breakInfo.startPosition.toInt()
            )
        else
            Ad()

        return AdInfo(
            ad,
            assetIndex = 0,
            adBreakIndex = index,
            adIndex = 1,
            adLabel = ""
        )
    }

    fun buildAdBreak(breakInfo: BreakInfo, index: Int): AdBreak {
        // Null duration counts as 0, so end equals start; e.g. start 60000, duration 30 gives
        // 60030.
        val duration = breakInfo.duration?.toInt() ?: 0
        val startTimeMs = breakInfo.startPosition.toInt()
        val endTimeMs = startTimeMs + duration
        // Exhaustive over pod positions, so a new value fails compilation here unless a branch is
        // added.
        val placement = when (breakInfo.podPosition) {
            PodPosition.PRE_ROLL -> "pre-roll"
            PodPosition.MID_ROLL -> "mid-roll"
            PodPosition.POST_ROLL -> "post-roll"
        }

        return AdBreak(
            breakInfo.id,
            index,
            breakInfo.type.name,
            startTimeMs,
            endTimeMs,
            null,
            null,
            placement,
            null
        )
    }

    fun Long.milliseconds(quartile: ProgressMarker): Long {
        return when (quartile) {

            // MILLISECONDS scales seconds up by 1000; quartiles divide with truncation, e.g. 10
            // gives 2, 5 and 7.
            ProgressMarker.MILLISECONDS -> this * 1000

            ProgressMarker.FIRST_QUARTILE -> this / 4

            ProgressMarker.MID_POINT -> this / 2

            ProgressMarker.THIRD_QUARTILE -> this * 3 / 4
        }
    }

    fun EventSubject<AdInfo>.emitTo(point: BreakInfo, index: Int) {
        onNext(buildAdInfo(point, index))
    }

}
