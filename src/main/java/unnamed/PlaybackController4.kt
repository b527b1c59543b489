/*
 * Wraps a PlaybackSession as a MediaPlayer2. It turns session events into player status, listener
 * callbacks and Rx streams, and passes play, pause, seek, volume and caption calls back to the
 * session. Every session event enters through onSessionEvent and is republished on rawEvents.
 * State changes then flow through mapStateChange and resolveStatus into observeStatus, whose init
 * subscription keeps playbackStatus current. Positions go through adsManager when one is present,
 * audio focus changes mute or pause playback, and seeks are debounced before they reach the
 * session. The position, stalling, completion and ad subscriptions start only after prepare
 * succeeds, and release ends every subscription and completes releaseSignal.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.view.SurfaceHolder
import android.view.View
import android.view.accessibility.CaptioningManager
import androidx.media3.common.text.Cue
import androidx.media3.ui.SubtitleView
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.getSessionState
import com.evtetec.media.common.error.MediaException
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.rx2.asObservable
import java.util.concurrent.TimeUnit

class PlaybackController4(
    private val session: PlaybackSession,
    private val mode: LayoutMode2,
    private val listeners: List<PlaybackListener> = emptyList(),
    private val authorizationProvider: AuthorizationProvider,
    private val mediaParameters: PlaybackSession.MediaParameters,
    private val adsManager: AdsManager? = null,
    private val captionsHandler: CaptionsHandler? = null,
    private val programDataSource: PlaybackEventSource? = null,
    private val streamTypeProvider: PlaybackState5,
    private var audioFocusMode: AudioFocusMode,
    private val audioFocusController: AudioFocusManager2,
    private val contentId: String,
    private val telemetry: Lifecycle2 = DefaultRegistry(),
    private val workScheduler: Scheduler2 = SchedulerProvider.create(),
    private val mainScheduler: Scheduler2 = SchedulerProvider.create(),
) : MediaPlayer2 {

    private val disposables = CompositeDisposable()
    /**
     * Records what the last focus loss or duck changed: AUDIO means the volume was lowered and
     * VIDEO means playback was paused. resolveAudioFocusGain reads it to undo that change, then
     * resets it to NONE.
     */
    private var focusOwner: AudioFocusState = AudioFocusState.NONE
    private val cuesSubject = BehaviorSubject.createDefault<List<Cue>>(emptyList())
    /**
     * Computed once at construction and never re-read from the session, so autoplay looping and
     * completion rules keep the value the session had at creation.
     */
    private val isLive = SessionChecker.check(session)
    private val releaseSignal = PublishSubject.create<Any>()
    /**
     * Uptime in ms of the last pause, or -1 before any pause. startPlayback compares it with the
     * current uptime to decide whether a paused live stream jumps back to the live edge.
     */
    private var lastPauseUptime = -1L
    private val seekRequests = PublishSubject.create<Int>()
    private val seekTargets = PublishSubject.create<Int>()
    /**
     * Target of the outstanding seekAsync call, or -1 when none is pending; onSeekFinished
     * compares it with the debounced target.
     */
    private var pendingSeekPosition = -1
    private val errorSubject = BehaviorSubject.create<MediaException>()
    /**
     * The controller's own errors merged with every listener's event stream. share() lets
     * observeFilteredErrors subscribers and prepare's takeUntil use a single upstream
     * subscription.
     */
    private val events: Observable<MediaException> =
        Observable.merge(
            listOf(errorSubject.hide()) + listeners.mapNotNull { it.getEventStream() },
        ).share()
    private val volumeChanges = PublishSubject.create<Pair<Float, Float>>()
    private val videoSizeChanges = PublishSubject.create<Pair<Int, Int>>()
    private val stallingChanges = PublishSubject.create<StallingState>()
    /**
     * Last content position in ms, already converted by adsManager when present. It starts at -1,
     * and getPlayheadMs reports any negative value as 0.
     */
    private var playheadMs: Long = -1L
    private val rawEvents = PublishSubject.create<PlaybackSessionEvent>()
    /**
     * A hot view of rawEvents, so a subscriber sees only state changes emitted after it
     * subscribes.
     */
    private val stateChangeEvents: Observable<PlaybackSessionEvent.PlaybackSessionStateChangedEvent> =
        rawEvents
            .filter { it is PlaybackSessionEvent.PlaybackSessionStateChangedEvent }
            .cast(PlaybackSessionEvent.PlaybackSessionStateChangedEvent::class.java)
    private var playbackStatus: PlaybackState3 = PlaybackState3.UNKNOWN
    private var captioningManager: CaptioningManager? = null
    private var captioningListener: CaptioningManager.CaptioningChangeListener? = null
    /**
     * Completes or fails the Completable from the most recent seekAsync; a newer seekAsync fails
     * the older one first.
     */
    private var seekEmitter: CompletableEmitter? = null
    private var stalling = false
    /**
     * True while the player is muted by volume: updateDucking sets it when both channels drop to 0
     * or below and clears it when both rise above 0.
     */
    private var ducked = false

    override fun getAudioFocusMode(): AudioFocusMode = audioFocusMode
    override fun setAudioFocusMode(mode: AudioFocusMode) { audioFocusMode = mode }
    override fun getCaptionsHandler() = captionsHandler
    override fun getAdsManager() = adsManager
    override fun getStreamTypeProvider() = streamTypeProvider
    override fun getTelemetry() = telemetry

    private var subtitleView: SubtitleView? = null
    private var autoPlayEnabled = false
    private var endReached = false
    private var videoSizeReported = false
    /**
     * Set by setWasPlayingBeforeSeek before a seek and read later by performSeek, after the
     * debounce, to tell the session whether to keep playing.
     */
    private var wasPlayingBeforeSeek = false
    /**
     * The caller's wish to play. startPlayback refuses to run without it, and onPlaybackStatus
     * uses it to auto-start when the session reaches READY.
     */
    private var playRequested = false

    /**
     * Views that are not a SubtitleView are ignored. A SubtitleView gets the system caption style
     * and a captioning listener bound to its context.
     */
    override fun attachSubtitleView(view: View) {
        if (view is SubtitleView) {
            subtitleView = view
            applySubtitleStyle()
            attachCaptioning(view.context)
        }
    }

    override fun setSurface(holder: SurfaceHolder) {
        session.setSurfaceHolder(holder)
    }

    override fun setAutoPlay(enabled: Boolean) { autoPlayEnabled = enabled }

    override fun updateTelemetry(map: Map<String, Any?>) {
        // The map is sent to the session as Conviva other-metadata; handleProgramEvent uses this
        // path to update the asset name.
        session.updateTelemetryParameters(
            PlaybackSession.TelemetryParameters(
                PlaybackSession.ConvivaUpdateParameters(otherMetadata = map),
            ),
        )
    }

    /**
     * Only stores the flag and tells listeners; the actual seek comes from seekTo or seekAsync, so
     * callers must set this first.
     */
    override fun setWasPlayingBeforeSeek(position: Int, playing: Boolean) {
        wasPlayingBeforeSeek = playing
        for (listener in listeners) {
            listener.onSeekRequested(position)
        }
    }

    override fun onStartSignal(playing: Boolean) {}

    init {
        // The session's flow of events drives everything else: each event reaches onSessionEvent,
        // which republishes it on rawEvents for the status streams.
        disposables.add(session.events().asObservable().subscribe { onSessionEvent(it) })
        adsManager?.initialize()
        programDataSource?.let { source ->
            disposables.add(
                source.observeProgramData()
                    .subscribeOn(workScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(
                        { data -> handleProgramEvent(data) },
                        { err -> publishError(err) },
                    ),
            )
        }

        // Keeps playbackStatus in step with session states for the controller's whole life. A
        // failure on this stream is only logged.
        disposables.add(observeStatus().subscribe({ onPlaybackStatus(it) }, { onStatusError(it) }))
        // Errors of WARNING severity that severity.includes accepts reach listeners; FAILURE
        // errors also stop playback via onErrorFilter.
        disposables.add(observeFilteredErrors(ErrorSeverity.WARNING).subscribeWithLogging({ onErrorFilter(it) }, "error observable"))

        // A seekTo call reaches performSeek only after 500 ms pass with no newer call. For
        // example, calls with 1000, 2000 and 3000 in quick succession perform a single seek to
        // 3000, delivered on mainScheduler.
        val debouncedSeeks = seekRequests.debounce(SEEK_DEBOUNCE_MS, TimeUnit.MILLISECONDS, workScheduler).observeOn(mainScheduler)
        disposables.add(debouncedSeeks.subscribe { performSeek(it) })

        // seekAsync targets are debounced the same way. Only the last target within 500 ms is
        // performed, and onSeekFinished settles its Completable.
        val finishedSeeks = seekTargets.debounce(SEEK_DEBOUNCE_MS, TimeUnit.MILLISECONDS, workScheduler).observeOn(mainScheduler)
        disposables.add(finishedSeeks.subscribe { onSeekFinished(it) })

        adsManager?.let { disposables.add(it.observeAdErrors().subscribeWithLogging({ onAdError(it) }, "ad error observable")) }
        subscribeAudioFocus()
        playbackStatus = PlaybackState3.UNKNOWN
    }

    override fun setVolumeLevels(left: Float, right: Float) = applyVolume(left, right)
    override fun observeVolume(): Observable<Pair<Float, Float>> = volumeChanges.hide()
    override fun observeVideoSize(): Observable<Pair<Int, Int>> = videoSizeChanges.hide()
    override fun observeCues(): Observable<List<Cue>> = cuesSubject.hide()

    /**
     * Does nothing while an ad is playing unless adsManager allows pausing. Otherwise it clears
     * playRequested and stamps lastPauseUptime, then notifies listeners with the content position.
     */
    override fun pause() {
        logMessage("pause")
        if (hasNoPendingAds()) {
            playRequested = false
            playbackStatus = PlaybackState3.PAUSED
            lastPauseUptime = SystemClock.uptimeMillis()
            // A session still in Prepared is given session.start with false as the second argument
            // instead of session.pause.
            if (session.getSessionState() == PlaybackSessionState.Prepared) {
                session.start(
                    mediaParameters.copy(mute = isDucked(), autoPlay = autoPlayEnabled),
                    false,
                )
            } else {
                session.pause()
            }
            val pos = getPlayheadMs()
            for (listener in listeners) { listener.onPositionUpdate(pos) }
            for (listener in listeners) { listener.onPaused(pos) }
        }
    }

    /**
     * Unlike release, stop leaves every subscription in place and keeps the ads, captions and
     * telemetry objects.
     */
    override fun stop() {
        logMessage("stop")
        playRequested = false
        audioFocusController.abandonFocus(contentId)
        releaseSession()
        val pos = getPlayheadMs()
        for (listener in listeners) { listener.onPositionUpdate(pos) }
        for (listener in listeners) { listener.onStopped(pos) }
    }

    /**
     * Listeners hear the final position before anything is torn down. Clearing disposables then
     * ends every stream the controller subscribed to.
     */
    override fun release() {
        logMessage("release")
        playRequested = false
        audioFocusController.abandonFocus(contentId)
        val pos = getPlayheadMs()
        for (listener in listeners) { listener.onPositionUpdate(pos) }
        for (listener in listeners) { listener.onReleased(pos) }
        adsManager?.release()
        telemetry.release()
        captionsHandler?.release()
        programDataSource?.release()
        disposables.clear()
        // releaseSession runs after disposables.clear(), so its own subscription lands in the
        // already cleared composite, which still accepts new disposables.
        releaseSession()
        // Completing releaseSignal ends observeStatus and observeDebugString, which use it in
        // takeUntil.
        releaseSignal.onComplete()
        videoSizeReported = false
        autoPlayEnabled = false
        captioningManager?.let { manager -> captioningListener?.let { manager.removeCaptioningChangeListener(it) } }
        captioningManager = null
        captioningListener = null
        playbackStatus = PlaybackState3.RELEASED
    }

    fun getPlayheadMs(): Int {
        val ms = playheadMs
        return if (ms >= 0) ms.toInt() else 0
    }

    override fun getPositionIn(unit: TimeUnit): Int {
        // Reads the session's raw playhead in ms, which includes ad breaks. When adsManager is
        // present, its content position is returned instead of the plain unit conversion.
        val rawPosition = session.dataSource.timeline.playheadPosition
        val pos = unit.convert(rawPosition, TimeUnit.MILLISECONDS).toInt()
        return adsManager?.toContentPosition(rawPosition.toInt(), unit) ?: pos
    }

    fun updatePlayhead(posMs: Long) {
        // Stores the position with ads removed, so getPlayheadMs reports content time even while
        // the stream position includes ad breaks.
        playheadMs = adsManager?.toContentPosition(posMs.toInt(), TimeUnit.MILLISECONDS)?.toLong() ?: posMs
    }

    /**
     * PLAYING and BUFFERING both count as playing, but only while the caller has asked to play.
     */
    override fun isPlaying() = playRequested && (getPlaybackStatus() == PlaybackState3.PLAYING || getPlaybackStatus() == PlaybackState3.BUFFERING)

    override fun isDucked() = ducked

    override fun observeStatus(): Observable<PlaybackState3> {
        // Each call builds a new chain, so distinctUntilChanged drops repeats per subscriber only.
        // Example: Starting then Rebuffering both map to BUFFERING, and the subscriber receives it
        // once.
        return stateChangeEvents
            .map { mapStateChange(it) }
            .map { resolveStatus(it) }
            .distinctUntilChanged()
            .takeUntil(releaseSignal)
    }
    override fun observeEvents(pollInterval: BitRateUnit): Observable<StreamQuality> = Observable.never()
    override fun observeSeekCompletion(): Observable<Any> = Observable.never()
    /**
     * Polls the position every interval on mainScheduler and emits only when the value changes.
     */
    override fun observePlayhead(interval: Long, unit: TimeUnit): Observable<Int> =
        Observable.interval(interval, unit).observeOn(mainScheduler).map { getPositionIn() }.distinctUntilChanged()

    fun observeStalling(): Observable<StallingState> = stallingChanges.hide()

    override fun observeContentCompletion(): Observable<MediaPlayer2> {
        // Fires for Complete only when isComplete holds, so a non-live autoplay loop never reports
        // content completion.
        return stateChangeEvents
            .filter { isComplete(it) }
            .map { toPlayerOnComplete(it) }
    }

    override fun observeDurationPolls(interval: Long, unit: TimeUnit): Observable<Int> =
        Observable.interval(interval, unit).observeOn(mainScheduler).map { getDuration() }.filter { it > 0 }.distinctUntilChanged()

    override fun observeProgramData(): Observable<String> =
        programDataSource?.observeProgramData()?.map { it.program.title ?: "" } ?: Observable.never()

    override fun observeDebugString(interval: Long, unit: TimeUnit): Observable<String> =
        Observable.interval(interval, unit)
            .observeOn(mainScheduler)
            .map { session.debugString() }
            .distinctUntilChanged()
            .takeUntil(releaseSignal)

    /**
     * Filters the shared error stream; which severities pass is decided by ErrorSeverity.includes.
     */
    override fun observeFilteredErrors(severity: ErrorSeverity): Observable<MediaException> =
        events.filter { severity.includes(it.severity) }

    /**
     * Resets the per-preparation state before calling session.prepare, then waits for the first
     * READY status. Live streams always start at the live edge and ignore initialPosition.
     */
    override fun prepare(initialPosition: Int): Single<MediaPlayer2> {
        captionsHandler?.initialize()
        programDataSource?.initialize()
        videoSizeReported = false
        playheadMs = initialPosition.toLong()
        // A non-zero VOD position is converted to a stream position by adsManager. For example, a
        // content position of 60000 with a 30000 ms ad before it could become 90000, and that
        // value is also given to adsManager as the resume position.
        val adjustedPosition =
            if (initialPosition == 0 || streamTypeProvider.getStreamType() == PlaybackType.LIVE) {
                0
            } else {
                applyAdOffset(initialPosition)
            }
        if (adjustedPosition != 0) {
            adsManager?.setResumePosition(adjustedPosition)
        }
        val positionType =
            if (streamTypeProvider.getStreamType() == PlaybackType.LIVE) {
                PositionType.LiveEdge
            } else if (adjustedPosition <= 0) {
                PositionType.Start
            } else {
                PositionType.Position(adjustedPosition)
            }
        session.prepare(
            mediaParameters.copy(initialPosition = positionType, mute = isDucked(), autoPlay = autoPlayEnabled),
        )
        return observeStatus()
            .filter { isReady(it) }
            .takeUntil(events)
            .firstOrError()
            .doOnSuccess { status -> onPrepared(initialPosition, status) }
            .onErrorResumeNext { err ->
                val mapped = errorSubject.value ?: ErrorMapper.fromThrowable(err)
                Single.error<PlaybackState3>(mapped)
            }
            .map<MediaPlayer2> { this }
    }

    override fun scrubTo(position: Int) {
        logMessage("scrubTo $position")
        // Scrubbing needs the ALL layout mode and no ad playing; otherwise the call is silently
        // ignored.
        if (hasFullMode() && adsManager?.isPlayingAd() != true) {
            session.scrub(applyAdOffset(position), true)
        }
    }

    override fun seekTo(position: Int) {
        logMessage("seekTo $position")
        seekRequests.onNext(position)
    }

    override fun seekAsync(position: Int): Completable {
        // When seeking is not allowed the Completable completes at once without seeking. Otherwise
        // the seek is debounced like seekTo, and the returned Completable settles in
        // onSeekFinished.
        return if (hasFullMode() && adsManager?.isPlayingAd() != true) {
            Completable.create { emitter -> emitSeek(position, emitter) }
        } else {
            Completable.complete()
        }
    }

    override fun start() {
        logMessage("start")
        playRequested = true
        startPlayback(false)
    }

    override fun restart() {
        // seekTo is debounced, so the jump to 0 reaches the session about 500 ms after
        // startPlayback has already run.
        seekTo(0)
        playRequested = true
        startPlayback(true)
    }

    override fun setSessionActiveForAnalytics(active: Boolean) {
        session.setSessionActiveForAnalytics(active)
        for (listener in listeners) { listener.setSessionActiveForAnalytics(active) }
    }

    override fun isCaptionsActive() = captionsHandler?.isActive() == true
    override fun setCaptionsEnabled(enabled: Boolean) {
        captionsHandler?.setEnabled(enabled)
        for (listener in listeners) { listener.onCaptionsEnabledChanged(enabled) }
    }

    override fun notifyBuffering(position: Int) {
        for (listener in listeners) { listener.onBuffering(position) }
    }

    override fun getMediaListeners(): List<TrackListener> {
        // Only listeners that also implement TrackListener are returned.
        return listeners.filterIsInstance<TrackListener>()
    }

    override fun getDuration(): Int {
        val duration = session.dataSource.timeline.duration
        // A missing timeline duration becomes -1 before adsManager adjusts it.
        return applyAdDuration(duration?.toInt() ?: -1)
    }
    override fun getPlaybackStatus() = playbackStatus

    /**
     * In non-live autoplay every state except READY is reported as PLAYING, so the looping restart
     * never surfaces as ENDED or as a pause.
     */
    private fun resolveStatus(status: PlaybackState3): PlaybackState3 =
        if (!isLive && autoPlayEnabled && status != PlaybackState3.READY) PlaybackState3.PLAYING else status

    private fun isReady(status: PlaybackState3) = status == PlaybackState3.READY

    private fun toPlayerOnComplete(
        event: PlaybackSessionEvent.PlaybackSessionStateChangedEvent,
    ): MediaPlayer2 = this

    /**
     * A Complete state counts as completion for live streams, or for VOD when autoplay is off.
     */
    private fun isComplete(event: PlaybackSessionEvent.PlaybackSessionStateChangedEvent) =
        event.newState == PlaybackSessionState.Complete && (isLive || !autoPlayEnabled)

    private fun mapStateChange(event: PlaybackSessionEvent.PlaybackSessionStateChangedEvent): PlaybackState3 =
        when (event.newState) {
            PlaybackSessionState.Created -> PlaybackState3.UNKNOWN
            // Starting, Rebuffering and Preparing all report as BUFFERING, so callers cannot tell
            // them apart through observeStatus.
            PlaybackSessionState.Starting, PlaybackSessionState.Rebuffering,
            PlaybackSessionState.Preparing,
            -> PlaybackState3.BUFFERING
            PlaybackSessionState.Prepared -> PlaybackState3.READY
            PlaybackSessionState.Playing -> PlaybackState3.PLAYING
            PlaybackSessionState.Seeking -> PlaybackState3.SEEKING
            PlaybackSessionState.Paused -> PlaybackState3.PAUSED
            PlaybackSessionState.Complete -> completeStatus()
            PlaybackSessionState.Error -> errorStatus()
            PlaybackSessionState.Released -> PlaybackState3.RELEASED
        }

    fun completeStatus(): PlaybackState3 {
        if (!isLive && autoPlayEnabled) {
            return PlaybackState3.PLAYING
        }
        return PlaybackState3.ENDED
    }

    /**
     * An error after the content has ended keeps ENDED, so a late error cannot turn a finished
     * playback into FAILED.
     */
    fun errorStatus(): PlaybackState3 {
        val current = getPlaybackStatus()
        if (current != PlaybackState3.ENDED) {
            return PlaybackState3.FAILED
        }
        return PlaybackState3.ENDED
    }

    private fun onSessionEvent(event: PlaybackSessionEvent) {
        // Timeline and break progress events are left out of the log because they arrive
        // continuously.
        val isTimelineProgress = event is PlaybackSessionEvent.TimelineProgressEvent
        if (!isTimelineProgress && event !is PlaybackSessionEvent.BreakProgressEvent) {
            logMessage("PlaybackSession event $event")
        }
        // Published before the type-specific handler runs. On an error state, observeStatus
        // therefore maps the state while playbackStatus is not yet FAILED, and onStateChanged sets
        // FAILED afterwards.
        rawEvents.onNext(event)
        when (event) {
            is PlaybackSessionEvent.PlaybackSessionStateChangedEvent -> onStateChanged(event)
            is PlaybackSessionEvent.ProgramEvent -> handleSessionProgramEvent(event)
            is PlaybackSessionEvent.CueEvent -> onCueEvent(event)
            is PlaybackSessionEvent.NielsenId3FrameEvent -> onNielsenId3Frame(event)
            is PlaybackSessionEvent.VideoSizeEvent -> onVideoSize(event)
            is PlaybackSessionEvent.TimelineProgressEvent -> {
                updatePlayhead(event.timeline.playheadPosition)
                onTimelineProgress(event)
            }
            else -> {}
        }
    }

    fun onStateChanged(event: PlaybackSessionEvent.PlaybackSessionStateChangedEvent) {
        val error = event.error
        // An error is ignored once playback has ENDED. Otherwise the status becomes FAILED here,
        // the only place that stores FAILED, because onPlaybackStatus skips FAILED values.
        if (error != null && getPlaybackStatus() != PlaybackState3.ENDED) {
            playbackStatus = PlaybackState3.FAILED
            val message = "Error from DMP: ${event.error ?: "No message error"}"
            errorSubject.onNext(
                ErrorMapper.create(message, error.exception, error.code.toString(), error.category, error.cause),
            )
        }
        when (event.newState) {
            PlaybackSessionState.Rebuffering, PlaybackSessionState.Preparing -> onStallingStarted()
            PlaybackSessionState.Playing -> onStallingEnded()
            else -> {}
        }
    }

    fun handleSessionProgramEvent(event: PlaybackSessionEvent.ProgramEvent) {
        if (event is PlaybackSessionEvent.ProgramAuthorizeEvent) {
            // authorizationProvider is invoked for fresh authorization each time the session asks
            // for it; every program event is then forwarded to programDataSource.
            session.updateAuthorization(authorizationProvider())
        }
        programDataSource?.onProgramEvent(event)
    }

    fun onCueEvent(event: PlaybackSessionEvent.CueEvent) {
        // Cue handling is posted to the main thread because it updates the SubtitleView.
        MainThreadExecutor.execute { showCues(event) }
    }

    private fun showCues(event: PlaybackSessionEvent.CueEvent) {
        val handler = getCaptionsHandler()
        // With no captions handler, or with captions off, an empty list is pushed, which clears
        // any cues still on screen.
        if (handler != null && handler.isEnabled()) {
            cuesSubject.onNext(event.cueGroup.cues)
            subtitleView?.setCues(event.cueGroup.cues)
        } else {
            cuesSubject.onNext(emptyList())
            subtitleView?.setCues(emptyList())
        }
    }

    fun onNielsenId3Frame(event: PlaybackSessionEvent.NielsenId3FrameEvent) {
        val watermark = event.frame.watermark
        if (watermark.isBlank()) {
            logMessage("Skipped Nielsen ID3 tag: empty watermark")
            return
        }
        // The owner is the text before the first slash, or "unknown" when the watermark has none;
        // a watermark "abc/def" gives the owner "abc". Listeners receive the whole watermark as
        // UTF-8 bytes.
        val owner = watermark.substringBefore("/", "unknown")
        val bytes = watermark.toByteArray(Charsets.UTF_8)
        logMessage("Received Nielsen ID3 tag. Owner: $owner, Length: ${bytes.size}")
        for (listener in listeners) { listener.onNielsenId3Tag(owner to bytes) }
    }

    fun onVideoSize(event: PlaybackSessionEvent.VideoSizeEvent) {
        videoSizeChanges.onNext(event.width to event.height)
        // Only the first size after prepare or release is reported as onFirstVideoSize, and every
        // later one as onVideoSizeChanged; observers of videoSizeChanges get every size.
        if (!videoSizeReported) {
            for (listener in listeners) { listener.onFirstVideoSize(event.width, event.height) }
            videoSizeReported = true
            return
        }
        for (listener in listeners) { listener.onVideoSizeChanged(event.width, event.height) }
    }

    fun onTimelineProgress(event: PlaybackSessionEvent.TimelineProgressEvent) {
        if (autoPlayEnabled) {
            // Progress is the fraction of the duration played. With a duration of 100000 ms, a
            // playhead at 98600 gives 0.986, which triggers a restart. getDuration can return -1,
            // which makes progress negative and only resets endReached.
            val progress = event.timeline.playheadPosition.toDouble() / getDuration()
            if (progress <= 0.05) {
                endReached = false
                return
            }
            // endReached lets the restart fire once per loop. It is cleared only after the
            // playhead returns to 5% or less of the duration.
            if (!endReached && progress >= 0.985) {
                restartFromStart()
            }
        }
    }

    fun restartFromStart() {
        endReached = true
        if (isLive) {
            restart()
            return
        }
        // VOD loops by pausing, seeking to 0 (applied after the seek debounce) and starting again.
        // The pause is skipped while an ad that disallows pausing is playing.
        pause()
        seekTo(0)
        start()
    }

    fun onStallingStarted() {
        stalling = true
        stallingChanges.onNext(StallingState.STARTED)
    }

    fun onStallingEnded() {
        // ENDED is sent only after a matching STARTED, so a Playing state without earlier
        // rebuffering emits nothing.
        if (stalling) {
            stallingChanges.onNext(StallingState.ENDED)
        }
        stalling = false
    }

    private fun handleProgramEvent(data: ProgramChangeMetadataUpdate) {
        for (listener in listeners) { listener.onProgramData(data.program, data.metadata, false) }
        logMessage("Successful checkProgramData request: ${data.program}")
        // Program changes also update the Conviva asset name through updateTelemetry.
        updateTelemetry(mapOf("Conviva.assetName" to MetadataMapper.assetNameOf(data.program)))
    }

    private fun onPrepared(initialPosition: Int, status: PlaybackState3) {
        // Listeners get the requested position for VOD and 0 for live.
        val pos = if (getStreamTypeProvider().getStreamType() != PlaybackType.LIVE) initialPosition else 0
        for (listener in listeners) { listener.onPrepared(pos) }
        subscribeStreams()
        subscribeAdEvents()
        getTelemetry().attach(this)
    }

    fun notifyStartedState(started: Boolean) {
        for (listener in listeners) { listener.onPlayingChanged(started) }
    }

    /**
     * True when there is no ads manager, no ad is playing, or the playing ad allows pausing.
     */
    fun hasNoPendingAds(): Boolean = adsManager == null || !adsManager.isPlayingAd() || adsManager.isPauseAllowed()

    private fun onAdError(e: Exception) { notifyAdError(e) }

    private fun notifyAdError(e: Exception) {
        for (listener in listeners) { listener.onAdError(e, null) }
    }

    private fun emitSeek(position: Int, emitter: CompletableEmitter) {
        // A newer seekAsync fails the earlier Completable before taking its place, so at most one
        // seek emitter is ever pending.
        seekEmitter?.onError(Throwable("Seek overridden by a newer one"))
        seekEmitter = emitter
        pendingSeekPosition = position
        seekTargets.onNext(position)
    }

    /**
     * Called with the debounced target. The seek runs first, then the pending Completable
     * completes if the target matches the latest requested one and fails otherwise. Both fields
     * are then reset.
     */
    private fun onSeekFinished(progress: Int) {
        performSeek(progress)
        val livePosition = pendingSeekPosition
        val emitter = seekEmitter
        when {
            progress == livePosition -> emitter?.onComplete()
            emitter != null -> emitter.onError(Throwable("Seek was overridden"))
        }
        seekEmitter = null
        pendingSeekPosition = -1
    }

    private fun publishError(error: Throwable) {
        errorSubject.onNext(ErrorMapper.fromThrowable(error))
    }

    private fun onErrorFilter(error: MediaException) {
        val isFatal = error.severity == ErrorSeverity.FAILURE
        for (listener in listeners) {
            listener.onError(error, error.reason.title, error.message ?: "", error.instrumentationCode, isFatal)
        }
        // A FAILURE error also stops playback, which abandons audio focus and releases the
        // session.
        if (error.severity == ErrorSeverity.FAILURE) {
            stop()
        }
    }

    private fun onStatusError(error: Throwable) {
        logMessage("Error reading playback status", error)
    }

    private fun onPlaybackStatus(status: PlaybackState3) {
        // ENDED is sticky here: once set, later statuses do not overwrite it. FAILED is never
        // stored by this path.
        if (getPlaybackStatus() != PlaybackState3.ENDED && status != PlaybackState3.FAILED) {
            playbackStatus = status
        }
        // A READY status with a pending start request begins playback, so start() called before
        // preparation finishes takes effect once the session is ready.
        if (status == PlaybackState3.READY && playRequested) {
            startPlayback(false)
        }
    }

    /**
     * Errors on these helper subscriptions are logged with the description instead of reaching the
     * default Rx error handler.
     */
    private fun <T : Any> Observable<T>.subscribeWithLogging(onNext: (T) -> Unit, description: String): Disposable =
        subscribe({ onNext(it) }, { logMessage("Error on $description", it) })

    private fun subscribeStreams() {
        val positionUpdates =
            observePlayhead(
                PLAYHEAD_POLL_INTERVAL,
                TimeUnit.MILLISECONDS,
            ).subscribeWithLogging({ notifyPosition(it) }, "position update")
        val stallingUpdates =
            observeStalling().subscribeWithLogging(
                { notifyStalling(
                    it,
                ) },
                "stalling update",
            )
        val completionUpdates =
            observeContentCompletion().subscribeWithLogging(
                { onContentCompletion(
                    it,
                ) },
                "content completion",
            )
        val qualityUpdates =
            observeEvents()
                .subscribeWithLogging(
                    { handleQualityUpdate(
                        it,
                    ) },
                    "stream quality update",
                )
        // All four subscriptions join disposables, so release ends them.
        disposables.addAll(positionUpdates, stallingUpdates, completionUpdates, qualityUpdates)
    }

    private fun subscribeAdEvents() {
        val ads = getAdsManager()
        if (ads != null) {
            val breakStarted = ads.observeAdBreakStarted().subscribeWithLogging({ onAdBreakStarted(it) }, "ad break started")
            val breakCompleted = ads.observeAdBreakCompleted().subscribeWithLogging({ onAdBreakCompleted(it) }, "ad break completed")
            val adStarted = ads.observeAdStarted().subscribeWithLogging({ onAdStarted(it) }, "ad started")
            val adCompleted = ads.observeAdCompleted().subscribeWithLogging({ onAdCompleted(it) }, "ad completed")
            // Repeated progress pairs are dropped, and listeners receive only the second value.
            val adProgress = ads.observeAdProgress().distinctUntilChanged().subscribeWithLogging({ onAdProgress(it) }, "ad progress")
            disposables.addAll(breakStarted, breakCompleted, adStarted, adCompleted, adProgress)
        }
    }

    private fun onAdBreakStarted(adBreak: AdBreak) {
        for (listener in listeners) { listener.onAdBreakStarted(getPositionIn(), MetadataMapper.adBreakOf(adBreak)) }
    }

    private fun onAdBreakCompleted(adBreak: AdBreak) {
        for (listener in listeners) { listener.onAdBreakCompleted(getPositionIn(), MetadataMapper.adBreakOf(adBreak)) }
    }

    private fun onAdStarted(ad: AdInfo) {
        for (listener in listeners) { listener.onAdStarted(MetadataMapper.adOf(ad)) }
    }

    private fun onAdCompleted(ad: AdInfo) {
        for (listener in listeners) { listener.onAdCompleted(MetadataMapper.adOf(ad)) }
    }

    private fun onAdProgress(progress: Pair<*, Int>) {
        val value = progress.second
        for (listener in listeners) { listener.onAdProgress(value) }
    }

    private fun onContentCompletion(player: MediaPlayer2) {
        for (listener in listeners) { listener.onContentCompleted(getPositionIn()) }
    }

    private fun handleQualityUpdate(status: StreamQuality) {
        notifyStreamQuality(listeners, status)
    }

    private fun notifyStreamQuality(targets: List<PlaybackListener>, quality: StreamQuality) {
        for (listener in targets) {
            listener.onStreamQualityChanged(
                quality.bitrate,
                quality.resolution,
                quality.frameRate,
                quality.codec,
                quality.dynamicRange,
            )
        }
    }

    private fun notifyStalling(state: StallingState) {
        for (listener in listeners) {
            // The current position is sent both as the event position and inside StallPosition;
            // the other two StallPosition fields are always zero.
            listener.onStallingChanged(
                getPositionIn(),
                StallingEventMapper.map(state),
                StallPosition(getPositionIn(), 0L, 0),
            )
        }
    }

    private fun notifyPosition(value: Int) {
        for (listener in listeners) { listener.onPositionUpdate(value) }
    }

    private fun startPlayback(isRestart: Boolean) {
        // Every start path stops here unless start or restart set playRequested.
        if (!playRequested) {
            logMessage("startPlayback: Not starting because playWhenReady is false")
            return
        }

        // Focus is requested in AUDIO_FOCUS_ALWAYS mode, or in AUDIO_FOCUS_ONLY_WHEN_NOT_MUTED
        // mode while unmuted. A refused request publishes an error and stops before the session or
        // ads are started.
        if ((hasAudioFocusOnlyWhenUnmuted() && !isDucked() || getAudioFocusMode() == AudioFocusMode.AUDIO_FOCUS_ALWAYS) &&
            !audioFocusController.requestFocus(contentId)
        ) {
            requestAudioFocusFailed()
            return
        }

        adsManager?.start()

        val sessionState = session.getSessionState()
        when (sessionState) {
            PlaybackSessionState.Prepared -> {
                session.start(
                    mediaParameters.copy(
                        mute = isDucked(),
                        autoPlay = autoPlayEnabled,
                    ),
                )
            }
            PlaybackSessionState.Paused -> {
                // A live stream paused for more than 500 ms jumps back to the live edge instead of
                // resuming from the stale position.
                if (streamTypeProvider.getStreamType() == PlaybackType.LIVE &&
                    SystemClock.uptimeMillis() - lastPauseUptime > 500L
                ) {
                    session.seek(0L, SeekCause.GoToLive, true)
                } else {
                    session.resume()
                }
            }
            PlaybackSessionState.Playing -> {
                // Covers a session still Playing while the status says PAUSED, such as right after
                // the Prepared branch of pause.
                if (getPlaybackStatus() == PlaybackState3.PAUSED) {
                    logMessage("startPlayback: Session state is Playing, but playback status status PAUSED - calling resume.")
                    session.resume()
                }
            }
            else -> {
                logMessage("startPlayback: Session state is $sessionState, no explicit start/resume action needed.")
            }
        }
        // Listeners hear of the start in every branch, including states where no session call was
        // made.
        for (listener in listeners) {
            listener.onPlaybackStarted(getPositionIn(), isRestart, adsManager?.isPlayingAd() == true)
        }
        notifyStartedState(true)
    }

    private fun hasFullMode() = mode == LayoutMode2.ALL

    // Maps a content position to the stream position including ad breaks
    private fun applyAdOffset(position: Int): Int = adsManager?.toStreamPosition(position) ?: position

    /**
     * adsManager adjusts the duration for ad breaks; without one the value passes through,
     * including -1.
     */
    private fun applyAdDuration(duration: Int): Int = adsManager?.adjustDuration(duration) ?: duration

    fun performSeek(position: Int) {
        // The same layout and ad guards as scrubTo. The content position is converted to a stream
        // position before the session seeks with cause Scrub.
        if (hasFullMode() && adsManager?.isPlayingAd() != true) {
            logMessage("performSeekTo: $position wasPlayingBeforeSeek: $wasPlayingBeforeSeek")
            session.seek(
                applyAdOffset(position).toLong(),
                SeekCause.Scrub,
                wasPlayingBeforeSeek,
            )
            if (wasPlayingBeforeSeek) {
                for (listener in listeners) {
                    listener.onPlaybackStarted(getPositionIn(), false, adsManager?.isPlayingAd() == true)
                }
            }
        }
    }

    private fun logMessage(message: String, error: Throwable? = null) {}

    private fun requestAudioFocusFailed() {
        errorSubject.onNext(ErrorMapper.media("Unable to acquire audio focus", code = "10000"))
    }

    private fun hasAudioFocusOnlyWhenUnmuted() =
        getAudioFocusMode() == AudioFocusMode.AUDIO_FOCUS_ONLY_WHEN_NOT_MUTED

    private fun applyVolume(left: Float, right: Float, ignoreFocus: Boolean = false) {
        // A channel counts as silent at 0 or below, and both channels must agree. Mixed levels
        // such as (0.5, 0) are neither audible nor muted, so the volume is applied but the muted
        // state stays the same. Only the left level reaches the session.
        val isAudible = left > 0f && right > 0f
        val isMuted = left <= 0f && right <= 0f
        if (!shouldPauseForAudio(isAudible, isMuted, ignoreFocus)) {
            return
        }

        session.audioControl.setVolume(left)
        updateDucking(isAudible, isMuted)
        volumeChanges.onNext(left to right)
    }

    private fun shouldPauseForAudio(isAudible: Boolean, isMuted: Boolean, ignoreFocus: Boolean): Boolean {
        // Unmuting while muted in AUDIO_FOCUS_ONLY_WHEN_NOT_MUTED mode must first win focus, or
        // the volume change is rejected. Muting in that mode gives focus up unless ignoreFocus is
        // set.
        val hasFocusOnlyWhenUnmuted = isMuted && !isDucked() && hasAudioFocusOnlyWhenUnmuted()
        if (isAudible && isDucked() && hasAudioFocusOnlyWhenUnmuted() && !audioFocusController.requestFocus(contentId)) {
            requestAudioFocusFailed()
            return false
        }

        if (hasFocusOnlyWhenUnmuted && !ignoreFocus) {
            audioFocusController.abandonFocus(contentId)
        }
        return true
    }

    private fun updateDucking(isAudible: Boolean, isMuted: Boolean) {
        when {
            // Listeners hear of a mute change only on a real transition between audible and muted.
            isAudible && isDucked() -> {
                ducked = false
                for (listener in listeners) { listener.onMuteChanged(isDucked()) }
            }
            isMuted && !isDucked() -> {
                ducked = true
                for (listener in listeners) { listener.onMuteChanged(isDucked()) }
            }
        }
    }

    private fun subscribeAudioFocus() {
        val disposable =
            audioFocusController.observeFocusChanges().subscribe(
                { change -> handleAudioFocusChange(change) },
                { err -> publishError(err) },
            )
        disposables.add(disposable)
    }

    private fun handleAudioFocusChange(change: AudioFocusChange) {
        when (change) {
            AudioFocusChange.AUDIO_FOCUS_GAIN -> resolveAudioFocusGain()
            AudioFocusChange.AUDIO_FOCUS_LOSS -> handleAudioFocusLoss(false)
            AudioFocusChange.AUDIO_FOCUS_LOSS_TRANSIENT -> handleAudioFocusLoss(true)
            AudioFocusChange.AUDIO_FOCUS_LOSS_TRANSIENT_CAN_DUCK -> duckAudio()
        }
    }

    private fun resolveAudioFocusGain() {
        // A lowered volume is restored to full on both channels. A focus-driven pause restarts
        // only if playRequested is still true. Either way the recorded owner is cleared.
        if (focusOwner == AudioFocusState.AUDIO) {
            setVolumeLevels(1f, 1f)
        } else if (focusOwner == AudioFocusState.VIDEO && playRequested) {
            start()
        }
        focusOwner = AudioFocusState.NONE
    }

    private fun handleAudioFocusLoss(isTransient: Boolean) {
        when {
            // In AUDIO_FOCUS_ONLY_WHEN_NOT_MUTED mode an unmuted player is muted instead of
            // paused. ignoreFocus keeps applyVolume from abandoning focus itself; a permanent loss
            // abandons it below.
            hasAudioFocusOnlyWhenUnmuted() && !isDucked() -> {
                focusOwner = AudioFocusState.AUDIO
                applyVolume(0f, 0f, true)
            }
            // In the other modes only a session that is actually Playing is paused and marked for
            // restart on gain.
            !hasAudioFocusOnlyWhenUnmuted() && session.getSessionState() == PlaybackSessionState.Playing -> {
                focusOwner = AudioFocusState.VIDEO
                pause()
            }
        }

        // A transient loss keeps the focus request so the gain can arrive later; a permanent loss
        // gives focus up and reports playback as not started.
        if (!isTransient) {
            audioFocusController.abandonFocus(contentId)
            notifyStartedState(false)
        }
    }

    private fun duckAudio() {
        // A muted player stays muted; ducking to 0.2 would count as audible and unmute it.
        if (isDucked()) {
            return
        }

        focusOwner = AudioFocusState.AUDIO
        // Both channels at 0.2 count as audible, so the muted state is not changed.
        setVolumeLevels(DUCKING_VOLUME, DUCKING_VOLUME)
    }

    fun applySubtitleStyle() {
        subtitleView?.apply {
            // Applies the system caption style and text size. When captions are off, any cues
            // already shown are cleared.
            setUserDefaultStyle()
            setUserDefaultTextSize()
            val handler = getCaptionsHandler()
            if (handler != null && !handler.isEnabled()) {
                setCues(null)
            }
        }
    }

    fun releaseSession() {
        // The release runs on mainScheduler. A failure is only logged, and the subscription is
        // kept in disposables.
        disposables.add(
            Completable.fromAction { session.release(ReleaseCause.Player) }
                .subscribeOn(mainScheduler)
                .subscribe({}, { err -> onReleaseError(err) }),
        )
    }

    private fun onReleaseError(err: Throwable) {
        logMessage("Error releasing playback session", err)
    }

    fun attachCaptioning(context: Context) {
        // The listener is taken off the previous manager before a new one is added, so reattaching
        // does not leave two listeners registered.
        captioningListener?.let { captioningManager?.removeCaptioningChangeListener(it) }

        val manager = context.getSystemService(Context.CAPTIONING_SERVICE) as? CaptioningManager ?: return
        captioningManager = manager

        val listener = object : CaptioningManager.CaptioningChangeListener() {
            override fun onEnabledChanged(enabled: Boolean) {
                getCaptionsHandler()?.let { handler ->
                    if (handler.isEnabled() != enabled) {
                        handler.setEnabled(enabled)
                    }
                }
            }

            override fun onFontScaleChanged(fontScale: Float) {
                subtitleView?.setUserDefaultTextSize()
            }

            override fun onUserStyleChanged(userStyle: CaptioningManager.CaptionStyle) {
                subtitleView?.setUserDefaultStyle()
            }
        }
        captioningListener = listener
        manager.addCaptioningChangeListener(listener)
    }

    companion object {
        /**
         * Interval in ms for the playhead polling that subscribeStreams starts after prepare.
         */
        private const val PLAYHEAD_POLL_INTERVAL = 1000L
        private const val DUCKING_VOLUME = 0.2f
        /**
         * Quiet period in ms used by both the seekTo and the seekAsync debounces.
         */
        private const val SEEK_DEBOUNCE_MS = 500L
    }
}
