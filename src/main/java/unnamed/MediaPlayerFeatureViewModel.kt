/*
 * Loads content into media players from playerManager, driven by player commands that onError
 * dispatches, and republishes player state, progress, ad, size and error streams to parent as
 * modifiers and commands. onContentChanged decides whether a LoadContent is reused, refreshed or
 * stored. loadPlayer then subscribes to createPlayerObservable, whose doOnNext prepares and
 * attaches each emitted player before applyLoadedContent starts it when autoplay is on.
 * startLoading and closePlayer flip the loaded flag, which gates loadPlayer, startOrDefer and
 * closePlayer itself. Three CompositeDisposables keep the load, lifecycle and per-player
 * subscriptions apart so each can be cancelled on its own.
 */
package unnamed

import android.util.Log
import com.evtetec.media.common.error.MediaException
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

/**
 * Constructor flags seed mutable state: loaded, forceReload and pauseOnBackground change later,
 * while retainPlayer and progressEnabled only select branches in closePlayer and subscribePlayer.
 */
class MediaPlayerFeatureViewModel(
    private val playerManager: MediaPlayerHost,
    private val analyticsTracker: EventListener2,
    private val locationStore: EventListener5,
    private val listener: LifecycleListener? = null,
    private val progressEnabled: Boolean = true,
    private var loaded: Boolean = true,
    private var forceReload: Boolean = false,
    private val autoPlayPreferences: SubscriptionState = EmptyState(),
    private val contentState: HistoryNavigator = HistoryNavigator(),
    private val sessionTracker: MediaPlayerRelay,
    private val retainPlayer: Boolean = false,
    private var pauseOnBackground: Boolean = true
) : BaseFeatureViewModel() {

    /**
     * Last LoadContent kept when the id is not treated as cached. Its playWhenReady comes from the
     * autoplay preference, and retry2, reloadContent and resumeOrRestart reuse it.
     */
    private var contentInfo:       PlayerCommand.LoadContent? = null
    /**
     * Holds the cached result from the last onContentChanged. When it is true, startLoading gets
     * its content from resolveContentInfo instead of contentInfo.
     */
    private var lookupCurrent:    Boolean                    = false
    private var started:             Boolean                    = false
    /**
     * Key for playerManager.createPlayer and for the autoplay preference, so changing it also
     * changes what isAutoPlayEnabled reads.
     */
    var currentContentId:    String?                    = null
    /**
     * Remembered by onPlayerEventsStarted so that attachPlayer also pins players created later.
     */
    private var pinned:              Boolean                    = false
    private var muted:               Boolean                    = false
    /**
     * False from the start of loadPlayer until applyPreferences runs on an emitted player. It
     * gates resumePlayback, startPlayer and the fresh-load branch of startLoading.
     */
    private var playWhenReady:       Boolean                    = false
    /**
     * Set when loadPlayer is called while not loaded, or by reloadContentNow. It makes
     * startLoading build a new player observable instead of reusing the current player.
     * startPlayer clears it.
     */
    private var restartPending:      Boolean                    = false
    /**
     * Set by markEnded and cleared by applyPreferences. While it is true, refreshContentInfo
     * ignores events.
     */
    private var ended:               Boolean                    = false
    private var lastCloseReason:     DeactivateReason                = DeactivateReason.LIFECYCLE
    /**
     * -1 means no saved position. createPlayerObservable reads it once and resets it.
     */
    private var savedPosition:           Int                        = -1

    /**
     * Holds startLoading's subscription through onSubscribed; loadPlayer and releasePlayer clear
     * it.
     */
    private val loadDisposables     = CompositeDisposable()
    /**
     * Holds loadPlayer's player subscription; onComplete clears it before releasing.
     */
    private val lifecycleDisposables   = CompositeDisposable()
    /**
     * Per-player stream subscriptions. startPlayer uses its size to avoid subscribing twice.
     */
    private val playerDisposables      = CompositeDisposable()

    /**
     * An empty id is never cached. Otherwise the result comes from contentState.canNavigate, with
     * currentId defaulting to the current state's contentId or "". Callers treat the result as
     * isNewId or cached.
     */
    private fun isContentCached(
        id: String,
        currentId: String = contentState.currentState.contentId ?: ""
    ): Boolean = if (id.isEmpty()) false else contentState.canNavigate(id, currentId)

    /**
     * Runs only when not loaded, then marks loaded at once, so repeated activations do nothing
     * until closePlayer clears the flag.
     */
    private fun startLoading() {
        if (loaded) return
        loaded = true
        started = false

        val player = playerManager.createPlayer(currentContentId)
        val content = if (lookupCurrent) resolveContentInfo() else contentInfo
        // With no player to reuse, or with a restart pending, autoplay follows the content's
        // playWhenReady. A null value counts as false.
        if (player == null || restartPending) {
            setAutoPlay(content?.playWhenReady == true)
        }
        // Reuses the existing player unless a restart is pending. Otherwise it builds a fresh
        // observable only when content is known and playback was requested or a restart is
        // pending. Example: no player, content present, playWhenReady false, restartPending false
        // gives an empty Maybe, so nothing starts.
        val observable = when {
            player != null && !restartPending -> Maybe.just(player)
            // createPlayerObservable runs here, while the Maybe is built, so its delay is computed
            // before onSubscribed clears forceReload.
            content != null && (playWhenReady || restartPending) -> createPlayerObservable(content).firstElement()
                .doOnSubscribe { disposable -> onSubscribed(content, disposable) }
            else -> Maybe.empty<MediaPlayer2>()
        }

        observable.subscribe(
            { startPlayer(content, it) },
            ::handlePlayerObtainError
        )
        listener?.onLoadStarted()
    }

    /**
     * True only when hasPlayerId is set, the parent's current id matches, and the manager's player
     * is the same instance (===) as state.
     */
    fun isSameContentPlaying(contentId: String, hasPlayerId: Boolean): Boolean {
        if (hasPlayerId && parent.currentContentId() == contentId) {
            val player = playerManager.createPlayer(currentContentId) ?: return false
            val current = state ?: return false
            if (player === current) return true
        }
        return false
    }

    fun reloadContentNow() {
        // Captures the position before release, so the next createPlayerObservable passes it as
        // delayMillis.
        savedPosition = PlayerPositions.positionOrDefault(state)
        releasePlayer()
        restartPending = true
    }

    /**
     * Needs both a player and playWhenReady. It records a manual start and enables autoplay before
     * choosing restart or reload.
     */
    private fun resumePlayback() {
        val player = playerManager.createPlayer(currentContentId) ?: return
        if (!playWhenReady) return
        locationStore.onEvent(StartType.MANUAL)
        setAutoPlay(true)
        when {
            // A loaded player that has not ended restarts in place. Otherwise resumeOrRestart
            // reloads contentInfo when it exists.
            loaded && player.state() != PlaybackState3.ENDED -> player.restart()
            else -> resumeOrRestart(player)
        }
    }

    private fun markEnded() {
        ended = true
        // The dispatcher in onError routes Completed to onViewCleared.
        parent.send(PlayerCommand.Completed)
    }

    /**
     * Classifies the event by whether its id is cached and whether it matches the stored callback
     * (cached) or contentInfo (not cached). An unchanged, same-instance player returns early and
     * skips the updates below.
     */
    fun onContentChanged(event: PlayerCommand.LoadContent) {
        val videoId = event.videoId
        val isNewId = isContentCached(videoId)

        val callbackMatch = videoId == contentState.callback?.videoId
        val contentMatch = videoId == contentInfo?.videoId
        val hasPlayerId = parent.currentContentId() == videoId

        when {
            // Example: id cached, equal to callback.videoId, and the same player bound, so the
            // method returns with no reload.
            isNewId && callbackMatch && isSameContentPlaying(videoId, hasPlayerId) -> return
            isNewId && callbackMatch -> refreshContentInfo(true, event)
            !isNewId && contentMatch && isSameContentPlaying(videoId, hasPlayerId) -> return
            !isNewId && contentMatch -> refreshContentInfo(false, event)
            else -> storeContentInfo(isNewId, event)
        }

        locationStore.onStart()
        lookupCurrent   = isNewId
        currentContentId   = videoId
        // For cached ids contentInfo becomes contentState.callback, which may be null, and then no
        // load happens.
        updateContentInfo(isNewId, event)
        contentInfo?.let { loadPlayer(it) }
    }

    fun onPlayerError(event: PlayerCommand.PlayerError) {
        // Only FAILURE severity releases the player; other severities leave it bound.
        if (event.mediaException.severity == ErrorSeverity.FAILURE) {
            releasePlayer()
        }
    }

    fun handlePlayerObtainError(throwable: Throwable) {
        // Falls back to a generic UNEXPECTED_ERROR wrapping the throwable when no mapping exists.
        // Either way it is sent as PlayerError, which onError routes to onPlayerError.
        val mdpException = MediaExceptions.fromThrowable(throwable)
            ?: MediaException(ErrorCode.UNEXPECTED_ERROR, "PLC", "", "000", "Obtaining a player has failed for unknown reason.", throwable)

        parent.send(PlayerCommand.PlayerError(mdpException))
    }

    fun storeContentInfo(isNewId: Boolean, event: PlayerCommand.LoadContent) {
        if (!isNewId) return
        // Makes the next createPlayerObservable use delay 0 instead of savedPosition.
        forceReload = true
        contentState.setCallback(event)
    }

    fun refreshContentInfo(cached: Boolean, event: PlayerCommand.LoadContent) {
        if (ended) return
        if (cached) {
            // For cached content, only the stored callback is replaced, with a copy carrying the
            // current autoplay preference.
            contentState.setCallback(event.copy(playWhenReady = isAutoPlayEnabled()))
            return
        }
        updateContentInfo(false, event)
    }

    fun updateContentInfo(cached: Boolean, event: PlayerCommand.LoadContent) {
        contentInfo = if (cached) {
            contentState.callback
        } else {
            // A ready current state marks loaded, so the following loadPlayer proceeds instead of
            // deferring.
            if (contentState.currentState.isReady()) {
                loaded = true
            }
            event.copy(playWhenReady = isAutoPlayEnabled())
        }
    }

    /**
     * Runs in doOnNext for every emitted player, which re-arms playWhenReady and clears ended.
     */
    fun applyPreferences(player: MediaPlayer2) {
        player.setMuted(muted)
        ended     = false
        playWhenReady = true
    }

    override fun onStateChanged(player: MediaPlayer2) {
        parent.emit(PlaybackStatusModifier(player.state()))
        player.adsManager?.let { manager ->
            parent.emit(AdStateModifier(manager.isAdPlaying))
        }
    }

    /**
     * When not loaded, the event is not loaded now. restartPending makes the next startLoading
     * build the player from content.
     */
    fun loadPlayer(event: PlayerCommand.LoadContent) {
        if (!loaded) {
            restartPending = true
            return
        }
        locationStore.onEvent(event.startType)
        // A null playWhenReady leaves the autoplay preference unchanged.
        event.playWhenReady?.let(::setAutoPlay)
        // Drops every earlier load and player subscription before starting a new one, so only one
        // player stream stays active.
        loadDisposables.clear()
        playerDisposables.clear()
        lifecycleDisposables.clear()
        playWhenReady = false

        // Each emission is first prepared in createPlayerObservable's doOnNext, then handed to
        // applyLoadedContent.
        lifecycleDisposables += createPlayerObservable(event).subscribe(
            { player -> applyLoadedContent(event, player) },
            ::handlePlayerObtainError
        )
    }

    fun onPlayerEventsStarted() {
        pinned = true
        playerManager.createPlayer(currentContentId)?.setPinned(true)
    }

    /**
     * Called when startLoading's fresh observable is subscribed. It stores the disposable so
     * loadPlayer and releasePlayer can cancel it.
     */
    private fun onSubscribed(event: PlayerCommand.LoadContent, disposable: Disposable) {
        playerDisposables.clear()
        loadDisposables.clear()
        forceReload = false

        loadDisposables += disposable
        locationStore.onEvent(event.startType)
    }

    private fun startPlayer(event: PlayerCommand.LoadContent?, player: MediaPlayer2) {
        event?.playerLocation?.let { location ->
            locationStore.onTitleChanged(location)
            player.setExtras(mapOf("playerLocation" to location))
        }

        // Reaching a player means any pending restart is satisfied.
        restartPending = false

        // Starts only with autoplay enabled, playback requested and a playable state. Example: a
        // reused player already playing is not started again.
        if (isAutoPlayEnabled() && playWhenReady && isPlayable(player)) {
            startOrDefer(player)
        }

        // Players from createPlayerObservable were already subscribed by attachPlayer, so only
        // reused players subscribe here.
        if (playerDisposables.size() == 0) {
            subscribePlayer(player)
        }
    }

    /**
     * ENDED, FAILED and any other state are excluded, as is a player that is already playing.
     */
    fun isPlayable(player: MediaPlayer2) = !player.isPlaying &&
                (player.state() == PlaybackState3.PAUSED ||
                        player.state() == PlaybackState3.READY ||
                        player.state() == PlaybackState3.BUFFERING ||
                        player.state() == PlaybackState3.SEEKING)

    fun onStopped() {
        locationStore.onReset()
        // Marks loaded only when a stored callback exists.
        contentState.callback?.let { loaded = true }
    }

    fun onViewCleared() {
        // Clears loaded if it was set. The branch below either loads again or just restores the
        // flag.
        closePlayer(DeactivateReason.VIEW_CLEARED)
        // Reloads only when the state needs a reload, has a next media item, and the current id is
        // cached.
        if (contentState.currentState.needsReload() && contentState.hasNextMedia() && isContentCached(currentContentId ?: "")) {
            startLoading()
        } else {
            loaded = true
        }
    }

    fun retry2() {
        // Cached ids retry the stored callback, others retry contentInfo.
        val event = if (isContentCached(currentContentId ?: ""))
            contentState.callback
        else
            contentInfo

        if (event != null) {
            // Forces loaded so loadPlayer does not defer the retry.
            loaded = true

            loadPlayer(event.copy(startType = StartType.ERROR_RESTART))
        } else {
            Log.i("MediaPlayerFeatureVM", "loadContentInfo is null on retry()")
        }
    }

    fun setMuted(muted: Boolean) {
        // Stored for future players through applyPreferences, and emitted as the crop flag;
        // onError routes ScaleType.enableCrop here.
        this.muted = muted
        parent.emit(EnableCropModifier(muted))
        playerManager.createPlayer(currentContentId)?.setMuted(muted)
    }

    fun setAutoPlay(enabled: Boolean) { autoPlayPreferences.set(currentContentId, enabled) }

    fun onAutoPlayChanged(enabled: Boolean) { setAutoPlay(enabled) }

    /**
     * Clears first, so calling it again replaces every stream subscription instead of adding
     * duplicates.
     */
    fun subscribePlayer(player: MediaPlayer2) {
        playerDisposables.clear()

        // onPlayerReset clears these same subscriptions when the manager emits.
        playerDisposables += subscribeObservable(playerManager.events()) { onPlayerReset() }
        // startWith publishes the current state at once instead of waiting for the next change.
        playerDisposables += subscribeObservable(
            player.stateChanges
                .startWith(player.state())
                .observeOn(UiSchedulers.mainThread())
        ) {
            publishState(it)
        }

        if (progressEnabled) {
            // Durations of zero or less are dropped. combineLatest emits nothing until both
            // streams have a value, so positions wait for a positive duration. Example: duration 0
            // at start and 60000 a second later means the first pair appears then.
            val durations = player.durationUpdates(1, TimeUnit.SECONDS)
                .startWith(player.duration)
                .filter { it > 0 }

            val positions = player.positionUpdates(1, TimeUnit.SECONDS)
                .startWith(player.currentPosition())

            playerDisposables += subscribeObservable(
                Observable.combineLatest(
                    positions,
                    durations,
                    BiFunction<Int, Int, Pair<Int, Int>> { pos, dur -> pos to dur }
                ).observeOn(UiSchedulers.mainThread())
            ) {
                publishPosition(it)
            }
        }
        playerDisposables += subscribeObservable(player.programChanges()) {
            publishProgram(it)
        }
        playerDisposables += subscribeObservable(player.contentChanges()) {
            onContentIdChanged(it)
        }

        // Covers a player that is already ENDED when subscribed.
        if (player.state() == PlaybackState3.ENDED) markEnded()

        playerDisposables += subscribeObservable(
            player.playerEvents()
                .observeOn(UiSchedulers.mainThread())
        ) {
            markEnded()
        }

        playerDisposables += subscribeObservable(player.errors()) {
            publishError(it)
        }
        playerDisposables += subscribeObservable(player.videoSizeChanges()) {
            publishVideoSize(it)
        }

        player.adsManager?.let { manager ->
            playerDisposables += subscribeObservable(manager.adBreakStarts()) {
                publishAdBreakStart(it)
            }
            playerDisposables += subscribeObservable(manager.adBreakEnds()) {
                publishAdBreakEnd(it)
            }
            if (progressEnabled) {
                // Resets ad progress to -1 before throttled updates arrive; throttleFirst keeps
                // the first value in each second.
                parent.emit(AdProgressStateModifier(-1))
                playerDisposables += subscribeObservable(
                    manager.adProgress().throttleFirst(1, TimeUnit.SECONDS)
                ) {
                    publishAdProgress(it)
                }
            }

            playerDisposables += subscribeObservable(manager.adInfoChanges()) {
                publishAdInfo(it)
            }

            // Republishes ad breaks for the current duration once the ads manager reports ready.
            playerDisposables += subscribeObservable(manager.ready().observeOn(UiSchedulers.mainThread())) {
                publishAdBreaks(manager, player)
            }
        }

        // Tick updates exist only when the parent config flag enables them.
        if (parent.config.flags.progressUpdatesEnabled) {
            val schedule = UiSchedulers.mainThread()
            playerDisposables += subscribeObservable(player.ticks().observeOn(schedule)) {
                onProgramTicks(it)
            }
        }
    }

    /**
     * Reached from doOnNext through prepareLoadedPlayer, so the streams are live before
     * applyLoadedContent or startPlayer may start playback.
     */
    fun attachPlayer(player: MediaPlayer2, event: PlayerCommand.LoadContent) {
        analyticsTracker.onEvent(player)
        player.setPinned(pinned)
        sessionTracker.setCurrent(event.videoId, player)
        subscribePlayer(player)
    }

    /**
     * Breaks are emitted only when the manager and its list exist. Without a manager, the ad state
     * is false and the learn-more URL is null.
     */
    fun publishAdState(player: MediaPlayer2) {
        player.adsManager?.let { manager ->
            manager.adBreaksFor(player.duration)?.let { breaks ->
                parent.emit(AdBreaksLoaded(breaks))
            }
        }
        parent.emit(AdStateModifier(player.adsManager?.isAdPlaying == true))
        parent.emit(AdLearnMoreUrlModifier(player.adsManager?.currentAd?.learnMoreUrl))
    }

    /**
     * After super, dispatches each command to its handler; event types not listed are ignored.
     */
    override fun onError(event: PlayerEvent2) {
        super.onError(event)
        when (event) {
            is PlayerCommand.LoadContent -> onContentChanged(event)
            is PlayerCommand.Activate -> startLoading()
            is PlayerCommand.Deactivate -> closePlayer(event.reason)
            is PlayerCommand.UpdateDeactivation -> pauseOnBackground = event.shouldPause
            is PlayerCommand.Release -> releasePlayer(event.keepAlive)
            is PlayerCommand.AppBackgroundRelease -> reloadContentNow()
            is PlayerCommand.PlayerError -> onPlayerError(event)
            is PlayerCommand.Reload -> reloadContent(event.playWhenReady)
            is PlayerCommand.Loop -> onPlayerEventsStarted()
            is PlayerCommand.ScaleType -> setMuted(event.enableCrop)
            is Retry -> retry2()
            is RetryFromError -> onRetryFromError()
            is Resume -> resumePlayback()
            is AutoPlayOn -> onAutoPlayChanged(true)
            is AutoPlayOff -> onAutoPlayChanged(false)
            is PlayerCommand.Completed -> onViewCleared()
            is PlayerCommand.UpdateMediaId -> currentContentId = event.mediaId
            is PlayerCommand.ResetMediaPlacement -> onStopped()
        }
    }

    /**
     * resolveLocation is applied to both the location store and the player extras.
     */
    fun publishLocation(player: MediaPlayer2, event: PlayerCommand.LoadContent) {
        event.playerLocation?.let { location ->
            locationStore.onTitleChanged(resolveLocation(location, player))
            player.setExtras(mapOf("playerLocation" to resolveLocation(location, player)))
        }
    }

    fun publishLiveState(player: MediaPlayer2) {
        parent.emit(StreamInfoModifier(player.streamInfo.info))
        // locationStore.setMuted receives true exactly for live streams.
        locationStore.setMuted(player.streamInfo.type == StreamType.LIVE)
    }

    override fun onComplete() {
        // Stops the lifecycle load subscription before the player is released.
        lifecycleDisposables.clear()
        super.onComplete()
        releasePlayer()
    }

    fun closePlayer(reason: DeactivateReason) {
        // Returns at once when not loaded, and clears the flag first. That also stops the
        // releasePlayer call below from closing again.
        if (!loaded) return
        loaded = false
        started = false
        lastCloseReason = reason

        val player = playerManager.createPlayer(currentContentId)
        when {
            // With no player, subscriptions are dropped and the manager is unmuted, except for
            // STICKY_PLAYER_NOT_VISIBLE, where nothing happens here.
            player == null && reason != DeactivateReason.STICKY_PLAYER_NOT_VISIBLE -> {
                playerDisposables.clear()
                loadDisposables.clear()
                playerManager.setMuted(false)
            }
            player != null -> {
                // A configuration change never pauses, and pauseOnBackground can disable pausing
                // for every reason.
                if (pauseOnBackground && player.isPlaying && reason != DeactivateReason.CONFIGURATION_CHANGE) {
                    player.pause()
                }

                // Releases a retained player except when the view was cleared or a sticky player
                // was hidden.
                if (
                    retainPlayer &&
                    reason != DeactivateReason.VIEW_CLEARED &&
                    reason != DeactivateReason.STICKY_PLAYER_NOT_VISIBLE) {
                    releasePlayer(false)
                    playerManager.release2()
                }
            }
        }
        onCloseReason(reason)
        listener?.onClose(reason)
    }

    fun onCloseReason(reason: DeactivateReason) {
        if (contentInfo != null && reason == DeactivateReason.FINISHING) {
            contentState.clearHistory()
        }
    }

    fun releasePlayer(keepAlive: Boolean = false) {
        // Uses playerOrNull, not createPlayer, to find the current player.
        val player = playerManager.playerOrNull()

        if (player != null) {
            val ads = player.adsManager
            // A playing ad is rewound to 0 unless the player is kept alive.
            if (ads != null && ads.isAdPlaying && !keepAlive) {
                player.seekTo(0)
            }
        }

        parent.emit(PlaybackStatusModifier(PlaybackState3.UNKNOWN))

        if (player != null) {
            parent.send(PlayerCommand.PlayerUnbound)
        }
        // closePlayer sets loaded to false before releasing, so this nested call cannot loop.
        if (loaded) closePlayer(DeactivateReason.RELEASE)

        // The manager's muted flag follows keepAlive.
        playerManager.setMuted(keepAlive)
        playerDisposables.clear()
        loadDisposables.clear()
    }

    /**
     * Reloads the cached callback or contentInfo; with neither, it does nothing.
     */
    fun reloadContent(playWhenReady: Boolean) {
        val event = if (isContentCached(currentContentId ?: "")) contentState.callback else contentInfo
        if (event == null) return
        val wasLoaded = loaded

        releasePlayer(false)
        // Restores the loaded flag that releasePlayer cleared. Example: wasLoaded false makes
        // loadPlayer set restartPending and defer.
        loaded = wasLoaded
        loadPlayer(event.copy(playWhenReady = playWhenReady))
    }

    /**
     * With known content, the player is rebuilt and autoplay forced. Otherwise the existing player
     * restarts.
     */
    fun resumeOrRestart(player: MediaPlayer2) {
        val event = contentInfo
        if (event != null) {
            releasePlayer(false)
            loaded = true
            loadPlayer(event.copy(playWhenReady = true))
        } else {
            player.restart()
        }
    }

    private fun onPlayerReset() {
        parent.send(ResetEvent)
        parent.emit(PlaybackStatusModifier(PlaybackState3.UNKNOWN))
        parent.emit(AdStateModifier(false))
        playerDisposables.clear()
    }

    fun onRetryFromError() {
        locationStore.onReset()
        retry2()
    }

    /**
     * PlaybackReset is emitted only when the parent config defers starts.
     */
    fun resetPlaybackState() {
        parent.emit(PlaybackStatusModifier(PlaybackState3.UNKNOWN))
        parent.emit(AdStateModifier(false))
        if (parent.config.isStartDeferred) parent.emit(PlaybackReset)
    }

    /**
     * Example: the immersive location on a live stream resolves to the video view location. Every
     * other pair returns location unchanged.
     */
    fun resolveLocation(location: String, player: MediaPlayer2) =
        if (location == PlayerMode2.IMMERSIVE.location && player.streamInfo.type == StreamType.LIVE) {
            PlayerMode2.VIDEO_VIEW.location
        } else {
            location
        }

    fun resolveContentInfo(): PlayerCommand.LoadContent? {
        // With a resolved video, contentInfo is copied with the state's videoId and stored as the
        // callback. The result is null if either is missing.
        return if (contentState.currentState.isVideoResolved()) {
            contentState.currentState.videoId?.let { id ->
                contentInfo?.copy(videoId = id)?.also(contentState::setCallback)
            }
        } else {
            contentState.callback
        }
    }

    /**
     * Starts only while loaded; otherwise it reports the last close reason to the listener.
     */
    fun startOrDefer(player: MediaPlayer2) {
        if (loaded) player.start()
        else listener?.onClose(lastCloseReason)
    }

    fun createPlayerObservable(event: PlayerCommand.LoadContent): Observable<MediaPlayer2> {
        resetPlaybackState()

        // Example: reloadContentNow saved 42000, so this call passes 42000, or 0 with forceReload,
        // and the next call passes -1.
        val delay   = if (forceReload) 0 else savedPosition
        savedPosition   = -1

        return playerManager
            .observeState(
                videoId = event.videoId,
                videoType = event.videoType,
                videoParams = event.videoParams,
                progress = null,
                delayMillis  = delay
            )
            .doOnNext { player -> prepareLoadedPlayer(event, player) }
    }

    /**
     * Order matters: preferences arm playWhenReady, state and location are published, and
     * attachPlayer subscribes the streams last.
     */
    private fun prepareLoadedPlayer(event: PlayerCommand.LoadContent, player: MediaPlayer2) {
        applyPreferences(player)
        publishAdState(player)
        publishLiveState(player)
        publishLocation(player, event)
        attachPlayer(player, event)
    }

    private fun applyLoadedContent(
        event: PlayerCommand.LoadContent,
        player: MediaPlayer2
    ) {
        event.playerLocation?.let { location ->
            locationStore.onTitleChanged(location)
            player.setExtras(mapOf("playerLocation" to location))
        }
        forceReload = false
        // Resets contentState on every emitted player. Looping is disabled only when autoplay
        // starts playback.
        contentState.reset()
        if (isAutoPlayEnabled()) {
            contentState.setLooping(false)
            startOrDefer(player)
        }
    }

    fun isAutoPlayEnabled() = autoPlayPreferences.get(currentContentId)

    private fun onProgramTicks(info: String) {
        parent.emit(PlayerTickModifier(info))
    }

    private fun publishPosition(progress: Pair<Int, Int>) {
        val (position, duration) = progress
        // Duration and position go out as two separate events.
        parent.emit(PositionUpdate(duration))
        parent.emit(ProgressAction(position))
    }

    private fun publishProgram(programId: String) { parent.send(PlayerCommand.ProgramChanged(programId)) }

    private fun onContentIdChanged(contentId: String) {
        // Reacts only when the player reports an id different from the stored callback's.
        val currentContent = contentState.callback?.videoId
        if (contentId != currentContent) {
            with(parent) {
                send(PlayerCommand.ContentChanged(contentId))
                locationStore.onStop()
                val callback = contentState.callback
                // Builds a new LoadContent from the callback's fields, defaulting to empty values.
                // playWhenReady stays null, so loadPlayer would leave the autoplay preference
                // alone.
                send(PlayerCommand.LoadContent(
                    playerId = callback?.playerId ?: "",
                    videoId = contentId,
                    videoType = callback?.videoType ?: "",
                    videoParams = callback?.videoParams ?: emptyMap(),
                    startType = StartType.MANUAL,
                    playWhenReady = null,
                    playerLocation = callback?.playerLocation
                ))
            }
        }
    }

    private fun publishAdProgress(adProgress: Pair<Int, Int>) {
        // Only the second element of the pair is published.
        val (_, progress) = adProgress
        parent.emit(AdProgressStateModifier(progress))
    }

    private fun publishAdBreakStart(adBreak: AdBreak) {
        parent.emit(AdStateModifier(true, adBreak.id))
    }

    private fun publishAdBreakEnd(adBreak: AdBreak) {
        parent.emit(AdStateModifier(false, adBreak.id))
        // After a break ends, the break list is refreshed from the ad cache for that break id.
        val ads = parent.config.flags.adCache.lookup(adBreak.id, true)
        parent.emit(AdBreaksLoaded(ads))
    }

    private fun publishAdInfo(adInfo: AdInfo) {
        parent.emit(AdLearnMoreUrlModifier(adInfo.learnMoreUrl))
    }

    private fun publishAdBreaks(adsManager: MediaController, player: MediaPlayer2) {
        val breaks = adsManager.adBreaksFor(player.duration)
        // A null break list is published as an empty list.
        parent.emit(AdBreaksLoaded(breaks ?: emptyList()))
    }

    private fun publishVideoSize(size: Pair<Int, Int>) {
        val (width, height) = size
        parent.emit(VideoSizeChanged(width, height))
    }

    private fun publishError(error: MediaException) { parent.send(PlayerCommand.PlayerError(error)) }

    private fun publishState(state: PlaybackState3) {
        parent.emit(PlaybackStatusModifier(state))
        // With deferred start, every state except FAILED and UNKNOWN also emits PlaybackReset.
        if (state != PlaybackState3.FAILED && state != PlaybackState3.UNKNOWN && parent.config.isStartDeferred) {
            parent.emit(PlaybackReset)
        }
    }

    companion object
}
