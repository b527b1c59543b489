/*
 * Drives playback on a Cast receiver through the MediaPlayer interface, keeping only a small
 * amount of local state. prepare registers session and client callbacks and loads mediaInfo unless
 * the receiver already holds equal media. On success, handlePrepared starts a 200 ms position
 * poll, mirrors castRepository's state stream into playerState and notifies listeners.
 * currentPosition, currentState and isMuted return values cached by these pollers and callbacks
 * rather than querying the receiver. Controls such as pause, seek and setVolume act on the current
 * session's client and skip the remote call when there is none; release unregisters the callbacks
 * and ends the session.
 */
package unnamed

import android.content.Context
import android.view.SurfaceHolder
import android.view.View
import com.evtetec.media.common.error.MediaException
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.common.api.Status
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Linked the [MediaPlayer] interface to the chromecast instance
 */
internal class CastPlayer(
    val context: Context,
    private val sessionManager: CastSessionManager,
    private val castRepository: CastPlayerListener,
    playbackType: PlaybackType,
    layoutMode: LayoutMode,
    private val listeners: MutableList<PlayerEventListener>,
    // Replaced when the media is reloaded.
    private var mediaInfo: MediaInfo,
    private val registry: Lifecycle = DefaultRegistry()
) : MediaPlayer {

    /**
     * Written both by sessionCallback from the session and by setVolume, which uses it to choose
     * between muting and unmuting.
     */
    private var muted = false
    /**
     * Holds the value read from the session at the moment setVolume mutes. It is cleared on the
     * next unmute, which sends it in place of the computed volume.
     */
    private var savedVolume: Double? = null
    override var adsManager: AdsManager? = null
        private set

    /**
     * Builds the MediaInfo from the URL, using stream type 2 when playbackType is LIVE and 1
     * otherwise, together with the given metadata and tracks.
     */
    @Suppress(
        "TooManyFunctions"
    )
    constructor(
        context: Context,
        mediaUrl: String,
        playbackType: PlaybackType,
        layoutMode: LayoutMode,
        mediaMetadata: ikf,
        trackList: MediaTrackList,
        sessionManager: CastSessionManager,
        listener: CastPlayerListener,
        subscribers: MutableList<PlayerEventListener>
    ) : this(
        context,
        sessionManager,
        listener,
        playbackType,
        layoutMode,
        subscribers,
        MediaInfo.a(mediaUrl)
            .d(if (playbackType == PlaybackType.LIVE) 2 else 1)
            .c(mediaMetadata)
            .b(trackList.tracks())
            .a()
    )

    private val disposables = CompositeDisposable()
    /**
     * Last position in milliseconds, written by the 200 ms poll in startPositionUpdates. It is 0
     * until the first tick and whenever no client is available.
     */
    private var positionMs: Long = 0

    /**
     * A PublishSubject, so volumeChanges subscribers only see levels emitted after they subscribe.
     */
    private val statusSubject = PublishSubject.create<Pair<Float, Float>>()

    /**
     * Starts as UNKNOWN and changes only in prepare's already-loaded path and through
     * observePlayerState.
     */
    private var playerState = PlaybackState.UNKNOWN

    // Forwarder to notify the player of session volume updates.
    private val sessionCallback = object : ac4.d() {

        override fun g() {
            // Without a current session, nothing is updated or emitted.
            val castSession = sessionManager.currentSession() ?: return
            val volume = castSession.r().toFloat()
            muted = castSession.s()

            // The same value goes out as both channels, so 0.4 becomes (0.4, 0.4).
            statusSubject.onNext(volume to volume)
        }
    }

    // Forwarder to notify the player of program change.
    private val programRelay = ProgramChangeListener()

    private val errorSubject = PublishSubject.create<MediaException>()

    /**
     * Built on first access to trackManager. remoteMediaClient is read at that moment, so the
     * selector holds whichever client the session had then.
     */
    private val engine: Lazy<TrackSelector> = lazy {
        TrackSelector(context, castRepository.observeTracks(), remoteMediaClient)
    }
    private val ready = true

    private val capabilities = CommonPlaybackState(playbackType, layoutMode)
    private var focusMode: AudioFocusMode = AudioFocusMode.AUDIO_FOCUS_ALWAYS

    val remoteMediaClient: nmj?
        get() = sessionManager.currentSession()?.q()

    override val trackManager: TrackSelector
        get() = engine.value

    /**
     * Indicates if the player is ready.
     */
    fun isReady(): Boolean = ready

    /**
     * Finds the position of the player.
     */
    override fun currentPosition(unit: TimeUnit): Int {
        // TimeUnit.convert truncates, so 2500 ms asked for in SECONDS gives 2.
        return unit.convert(positionMs, TimeUnit.MILLISECONDS).toInt()
    }

    /**
     * The player options avaliable.
     */
    override fun commonState(): CommonPlaybackState = capabilities

    /**
     * The currently active playback state.
     */
    override fun currentState(): PlaybackState = playerState

    override fun setAudioFocusMode(mode: AudioFocusMode) {
        this.focusMode = mode
    }

    fun loadMedia(position: Int, callback: frh.a) {
        // With no client, the method returns without ever invoking callback.
        val remoteMediaClient = remoteMediaClient ?: return
        val builder = fkf.a()
        // A start offset is sent only when it is non-zero and the media is not LIVE. For LIVE
        // media the request carries no offset, whatever position is passed.
        if (position != 0 && commonState().playbackType != PlaybackType.LIVE) {
            builder.b(position.toLong())
        }
        val loadRequestData = builder.a()
        remoteMediaClient.v(mediaInfo, loadRequestData)
            .a(callback)
    }

    /**
     * Loads the media on the chromecast unless it is already playing it.
     */
    override fun prepare(startPosition: Int): Single<MediaPlayer> {
        // The callbacks below are registered each time the returned Single is subscribed; release
        // removes them.
        val single = Single.create<MediaPlayer> { emitter ->

            remoteMediaClient?.C(castRepository)

            sessionManager.currentSession()?.o(sessionCallback)
            sessionManager.currentSession()?.v("urn:x-cast:program-changed", programRelay)

            trackManager.initialize()

            // Equality against the client's current media decides whether to reload. With no
            // client, expectedInfo is null and the load path is taken.
            val mediaInfo = (mediaInfo)
            val expectedInfo = remoteMediaClient?.i()

            // If the console is already playing what we want dont' reload
            if (mediaInfo == expectedInfo) {
                // In this path the state comes from castRepository instead of a load result, and
                // handlePrepared still runs afterwards.
                playerState = castRepository.getPlaybackState()
                emitter.onSuccess(this)
                return@create
            }

            loadMedia(
                startPosition,
                frh.a { result: Status ->

                    if (result.t()) {
                        // On success, active tracks are synced and the current session volume is
                        // pushed to volumeChanges before the player is handed on.
                        syncActiveTracks()
                        sessionCallback.g()
                        emitter.onSuccess(this)
                        return@a
                    }

                    if (!result.m() && !result.n()) {
                        emitter.onError(toMediaException(result.e()))
                        return@a
                    }

                    // Reached only when one of the two checks above holds. Other non-success
                    // results are signalled to the emitter in the branch above.
                    emitter.onError(toMediaException(result.e()))
                }
            )
        }
        // Everything chained in handlePrepared happens only after the Single succeeds, so a failed
        // prepare starts no pollers and notifies no listeners.
        return handlePrepared(single).subscribeOn(td1.a())
    }

    fun handlePrepared(single: Single<MediaPlayer>): Single<MediaPlayer> {
        // Polling, state mirroring and lifecycle registration start before listeners receive
        // onPrepared. onPrepared carries the cached position, which the first poll tick, 200 ms
        // later, has not yet refreshed.
        return single.doOnSuccess { player ->
            startPositionUpdates()
            observePlayerState()
            notifyPositionUpdates()
            lifecycle().register(player)
            for (listener in listeners) {
                listener.onPrepared(currentPosition())
            }
        }
    }

    override fun pause() {

        if (isReady()) {
            // Listeners are told right away, without waiting for the receiver to act on the
            // request.
            remoteMediaClient?.x(remoteMediaClient?.i()?.n())
            for (listener in listeners) {
                listener.onPause(currentPosition())
            }
        }
    }

    override fun isPlaying(): Boolean {
        val remoteMediaClient = remoteMediaClient
        // False whenever there is no current session client.
        return remoteMediaClient != null && remoteMediaClient.s()
    }

    override fun start() {
        // start and reload share this path. shouldEmit is false here and true after a reload;
        // listeners decide what it means.
        notifyListenersStart(shouldEmit = false)
    }

    fun startPositionUpdates() {
        disposables.c(
            Observable.interval(TIME_INTERVAL, TimeUnit.MILLISECONDS)
                .observeOn(td1.a())
                .subscribe({
                    val remoteMediaClient = remoteMediaClient
                    // Falls back to 0 when the session has no client, so currentPosition reads 0
                    // after the session is lost.
                    positionMs = remoteMediaClient?.f() ?: 0L
                }, {
                    logError("Position Disposable", it)
                })
        )
    }

    private fun notifyPositionUpdates() {
        val disposable = subscribeWithLabel(
            positionUpdates(),
            { position ->
                for (listener in listeners) {
                    listener.onPositionUpdate(position)
                }
            },
            "position update"
        )
        disposables.d(disposable)
    }

    private fun <T : Any> subscribeWithLabel(
        observable: Observable<T>,
        onNext: (T) -> Unit,
        label: String
    ): Disposable {
        // The error handler routes to logError, which does nothing, so stream errors are dropped
        // instead of surfacing as RxJava's unhandled-error exception.
        return observable.subscribe(
            { onNext(it) },
            { error -> logError("Error on $label", error) }
        )
    }

    private fun logError(message: String, error: Throwable) {
        // NoOp
    }

    /**
     * Reloads the media from the start.
     */
    override fun reload() {
        // The reload always starts at position 0. A failure goes to errorSubject, where errors()
        // picks it up.
        mediaInfo = VolumeHelper.copyForReload(mediaInfo)
        loadMedia(
            0,
            frh.a { result: Status ->
                if (result.t()) {
                    notifyListenersStart(shouldEmit = true)
                } else {
                    errorSubject.onNext(toMediaException(result.e()))
                }
            }
        )
    }

    private fun notifyListenersStart(shouldEmit: Boolean) {
        remoteMediaClient?.z(remoteMediaClient?.i()?.n())
        for (listener in listeners) {
            listener.onStart(currentPosition(), shouldEmit)
        }
    }

    override fun release() {
        // Listeners are notified first, while the cached position still holds the last polled
        // value. Callbacks are then removed from the session before it is ended.
        listeners.forEach { it.onRelease(currentPosition()) }
        sessionManager.currentSession()?.t(sessionCallback)
        sessionManager.currentSession()?.u("urn:x-cast:program-changed")
        sessionManager.endSession()
        remoteMediaClient?.L(castRepository)
        trackManager.release()
        disposables.e()
    }

    override fun setPlayerView(view: View) {
        // NoOp
    }

    override fun setSurfaceHolder(holder: SurfaceHolder) {
        // NoOp
    }

    override fun controlEvents(request: ControlRequest): Observable<Any> {
        // Never emits or completes, so subscribers wait indefinitely.
        return Observable.never()
    }

    override fun setLooping(enabled: Boolean) {
        // NoOp
    }

    override fun setKeepScreenOn(enabled: Boolean) {
        // NoOp
    }

    override fun setExtras(values: Map<String, Any?>) {
        // NoOp
    }

    override fun isMuted(): Boolean {
        return muted
    }

    /**
     * Sets the cast volume from the left and right levels and mutes when both are silent.
     */
    override fun setVolume(left: Float, right: Float) {
        val session = sessionManager.currentSession() ?: return
        var volume: Double = MathUtils.toVolume(left, right)

        // Both levels at or below zero mean mute, and both above zero while muted mean unmute; any
        // other mix leaves the mute state alone. For example, (0, 0) while unmuted sets muted,
        // saves the session's value and still sends the computed volume. A later (0.5, 0.5) then
        // clears muted and sends the saved value instead.
        val shouldMute = left <= 0.0f && right <= 0.0f
        val wasMuted = left > 0.0f && right > 0.0f && isMuted()

        if (wasMuted) {
            muted = false
            session.w(isMuted())
            for (listener in listeners) {
                listener.onMuteChanged(isMuted())
            }

            volume = savedVolume ?: volume
            savedVolume = null
        } else if (shouldMute && !isMuted()) {
            muted = true
            session.w(isMuted())
            for (listener in listeners) {
                listener.onMuteChanged(isMuted())
            }
            savedVolume = session.r()
        }
        // Runs in every case, including when neither branch above applied.
        VolumeHelper.setVolume(session, volume)
    }

    override fun aspectRatio(): Observable<Pair<Int, Int>> {
        // Fixed values; the receiver is not asked.
        return Observable.just(16 to 9)
    }

    override fun availableTracks(): Observable<List<Any>> {
        return Observable.just(emptyList<Any>())
    }

    /**
     * Seeks to position.
     * @param position is the desired position to move to
     */
    override fun seekTo(position: Int): Completable {
        // Without a client, the Completable finishes at once and listeners receive no seek events.
        val client = remoteMediaClient ?: return Completable.complete()

        // Listeners hear of the seek before the request is sent; LoadCompletion reports the
        // completion.
        notifySeek(position)

        return Completable.create { emitter ->
            CastMediaHelper.seek(client, position).c(LoadCompletion(this, emitter))
        }
    }

    /**
     * seek and skipTo issue the same request as seekTo, but they notify no listeners and ignore
     * the result.
     */
    override fun seek(position: Int) {
        val client = remoteMediaClient
        if (client != null) {
            CastMediaHelper.seek(client, position)
        }
    }

    override fun skipTo(position: Int) {
        val client = remoteMediaClient
        if (client != null) {
            CastMediaHelper.seek(client, position)
        }
    }

    override fun notifySeek(position: Int, isRemote: Boolean) {
        for (listener in listeners) {
            listener.onSeek(position)
        }
    }

    override fun notifySeekCompleted(position: Int) {
        for (listener in listeners) {
            listener.onSeekComplete(position)
        }
    }

    override fun setTracksEnabled(enabled: Boolean) {
        for (listener in listeners) {
            listener.onTracksEnabled(enabled)
        }
        trackManager.setEnabled(enabled)
    }

    override fun hasTracks(): Boolean = trackManager.hasTracks()

    fun syncActiveTracks() {
        val remoteMediaClient: nmj = remoteMediaClient ?: return
        // Only when tracks are enabled are the client's type 1 tracks collected and their ids
        // sent. An empty list sends nothing.
        if (trackManager.isEnabled()) {
            val playerTextIds = CastMediaHelper.tracksOfType(
                remoteMediaClient,
                1
            ).map { it.a().g() }
            if (playerTextIds.isNotEmpty()) {
                remoteMediaClient.J(playerTextIds.toLongArray())
            }
        }
    }

    /**
     * This is what listens for the response from the seek request.
     */
    private class LoadCompletion internal constructor(
        private val cast: CastPlayer,
        private val emitter: CompletableEmitter
    ) : cyj<nmj.c> {

        /**
         * The input is ignored. Completion reports the cached position, which may predate the seek
         * until the next 200 ms poll.
         */
        override fun a(input: nmj.c) {
            cast.notifySeekCompleted(cast.currentPosition())
            emitter.onComplete()
        }
    }

    // Listen to status updates of the player
    fun observePlayerState() {
        // Keeps playerState in step with castRepository's stream, so currentState reflects the
        // latest emission.
        disposables.c(
            stateChanges().subscribe(
                { currentStatus -> playerState = currentStatus },
                { error ->
                    logError("Playback Status Disposable", error)
                }
            )
        )
    }

    fun toMediaException(connectionResult: ux5?): MediaException {
        // With a null result, both parts fall back to placeholders, giving "errorCode: No error
        // code errorMessage: No error message".
        val errorCode: Any = connectionResult?.f() ?: "No error code"
        val errorMessage = connectionResult?.g() ?: "No error message"
        return MediaException(
            ErrorCode.UNEXPECTED_ERROR,
            "MP",
            "CSMP",
            "000",
            "Chromecast prepare failed because of connectionResult: " +
                "errorCode: $errorCode errorMessage: $errorMessage"
        )
    }

    override fun childListeners(): List<CastToTravellerParent> {
        // Keeps the listener order and drops listeners not of that type.
        return listeners.filterIsInstance<CastToTravellerParent>()
    }

    override fun lifecycle(): Lifecycle = registry

    override fun stateChanges(): Observable<PlaybackState> = castRepository.observeState()

    /**
     * Emits this player once for each ENDED value castRepository reports.
     */
    override fun playbackEnded(): Observable<MediaPlayer> {
        return castRepository.observeState()
            .filter { it == PlaybackState.ENDED }
            .map { this as MediaPlayer }
    }

    override fun programChanges() = programRelay.changes()

    override fun mediaInfoUpdates() = castRepository.observeMediaInfo()

    /**
     * 0 when there is no client.
     */
    override val duration: Int
        get() = remoteMediaClient?.m()?.toInt() ?: 0

    override fun durationUpdates(interval: Long, unit: TimeUnit): Observable<Int> {
        // Samples duration every interval and drops zero values and repeats, so ticks reading 0,
        // 0, 120000, 120000 yield a single 120000.
        return Observable.interval(interval, unit)
            .map { duration }
            .filter { it > 0 }
            .distinctUntilChanged()
    }

    override fun positionUpdates(interval: Long, unit: TimeUnit): Observable<Int> {
        // Unlike durationUpdates, zero positions are passed on; only consecutive repeats are
        // dropped.
        return Observable.interval(interval, unit)
            .map { currentPosition() }
            .distinctUntilChanged()
    }

    /**
     * Errors of the player that match the given severity.
     * @param severity is the severity we want to know about.
     */
    override fun errors(severity: ErrorSeverity): Observable<MediaException> {
        // Merges reload failures with castRepository's errors before filtering by severity.
        return Observable.merge(errorSubject, castRepository.observeErrors())
            .filter { severity.includes(it.getSeverity()) }
    }

    /**
     * Volume changes of the cast session.
     */
    override fun volumeChanges(): Observable<Pair<Float, Float>> = statusSubject.hide()

    companion object {
        // Period of the position poll in startPositionUpdates, in milliseconds.
        private const val TIME_INTERVAL = 200L
    }

}
