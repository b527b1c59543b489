/*
 * Hands out media players to screens, keyed by content, and keeps each player in a cached session
 * so another screen asking for the same key can take it over instead of building a new one. A
 * request in observeState reuses this screen's session, takes over a cached one, or fetches an ad
 * break position, creates a player through the factory and prepares it on the UI scheduler. A
 * session holds the current holder's tag, a set of owner tags and a disposable for the pending
 * fetch. It is torn down once no owner remains or its player failed. The shared subject carries
 * the tag of a screen that lost its player, and that screen sees this through events().
 */
package unnamed

import com.evtetec.media.common.error.MediaException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

class RxBus(
    private val factory: MediaPlayerFactory,
    private val connectivity: ConnectivityState? = null,
    private val prefetcher: SingleLoader? = null,
    private val listener: AnalyticsSink? = null,
    private val cache: LruPlayerCache = defaultCache,
) : MediaPlayerHost {
    /**
     * Identifies this instance in the cache, in session owner sets and on the shared subject.
     */
    private val tag: String = toString()
    /**
     * Last known connectivity, compared in updateConnection to spot a change from offline to
     * online.
     */
    private var connected = connectivity?.isConnected() ?: false

    /**
     * When muted, releaseSession returns at once, so the sessions stay cached and owned; only this
     * screen's own session has its callbacks detached and its holder cleared.
     */
    override fun setMuted(muted: Boolean) {
        stopSession(tag, muted)
        cache.findByLanguage(tag).forEach { releaseSession(it, muted) }
    }

    /**
     * Ignores key and reads the player from the session cached for this screen's tag; returns null
     * when no such session exists.
     */
    override fun createPlayer(key: String?): MediaPlayer2? = cache.findByKey(tag)?.state?.deviceInfo?.value

    /**
     * Emits each time reattachSession hands a session this screen held to another screen.
     */
    override fun events(): Observable<Unit> = subject
        .share()
        .filter { it == tag }
        .map {  }

    /**
     * Also clears the shared default cache, which affects every instance that uses it.
     */
    override fun release2() {
        cache.clearAll()
        defaultCache.clearAll()
    }

    override fun observeState(
        key: String,
        variant: String,
        options: Map<String, Any>,
        reference: WeakReference<EventListener2>?,
        position: Int
    ): Observable<MediaPlayer2> {
        // Runs on every request, so cached sessions are dropped when the device has come back online.
        updateConnection(connectivity?.isConnected() ?: false)
        // Options that are missing or of the wrong type fall back to ads enabled and audio focus
        // always.
        val noAd = options["noAd"] as? Boolean ?: false
        val audioFocusMode = options["audioFocusMode"] as? AudioFocusMode ?: AudioFocusMode.AUDIO_FOCUS_ALWAYS
        val request = PlaybackRequest(key, variant, options, position)
        val oldSession = cache.findByKey(tag)

        val result = if (oldSession == null) {
            playOrReuse(request, noAd, audioFocusMode, reference)
        } else if (oldSession.state.key != request.key) {
            stopSession(tag, false)
            playOrReuse(request, noAd, audioFocusMode, reference)
        } else {
            // The content is the same as before, so the pending or delivered player is reused and
            // only moved to the new ad break position.
            oldSession.state.deviceInfo.doOnSuccess { player -> setAdBreakPosition(player, position) }
        }
        return result.toObservable()
    }

    private fun fetchAndPlay(
        request: PlaybackRequest,
        reference: WeakReference<EventListener2>?
    ): Single<MediaPlayer2> {
        // Owns the fetch subscription, and releaseSession disposes it through the session state,
        // which cancels a fetch that no screen owns.
        val fetchDisposable = CompositeDisposable()
        val initialSession = createSession(request.key, fetchDisposable, reference)

        // Cached before the fetch starts, so a request for the same key in the meantime finds the
        // session and takes it over instead of creating a second player.
        cache.putItem(request.key, initialSession)

        // Results go to whichever session is cached under the key when they arrive, which may be a
        // copy made by reattachSession; on error the session leaves the cache so the next request
        // fetches again.
        return getAdBreakCount(request.key, request.position)
            .flatMap { position -> fetchPlayer(request, position) }
            .observeOn(Schedulers.ui())
            .subscribe(
                { player ->
                    cache.getItem(request.key)?.state?.deviceInfo?.onSuccess(player)
                },
                { error ->
                    cache.getItem(request.key)?.let { ref ->
                        cache.removeItem(request.key)
                        ref.state.deviceInfo.onError(error)
                    }
                }
            )
            .let { DisposableUtils.add(fetchDisposable, it) }
            .let { initialSession.state.deviceInfo }
    }

    private fun playOrReuse(
        request: PlaybackRequest,
        noAd: Boolean,
        audioFocusMode: AudioFocusMode,
        reference: WeakReference<EventListener2>?
    ): Single<MediaPlayer2> {
        val current = cache.getItem(request.key)

        return if (current != null) {
            reattachSession(current, tag, reference)
                .map { player -> configurePlayer(noAd, audioFocusMode, request, player) }
        } else {
            fetchAndPlay(request, reference)
        }
    }

    private fun setAdBreakPosition(
        player: MediaPlayer2,
        adBreakPosition: Int
    ) {
        // A negative position means none was given and leaves the player as it is.
        if (adBreakPosition >= 0) player.setAdBreakPosition(adBreakPosition)
    }

    private fun fetchPlayer(
        request: PlaybackRequest,
        adBreakPosition: Int
    ): Single<MediaPlayer2> = factory
        .create(request.key, request.variant, request.options)
        .observeOn(Schedulers.ui())
        .flatMap { player -> startPlayer(request.key, player, adBreakPosition) }

    private fun startPlayer(
        key: String,
        player: MediaPlayer2,
        position: Int
    ): Single<MediaPlayer2> {
        // The player is stored before preparing so stopSession and releaseSession can detach and
        // tear it down.
        cache.getItem(key)?.state?.player = player
        deliverToSession(key, player)
        listener?.accept(player)
        return player.prepare(position)
    }

    /**
     * Only a negative position asks the prefetcher, and its failure yields 0; otherwise, or with
     * no prefetcher, the position is clamped, so -3 becomes 0 and 5 stays 5.
     */
    private fun getAdBreakCount(
        key: String,
        position: Int
    ): Single<Int> = (if (position < 0) {
        prefetcher?.load(key)?.onErrorReturnItem(0)
    } else {
        null
    }) ?: Single.just(position.coerceAtLeast(0))

    // Drops cached sessions when connected now but not before.
    private fun updateConnection(
        isConnected: Boolean
    ) {
        if (isConnected && !connected) cache.clearAll()
        connected = isConnected
    }

    private fun deliverToSession(
        key: String,
        player: MediaPlayer2
    ) {
        // The listener is called at most once, because its reference is cleared after delivery.
        val reference = cache.getItem(key)?.listenerRef
        reference?.get()?.onEvent(player)
        reference?.clear()
    }

    private fun createSession(
        key: String,
        disposable: CompositeDisposable,
        reference: WeakReference<EventListener2>?
    ): PlayerSession {
        val info = DeviceInfo3.create()
        val state = SessionState2(key, info, disposable)
        // The requesting screen starts as both the holder and the only owner.
        val owners = mutableSetOf(tag)

        return PlayerSession(
            initiatorId = tag,
            state = state,
            owners = owners,
            listenerRef = reference
        )
    }

    private fun notifyStolen(
        session: PlayerSession
    ) {
        session
            .state
            .deviceInfo
            .onError(
                MediaException(
                    error = ErrorCode.UNEXPECTED_ERROR,
                    component = "PLC",
                    device = "MPM",
                    pid = "10100",
                    message = "MediaPlayerManager: Player stolen by other screen",
                    severity = ErrorSeverity.WARNING
                )
            )
        // Clearing the reference keeps the previous screen from receiving the player later.
        session.listenerRef?.clear()
    }

    // Moves the session to the given holder and tells the previous holder it lost the player.
    private fun reattachSession(
        session: PlayerSession,
        key: String,
        reference: WeakReference<EventListener2>?
    ): Single<MediaPlayer2> {
        cache.removeItem(session.state.key)
        // Emits the previous holder's tag so that screen's events() fires.
        session
            .initiatorId
            ?.let(subject::onNext)
        session.initiatorId = key
        session
            .owners
            .add(key)

        // A delivered player is handed over as it is. While the fetch is still pending, the old
        // subscribers get the stolen error and the new holder gets a fresh result that the pending
        // fetch completes, because fetchAndPlay looks up the cached session when it finishes.
        return if (session.state.deviceInfo.hasValue()) {
            session
        } else {
            notifyStolen(session)
            session.copy(
                state = session
                    .state
                    .copy(
                        deviceInfo = DeviceInfo3.create()
                    ),
                listenerRef = reference
            )
        }.also { cache.putItem(session.state.key, it) }.state.deviceInfo
    }

    private fun stopSession(
        key: String,
        muted: Boolean
    ) {
        val session = cache.findByKey(key) ?: return
        // With no holder left, reattachSession has no screen to notify when another screen takes
        // this session.
        session.initiatorId = null
        // Detached so the player stops calling back into this screen, even while it stays cached
        // for other owners.
        session
            .state
            .player
            ?.let(::detachCallbacks)
        releaseSession(session, muted)
    }

    private fun releaseSession(
        session: PlayerSession,
        muted: Boolean
    ) {
        if (muted) return

        session
            .owners
            .remove(tag)
        val player = session
            .state
            .player

        // Tears down when this was the last owner or the player failed, so a failed player is
        // dropped even if other screens still own it.
        if (session.owners.isEmpty() || player?.playbackState() == PlaybackState3.FAILED) {
            // Disposing cancels any fetch still running for this session.
            session
                .state
                .disposable
                .dispose()
            PlayerTeardown.releasePlayer(player)
            cache.removeItem(session.state.key)
        }
    }

    private fun detachCallbacks(
        player: MediaPlayer2
    ) {
        player.setCallback(null)
        player.setListener(null)
        player
            .adsManager
            ?.setAdListener(null)
    }

    private fun configurePlayer(
        noAd: Boolean,
        audioFocusMode: AudioFocusMode,
        request: PlaybackRequest,
        player: MediaPlayer2
    ): MediaPlayer2 {
        // A reused player gets the same analytics hookup as a new one in startPlayer, then the
        // options of this request.
        listener?.accept(player)
        player
            .adsManager
            ?.setEnabled(!noAd)
        player.setAudioFocusMode(audioFocusMode)
        setAdBreakPosition(player, request.position)
        return player
    }

    companion object {
        /**
         * Used by every instance constructed without its own cache, which is how separate
         * instances share sessions.
         */
        private val defaultCache = LruPlayerCache(1)
        /**
         * Shared across all instances; carries the tags of screens whose session was taken.
         */
        val subject: PublishSubject<String> = PublishSubject.create()
    }
}
