/*
 * Wraps a core player and an optional ads manager behind MediaPlayer2 and passes player, ad and
 * audio-focus events on to every PlaybackListener. The init block shares the core player's
 * streams, merges render-start errors, internal errors and listener event streams into one error
 * stream, and subscribes to configuration, state, error, ad-error and focus streams. A successful
 * loadAt calls onPlayerReady, which subscribes the position, stalling, completion, quality and ad
 * streams. Positions pass through the ads manager in both directions, and start, pause and volume
 * changes request, release or react to audio focus through pendingFocusAction. release disposes
 * every subscription.
 */
package unnamed

import android.os.SystemClock
import android.view.SurfaceHolder
import android.view.View
import com.evtetec.media.common.error.MediaException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function5
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class AdsMediaPlayer(
    playbackMetadata: PlaybackMetadata,
    private val corePlayer: PlayerApi,
    private val listeners: List<PlaybackListener>,
    override val adsManager: MediaController?,
    private val sessionHelper: CaptionsHandler?,
    configSource: ConfigSource?,
    private val streamInfo: PlaybackState5,
    private var audioFocusMode: AudioFocusMode,
    private val audioFocusManager: AudioFocusManager2,
    private val focusTag: String,
    override val lifecycle: Lifecycle2
) : MediaPlayer2 {

    /**
     * Read only by isAdsEnabled; seekTo and seekAsync do nothing unless this equals
     * LayoutMode2.ALL.
     */
    private val adsMode: LayoutMode2 = playbackMetadata.layoutMode
    private val disposables = CompositeDisposable()
    /**
     * Records what a focus loss or duck undid, so handleAudioGain can reverse it: AUDIO restores
     * full volume and VIDEO restarts playback. It returns to NONE after every gain.
     */
    private var pendingFocusAction = PendingFocusAction.NONE
    /**
     * updateFocusState sets this true when both channels are set to zero or below, and false when
     * both go above zero. A mixed volume such as (0f, 1f) leaves it unchanged.
     */
    private var focusPaused = false
    /**
     * release completes this subject, which ends the stream built by observeStateChanges through
     * takeUntil.
     */
    private val stopSignal = PublishSubject.create<Unit>()
    /**
     * Starts at -1, so a live stream started before any pause sees a gap well over 500 ms (for
     * example 10000 - (-1) = 10001) and seeks to its default position.
     */
    private var lastPauseTime = -1L
    /**
     * Collects internal failures: denied focus, config and program data errors, and focus stream
     * errors. They reach subscribers only through mergedEvents.
     */
    private val errorSubject = PublishSubject.create<MediaException>()
    /**
     * The streams below are shared, so the several subscribers to each one use a single upstream
     * subscription.
     */
    private val mergedEvents: Observable<MediaException>
    private val durationStream: Observable<Long>
    private val stallStream: Observable<MediaEvent3>
    private val contentStream: Observable<PlayerApi>
    private val programDataSubject = PublishSubject.create<String>()
    /**
     * Emits each volume pair that is actually applied. A pair rejected by checkFocusRequest is not
     * emitted.
     */
    private val volumeSubject = PublishSubject.create<Pair<Float, Float>>()

    private var playbackState: PlaybackState3

    init {
        // Error sources are the render-start stream, errorSubject and every listener whose
        // eventStream is not null. All filterErrors callers share this merge.
        mergedEvents = Observable.merge(
            listOf(
                corePlayer.observeRenderStart(),
                errorSubject.hide()
            ) + listeners.mapNotNull { it.eventStream }
        ).share()

        durationStream = corePlayer.observeSeeks().share()
        stallStream = corePlayer.observeTime().share()
        contentStream = corePlayer.observePlayback().share()

        corePlayer.setListener(playbackMetadata.playerListener)

        adsManager?.initialize()

        // Configuration is fetched on the io scheduler. Results go to handleProgramData, and
        // errors are published as MediaExceptions on errorSubject.
        if (configSource != null) {
            disposables.add(
                configSource.getConfig()
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe(
                        { handleProgramData(it) },
                        { publishStreamError(it) }
                    )
            )
        }

        // Keeps playbackState in step with observeStateChanges. Errors from that stream go to
        // logStatusError.
        disposables.add(
            observeStateChanges().subscribe(
                { setPlaybackState(it) },
                { logStatusError(it) }
            )
        )

        // Errors that pass the WARNING severity filter go to the listeners, and FAILURE errors
        // also stop the player.
        disposables.add(subscribeLogged(filterErrors(ErrorSeverity.WARNING), { notifyPlaybackError(it) }, "error observable"))

        // Ad errors go to every listener's onError with a null second argument.
        adsManager?.let { ads ->
            disposables.add(subscribeLogged(ads.observeAdErrors(), { notifyAdError(it) }, "ad error observable"))
        }

        subscribeFocusEvents()

        playbackState = PlaybackState3.UNKNOWN
    }

    /**
     * Returns false when there is no helper.
     */
    override fun isPrepared(): Boolean = getHelper()?.isEnabled() == true

    fun getAudioFocusMode(): AudioFocusMode = audioFocusMode

    override fun setAudioFocusMode(mode: AudioFocusMode) {
        audioFocusMode = mode
    }

    override fun observeNever(): Observable<Any> = Observable.never<Any>()

    override fun attachSurface(holder: SurfaceHolder) {
        corePlayer.setSurface(holder)
    }

    override fun setOptions(options: Map<Any, Any>) {
    }

    override fun isPlaying(): Boolean = corePlayer.isPlaying()

    /**
     * seekTo(0) is skipped under the same guards as any seek, but start still runs with restart
     * set to true for the listeners.
     */
    override fun restart() {
        seekTo(0)
        startInternal(restart = true)
    }

    override fun setScalingEnabled(enabled: Boolean) {
        corePlayer.setLooping(enabled)
    }

    override fun getEvents(): Observable<PlayerApi> = corePlayer.observeEnded()

    override fun attachView(view: View) {
        corePlayer.attachView(view)
    }

    /**
     * Raw player time is mapped through adjustPosition when an ads manager exists and returned
     * unchanged otherwise. duration uses the same mapping.
     */
    override fun getPositionIn(unit: TimeUnit): Int = applyAdsOffset(corePlayer.getPositionIn(unit))

    override fun notifyBufferProgress(progress: Int) {
        listeners.forEach { it.onPause(progress) }
    }

    /**
     * Seeks are dropped unless the layout mode is ALL and no ad is active. The target is mapped
     * through getPositionOffset before it reaches the core player.
     */
    override fun seekTo(position: Int) {
        if (!isAdsEnabled()) return
        if (adsManager?.isActive() == true) return
        corePlayer.seekToIndex(adjustForAds(position))
    }

    override fun getPlaybackState(): PlaybackState3 = playbackState

    /**
     * True with no ads manager, with no active ad, or when the active ad allows pausing. pause
     * does nothing while this is false.
     */
    fun canPlay(): Boolean {
        val ads = adsManager
        return ads == null || !ads.isActive() || ads.isPauseAllowed()
    }

    fun isAdsEnabled(): Boolean = adsMode == LayoutMode2.ALL

    override val duration: Int
        get() = applyAdsOffset(corePlayer.getDuration())

    /**
     * Polls the position once per period. distinctUntilChanged keeps a paused player from emitting
     * the same value over and over.
     */
    override fun observeTimeUpdate(period: Long, unit: TimeUnit): Observable<Int> =
        Observable
            .interval(period, unit)
            .map { currentPosition() }
            .distinctUntilChanged()

    override fun isPausedByFocus(): Boolean = focusPaused

    override fun setMuted(muted: Boolean) {
        getHelper()?.setEnabled(muted)
        listeners.forEach { it.onFlagChanged(muted) }
    }

    override fun onPositionChanged(position: Int, isLive: Boolean) {
        listeners.forEach { it.onErrorCode(position) }
    }

    override fun getHelper(): CaptionsHandler? = sessionHelper

    override fun seekIfAllowed(position: Int) {
        seekTo(position)
    }

    override fun start() {
        startInternal(restart = false)
    }

    /**
     * The pause time recorded here drives the live-stream 500 ms check in startInternal. A refused
     * pause leaves the previous time in place.
     */
    override fun pause() {
        if (canPlay()) {
            lastPauseTime = SystemClock.uptimeMillis()
            corePlayer.pause()
            listeners.forEach { it.onResume(currentPosition()) }
        }
    }

    /**
     * Audio focus is released before the core player stops. Listeners receive the position read
     * after the stop.
     */
    override fun stop() {
        audioFocusManager.releaseFocus(focusTag)
        corePlayer.stop()
        listeners.forEach { it.onBufferChanged(currentPosition()) }
    }

    /**
     * Listeners receive the position before the core player is released. Disposing the composite
     * last ends every subscription, including those added by onPlayerReady.
     */
    override fun release() {
        audioFocusManager.releaseFocus(focusTag)
        listeners.forEach { it.onSkip(currentPosition()) }
        adsManager?.release()
        lifecycle.release()
        getHelper()?.release()
        corePlayer.release()
        stopSignal.onComplete()
        disposables.dispose()
    }

    override fun setVolume(left: Float, right: Float) {
        applyVolume(left, right)
    }

    override fun setRepeat(repeat: Boolean) {
        corePlayer.setMuted(repeat)
    }

    override fun observeVolume(): Observable<Pair<Float, Float>> = volumeSubject.hide()

    fun observeStalling(): Observable<MediaEvent3> = stallStream

    /**
     * Live streams always load at 0, and other streams load at the ads-mapped position. For
     * example, a VOD loadAt(30000) loads getPositionOffset(30000), while listeners are told 30000.
     * The ads manager hears of the position only when the mapped value is not 0.
     */
    override fun loadAt(position: Int): Single<MediaPlayer2> {
        val helper = getHelper()
        helper?.initialize()

        val adjusted = if (position != 0 && getStreamInfo().type != PlaybackType.LIVE) {
            adjustForAds(position)
        } else {
            0
        }

        if (adjusted != 0) {
            adsManager?.onStateChanged(adjusted)
        }

        listeners.forEach { it.onCode(if (getStreamInfo().type != PlaybackType.LIVE) position else 0) }

        // On success onPlayerReady subscribes the stream and ad events. Failures are rewrapped by
        // PlayerErrors.fromThrowable.
        return corePlayer.loadSegment(adjusted)
            .doOnSuccess { onPlayerReady(it) }
            .onErrorResumeNext { Single.error<PlayerApi>(PlayerErrors.fromThrowable(it)) }
            .map<MediaPlayer2> { this }
    }

    /**
     * Uses the same guards as seekTo, but reports a skipped seek as an immediately completed
     * Completable.
     */
    override fun seekAsync(position: Int): Completable {
        if (!isAdsEnabled()) {
            return Completable.complete()
        }

        val manager = adsManager
        if (manager?.isActive() == true) {
            return Completable.complete()
        }

        val seekTarget = adjustForAds(position)

        // The ads manager handles the seek when it can; otherwise the player does
        return (adsManager?.seekAdTo(seekTarget, this) ?: corePlayer.loadThumbnail(seekTarget))
            .ignoreElement()
    }

    override fun filterErrors(severity: ErrorSeverity): Observable<MediaException> =
        mergedEvents
            .filter { severity.includes(it.severity) }

    /**
     * Drops durations of 0 or below, so nothing is emitted until the player knows a positive
     * duration.
     */
    override fun observeDuration(period: Long, unit: TimeUnit): Observable<Int> =
        Observable.interval(period, unit)
            .map { duration }
            .filter { it > 0 }
            .distinctUntilChanged()

    override fun getCompositeListeners(): List<ChildComponent> =
        listeners.filterIsInstance<ChildComponent>()

    /**
     * combineLatest emits only after all five sources have produced a value, and then again on any
     * change. The argument order sets the StreamInfoCombiner parameters.
     */
    override fun observeMetrics(unit: BitRateUnit): Observable<StreamQuality> {
        return Observable
            .combineLatest(
                corePlayer.observeMetadata(unit),
                corePlayer.observeTrackChange(unit),
                corePlayer.observeErrors(),
                corePlayer.observeSeekable(),
                corePlayer.observeBuffer(),
                StreamInfoCombiner()
            )
    }

    override fun observeResolution(): Observable<Pair<Int, Int>> = corePlayer.observeResolution()

    override fun observeContent(): Observable<MediaPlayer2> =
        contentStream
            .map<MediaPlayer2> { this }

    override fun getStreamInfo(): PlaybackState5 = streamInfo

    /**
     * A PublishSubject replays nothing, so subscribers receive only ids emitted after they
     * subscribe.
     */
    override fun observeProgramData(): Observable<String> = programDataSubject.share()

    /**
     * Passes the five latest values into StreamQuality in argument order.
     */
    class StreamInfoCombiner : Function5<Long, Long, Long, Long, Long, StreamQuality> {
        override fun apply(
            bitrate: Long,
            frameRate: Long,
            bandwidth: Long,
            offset: Long,
            load: Long
        ): StreamQuality {
            return StreamQuality(bitrate, frameRate, bandwidth, offset, load)
        }
    }

    /**
     * Focus is requested in ALWAYS mode, or in ONLY_WHEN_NOT_MUTED mode when the player is not
     * muted. A denial publishes an error and returns before the ads manager or the player starts.
     * A muted player in ONLY_WHEN_NOT_MUTED mode starts without requesting focus.
     */
    private fun startInternal(restart: Boolean) {
        val needsFocus = isAudioFocusOnlyWhenUnmuted() && !isPausedByFocus()
        if (needsFocus || getAudioFocusMode() == AudioFocusMode.AUDIO_FOCUS_ALWAYS) {
            if (!audioFocusManager.requestFocus(focusTag)) {
                notifyFocusDenied()
                return
            }
        }

        adsManager?.start()

        // A live stream paused for longer than 500 ms jumps back to its default position
        val shouldSeek =
            getStreamInfo().type == PlaybackType.LIVE &&
                    SystemClock.uptimeMillis() - lastPauseTime > 500L

        if (shouldSeek) {
            corePlayer.seekToDefaultPosition()
        }

        corePlayer.start()

        // Each listener gets the current position, whether this is a restart, and whether an ad is
        // active.
        listeners.forEach {
            it.start(currentPosition(), restart, adsManager?.isActive() == true)
        }

        notifyPlayingChanged(true)
    }

    private fun applyVolume(left: Float, right: Float) {
        applyVolume(left, right, false)
    }

    /**
     * Both channels above zero count as unmuted, and both at zero or below count as muted. The
     * scale is set before updateFocusState so that listeners hear of a mute change only after it
     * takes effect.
     */
    private fun applyVolume(left: Float, right: Float, force: Boolean) {
        val unmuted = left > 0f && right > 0f
        val muted = left <= 0f && right <= 0f

        if (!checkFocusRequest(unmuted, muted, force)) return

        corePlayer.setScale(left, right)
        updateFocusState(unmuted, muted)
        volumeSubject.onNext(left to right)
    }

    /**
     * Every emission of observePlayback is recorded as ENDED. The same source also feeds
     * observeContent, which fires notifyContentCompleted.
     */
    override fun observeStateChanges(): Observable<PlaybackState3> {
        val volumeChanges = corePlayer.observeVolume()
        val playerEnds = corePlayer.observePlayback()
            .map { PlaybackState3.ENDED }

        return Observable.merge(volumeChanges, playerEnds)
            .takeUntil(stopSignal)
    }

    private fun isAudioFocusOnlyWhenUnmuted(): Boolean =
        getAudioFocusMode() == AudioFocusMode.AUDIO_FOCUS_ONLY_WHEN_NOT_MUTED

    /**
     * Listeners are told only on a real transition between muted and unmuted.
     */
    private fun updateFocusState(unmuted: Boolean, muted: Boolean) {
        if (unmuted && isPausedByFocus()) {
            focusPaused = false
            listeners.forEach { it.onAdsEnabled(isPausedByFocus()) }
        } else if (muted && !isPausedByFocus()) {
            focusPaused = true
            listeners.forEach { it.onAdsEnabled(isPausedByFocus()) }
        }
    }

    private fun resyncStreamQuality(adBreak: AdBreak) {
        notifyQualityListeners(listeners, corePlayer.getPlayerState())
    }

    private fun notifyAdError(e: Exception) {
        listeners.forEach { it.onError(e, null) }
    }

    fun notifyPlayingChanged(playing: Boolean) {
        listeners.forEach { it.onPlayingChanged(playing) }
    }

    /**
     * FAILURE errors call stop after the listeners are told, which also releases audio focus.
     */
    private fun notifyPlaybackError(error: MediaException) {
        val isFatal = error.severity == ErrorSeverity.FAILURE

        listeners.forEach { listener ->
            listener.onFatalError(
                error,
                error.reason.title,
                error.message.orEmpty(),
                error.instrumentationCode,
                isFatal
            )
        }

        if (error.severity == ErrorSeverity.FAILURE) {
            stop()
        }
    }

    private fun logPlaybackError(message: String, throwable: Throwable? = null) = Unit

    /**
     * Each successful loadAt calls this, and each call adds a new set of stream and ad
     * subscriptions to disposables. The lifecycle is attached last, after the subscriptions exist.
     */
    private fun onPlayerReady(player: PlayerApi) {
        listeners.forEach {
            it.onResize(corePlayer.getCurrentIndex(), corePlayer.getQuality())
        }

        notifyQualityListeners(listeners, corePlayer.getPlayerState())
        subscribeStreamEvents()
        subscribeAdEvents()
        lifecycle.attach(this)
    }

    private fun subscribeStreamEvents() {
        // Positions are sampled every 1000 ms and only changed values go out.
        val positionUpdates = subscribeLogged(observeTimeUpdate(1000L, TimeUnit.MILLISECONDS), { notifyPosition(it) }, "position update")
        val stallingUpdates = subscribeLogged(observeStalling(), { notifyStalling(it) }, "stalling update")
        val completions = subscribeLogged(observeContent(), { notifyContentCompleted(it) }, "content completion")
        val qualityUpdates = subscribeLogged(observeQuality(), { notifyQuality(it) }, "stream quality update")
        val resolutionUpdates = subscribeLogged(observeResolution(), { notifyResolutionUpdated(it) }, "video resolution updated")
        val frameInfoUpdates = subscribeLogged(corePlayer.observeProgress(), { notifyFrameInfo(it) }, "priv frame info update")
        disposables.addAll(positionUpdates, stallingUpdates, completions, qualityUpdates, frameInfoUpdates, resolutionUpdates)
    }

    private fun notifyContentCompleted(player: MediaPlayer2) {
        listeners.forEach { it.onSeek(currentPosition()) }
    }

    /**
     * The snapshot holds the current position with zero for its other two fields.
     */
    private fun notifyStalling(event: MediaEvent3) {
        listeners.forEach {
            it.onRequest(
                currentPosition(),
                StallEventMapper.map(event),
                ProgressSnapshot(currentPosition(), 0L, 0)
            )
        }
    }

    private fun notifyPosition(value: Int) = listeners.forEach { it.onStop(value) }
    private fun notifyResolutionUpdated(current: Pair<Int, Int>) =
        listeners.forEach { it.onSize(current.first, current.second) }

    private fun notifyQuality(value: StreamQuality) {
        notifyQualityListeners(listeners, value)
    }

    private fun notifyFrameInfo(value: FrameInfo) =
        listeners.forEach { it.onPairEvent(value.first to value.second) }

    private fun notifyQualityListeners(targets: List<PlaybackListener>, value: StreamQuality) {
        targets.forEach {
            it.onDimensions(value.first, value.second, value.third, value.fourth, value.fifth)
        }
    }

    /**
     * Break completion is subscribed twice. The copy delayed by 100 ms re-reads the player state,
     * so quality listeners see the values after the break.
     */
    private fun subscribeAdEvents() {
        adsManager?.let { ads ->
            disposables.addAll(
                subscribeLogged(ads.observeAdBreakStarted(), { notifyAdBreakStarted(it) }, "ad break started"),
                subscribeLogged(ads.observeAdBreakCompleted(), { notifyAdBreakCompleted(it) }, "ad break completed"),
                subscribeLogged(
                    ads.observeAdBreakCompleted().delay(100, TimeUnit.MILLISECONDS),
                    { resyncStreamQuality(it) },
                    "ad break completed bitrate"
                ),
                subscribeLogged(ads.observeAdStarted(), { notifyAdStarted(it) }, "ad started"),
                subscribeLogged(ads.observeAdCompleted(), { notifyAdCompleted(it) }, "ad completed"),
                subscribeLogged(ads.observeAdProgress().distinctUntilChanged(), { notifyAdProgress(it) }, "ad progress")
            )
        }
    }

    private fun notifyAdBreakStarted(adBreak: AdBreak) {
        listeners.forEach { it.onResponse(currentPosition(), AdsEventMapper.toMetadata(adBreak)) }
    }

    private fun notifyAdBreakCompleted(adBreak: AdBreak) {
        listeners.forEach { it.onRetry(currentPosition(), AdsEventMapper.toMetadata(adBreak)) }
    }

    private fun notifyAdStarted(info: AdInfo) {
        listeners.forEach { it.onEventUpdate(AdsEventMapper.toDetails(info)) }
    }

    private fun notifyAdCompleted(info: AdInfo) {
        listeners.forEach { it.onSessionEvent(AdsEventMapper.toDetails(info)) }
    }

    /**
     * distinctUntilChanged compares whole pairs, but listeners receive only the second value.
     */
    private fun notifyAdProgress(progress: Pair<Int, Int>) {
        listeners.forEach { it.onProgress(progress.second) }
    }

    // Subscribes and routes any stream error to the log under the given label
    private fun <T> subscribeLogged(
        source: Observable<T>,
        onNext: (T) -> Unit,
        label: String
    ): Disposable {
        return source.subscribe(
            { onNext(it) },
            { logPlaybackError("Error on $label", it) }
        )
    }

    private fun subscribeFocusEvents() {
        disposables.add(
            audioFocusManager.observeFocusChanges().subscribe(
                { handleFocusEvent(it) },
                { publishError(it) }
            )
        )
    }

    // Requests focus again when unmuting and gives it up when muting
    private fun checkFocusRequest(
        unmuted: Boolean,
        muted: Boolean,
        force: Boolean
    ): Boolean {
        // With force set, as on a focus loss, focus is not released here because handleFocusLoss
        // decides about the release itself.
        val shouldDuck = muted && !isPausedByFocus() && isAudioFocusOnlyWhenUnmuted()
        val shouldRequest = unmuted && isPausedByFocus() && isAudioFocusOnlyWhenUnmuted()

        // A denied request returns false, so applyVolume leaves the scale, the mute state and
        // volumeSubject unchanged.
        if (shouldRequest && !audioFocusManager.requestFocus(focusTag)) {
            notifyFocusDenied()
            return false
        }

        if (shouldDuck && !force) {
            audioFocusManager.releaseFocus(focusTag)
        }

        return true
    }

    /**
     * A permanent loss releases focus and reports not playing. A transient loss keeps the focus
     * registration, and a duckable loss only lowers the volume.
     */
    private fun handleFocusEvent(event: AudioFocusChange) {
        when (event) {
            AudioFocusChange.AUDIO_FOCUS_GAIN -> handleAudioGain()
            AudioFocusChange.AUDIO_FOCUS_LOSS -> handleFocusLoss(AlreadyCancelled = false)
            AudioFocusChange.AUDIO_FOCUS_LOSS_TRANSIENT -> handleFocusLoss(AlreadyCancelled = true)
            AudioFocusChange.AUDIO_FOCUS_LOSS_TRANSIENT_CAN_DUCK -> handleDuck()
        }
    }

    private fun handleAudioGain() {
        // AUDIO is restored to full volume. VIDEO restarts playback.
        if (pendingFocusAction == PendingFocusAction.AUDIO) {
            setVolume(1f, 1f)
        } else if (pendingFocusAction == PendingFocusAction.VIDEO) {
            start()
        }
        pendingFocusAction = PendingFocusAction.NONE
    }

    /**
     * In ONLY_WHEN_NOT_MUTED mode an unmuted player is forced to zero volume. In other modes a
     * playing player is paused. In any other case nothing is pending, so a later gain changes
     * nothing.
     */
    private fun handleFocusLoss(AlreadyCancelled: Boolean) {
        when {
            isAudioFocusOnlyWhenUnmuted() && !isPausedByFocus() -> {
                pendingFocusAction = PendingFocusAction.AUDIO
                applyVolume(0f, 0f, force = true)
            }

            !isAudioFocusOnlyWhenUnmuted() && corePlayer.isPlaying() -> {
                pendingFocusAction = PendingFocusAction.VIDEO
                pause()
            }
        }

        if (!AlreadyCancelled) {
            audioFocusManager.releaseFocus(focusTag)
            notifyPlayingChanged(false)
        }
    }

    private fun handleDuck() {
        // Ducks to 20% volume, except when already muted. There, 0.2 would count as unmuting.
        if (!isPausedByFocus()) {
            pendingFocusAction = PendingFocusAction.AUDIO
            // This goes through checkFocusRequest as an unmuted volume, but since the player is
            // not muted no focus request is made.
            setVolume(0.2f, 0.2f)
        }
    }

    /**
     * Maps positions read from the player for callers. adjustForAds maps positions that callers
     * send to the player.
     */
    private fun applyAdsOffset(value: Int): Int {
        return adsManager?.adjustPosition(value) ?: value
    }

    private fun adjustForAds(value: Int): Int {
        return adsManager?.getPositionOffset(value) ?: value
    }

    private fun notifyFocusDenied() {
        // Reaches callers only through filterErrors and the listener error path subscribed in
        // init.
        errorSubject.onNext(
            PlayerErrors.create("Unable to acquire audio focus", code = "10000")
        )
    }

    private fun publishError(throwable: Throwable) {
        errorSubject.onNext(PlayerErrors.fromThrowable(throwable))
    }

    private fun setPlaybackState(playerState: PlaybackState3) {
        playbackState = playerState
    }

    private fun handleProgramData(result: ProgramDataResult) {
        when (result) {
            is ProgramDataResult.SuccessResult -> {
                listeners.forEach {
                    it.metadataUpdate(result.programData, result.metadata, false)
                }
                // A missing id is emitted as an empty string.
                programDataSubject.onNext(result.programData.id.orEmpty())
                logPlaybackError("Successful checkProgramData request: ${result.programData}")
            }

            is ProgramDataResult.ErrorResult2 -> errorSubject.onNext(PlayerErrors.fromThrowable(result.error))
            // An idle result changes nothing.
            ProgramDataResult.IdleResult -> Unit
        }
    }

    private fun logStatusError(throwable: Throwable) {
        logPlaybackError("Error reading playback status", throwable)
    }

    private fun publishStreamError(throwable: Throwable) {
        errorSubject.onNext(PlayerErrors.fromThrowable(throwable))
    }

    companion object {

    }
}
