/*
 * Keeps a sliding window of media players around the current page of a paged video feed, and
 * creates, pauses, preloads, starts and releases them as the page changes. Page selections arrive
 * through onPageChanged or the collected pageEvents flow; a page change cancels the previous
 * pageJob and launches a coroutine that applies sessions through playerPool.applySession and ends
 * with updatePlayers. Players are created lazily by ensurePlayer from the playerFactory Single and
 * cached per media id in players. Observers get them through per-id relays from observeState,
 * which the onResolve and onError callbacks feed. initializeMedia must run first, because the page
 * handlers index into mediaIds.
 */
package unnamed

import com.jakewharton.rxrelay2.PublishRelay

import com.evtetec.dmp.PositionType
import com.evtetec.dmp.sequential.DefaultPreloadStrategy
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * maxSessions below 3 makes page changes release and re-prepare the previous player instead of
 * pausing it. pauseAdjacent puts the first neighbour in the direction of travel into Paused rather
 * than Preloaded. resetPositionOnPrepare only sets a new player's volume to zero.
 */
internal class PlaybackPreloader(
    private val preloadStrategy: DefaultPreloadStrategy,
    val preloadWindow: Int,
    private val pauseAdjacent: Boolean,
    private val pageEvents: SharedFlow<PageEvent>,
    private val playerFactory: MediaPlayerFactory,
    private val maxSessions: Int = Int.MAX_VALUE,
    private val analytics: Courier,
    private val playerConfig: PlayerStateHolder,
    private val pageChangeFlow: MutableSharedFlow<Unit>,
    private val resetPositionOnPrepare: Boolean = false,
    private val eagerRelease: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : MediaPlayerHost {
    /**
     * SupervisorJob keeps one failed page job from cancelling the scope and with it the pageEvents
     * collector; releaseAll cancels this scope for good.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
    /**
     * Position in this list is the page index used by every page handler and by positionMap; it
     * grows only in initializeMedia and is emptied in clearAll.
     */
    private val mediaIds = mutableListOf<String>()
    /**
     * One relay per media id, created on the first observeState; a failure removes it so the next
     * observeState starts a fresh relay, while a success keeps it for later emissions.
     */
    private val pendingObtainRelays: ConcurrentHashMap<String, PublishRelay<Result<MediaPlayer2>>> =
        ConcurrentHashMap()
    /**
     * Entries are added in onPlayerCreated and dropped by removePlayer, by ensurePlayer for
     * terminal players, on lifecycle resume and in clearAll.
     */
    private val players: ConcurrentHashMap<String, MediaPlayer2> = ConcurrentHashMap()
    /**
     * Holds the latest parameters passed to observeState per id; ensurePlayer passes them to the
     * factory and reads the "loop" flag from them.
     */
    private val parameters: ConcurrentHashMap<String, Map<String, Any?>> = ConcurrentHashMap()
    private val playerPool: PlayerWindow = PlayerWindow(preloadWindow, eagerRelease)
    /**
     * Keyed by index in mediaIds; a missing entry falls back to PositionType.Start wherever a
     * session is applied.
     */
    val positionMap get() = preloadStrategy.getSessionIndexToPositionMap()
    /**
     * Subtracted from preloadWindow to get the budget for extra sessions, e.g. preloadWindow 5
     * leaves 3.
     */
    private val adjacentPages = 2
    /**
     * Changed only by preloadAroundSession and reset to 0 by clearAll; prepareCurrentSession and
     * resumePlayback read it.
     */
    private var currentIndex: Int = 0
    /**
     * Set while the host is paused and consumed once by onStart, so a second onStart does not
     * resume again.
     */
    private var resumePlaybackRequired = false
    /**
     * Only one page job runs at a time: each new launch cancels the one held here first.
     */
    private var pageJob: Job? = null

    init {
        // Collection starts at construction, so Selected events drive onPageChanged without any
        // call from the owner.
        collectPageEvents()
    }

    private fun signalPlayersChanged() {
        // tryEmit never suspends; it returns false instead of waiting when the flow cannot take
        // the value.
        pageChangeFlow.tryEmit(Unit)
    }

    /**
     * With initializeOnly false all players, relays and positions are cleared first; with true the
     * new ids are appended to the current list.
     */
    fun initializeMedia(initialVideoList: List<VerticalVideo>, initializeOnly: Boolean) {
        if (!initializeOnly) {
            clearAll()
        }
        // This is the same list object as mediaIds, and the filter runs before addAll, so ids are
        // checked only against the earlier contents. For stored [a] and new a, b, b the result is
        // a, b, b.
        var videoMediaId = mediaIds
        val mediaIdList = initialVideoList
            .map { video ->
                toFeature(video)
            }
            .mapNotNull { (it?.content as? ComponentContent.CacheKeyPair)?.id }
            .filter { !videoMediaId.contains(it) }

        mediaIds.addAll(mediaIdList)
        Logging.info().d("Initialized with ${mediaIds.size} videos: $mediaIds")
    }

    override fun setMuted(muted: Boolean) {
    }

    fun onStart() {
        // Guarding here keeps resumePlayback from indexing into an empty list.
        if (mediaIds.isEmpty()) {
            Logging.info().d("onStart: no media items loaded, skipping")
            return
        }

        if (resumePlaybackRequired) {
            resumePlaybackRequired = false
            resumePlayback()
        }
    }

    fun onPageChanged(page: Int) {
        // Negative pages and an empty list are ignored before pageJob is cancelled, so the running
        // job survives them.
        if (page < 0 || mediaIds.isEmpty()) {
            return
        }

        pageJob?.cancel()
        // A page past the end does not move currentIndex; it only resets the current page's
        // player. For example, with 5 ids, page 5 and currentIndex 4, id 4 is re-prepared.
        if (page >= mediaIds.size) {
            if (currentIndex in mediaIds.indices) {
                Logging.debug().d("Handling page change beyond media to index: $page, current page: $currentIndex")
                pageJob = scope.launch {
                    prepareCurrentSession()
                }
            }
            return
        }
        Logging.debug().d("Handling page change to index: $page, current page: $currentIndex")
        pageJob = scope.launch {
            preloadAroundSession(page)
        }

    }

    fun onLifecycleChanged(isResumed: Boolean, isFinishing: Boolean) {
        // A finishing host is left as it is, so neither the resume flag nor any release happens.
        if (isFinishing) return
        if (!isResumed) {
            resumePlaybackRequired = true
        }

        if (isResumed) {
            // On resume the pool, saved positions and cached players are dropped at once, so
            // onStart's resumePlayback rebuilds every player from scratch.
            playerPool.releaseAll()
            positionMap.clear()
            players.clear()
        } else {
            pageJob?.cancel()
            // On pause each cached player is handed to the pool for removal, then the pool is
            // updated, all on one cancellable job.
            pageJob = scope.launch {
                players.keys.forEach { releaseMedia(it) }
                playerPool.updatePlayers()
            }
        }
    }

    override fun observeState(
        mediaId: String,
        mediaType: String,
        parameters: Map<String, Any?>,
        targetRef: WeakReference<*>,
        priority: Int
    ): Observable<MediaPlayer2> {
        // Later calls for the same id overwrite these parameters, and ensurePlayer uses the latest
        // ones when it creates a player.
        this.parameters[mediaId] = parameters
        Logging.debug().d("Playback requested for id: $mediaId with params: $parameters")
        val observable = observePendingObtain(
            pendingObtainRelays.getOrPut(mediaId) { PublishRelay.create() }
        )
        val player = players[mediaId]
        // The relay is hot and emits only future results, so a cached live player is prepended;
        // UNKNOWN or terminal players are not replayed.
        if (player != null && player.currentState() != PlaybackState3.UNKNOWN && !PlayerStateChecks.isTerminal(player)) {
            Logging.debug().d("Returning existing player $player in state ${player.currentState()}")
            return observable.startWith(player)
        }
        return observable
    }

    // Unwraps each relayed result into either the player or an error
    private fun observePendingObtain(relay: PublishRelay<Result<MediaPlayer2>>): Observable<MediaPlayer2> =
        relay.hide().flatMap { result ->
            val error = result.exceptionOrNull()
            // A failed Result becomes an error that ends this subscriber's stream, while the relay
            // keeps emitting to other subscribers.
            if (error == null) {
                Observable.just(result.getOrThrow())
            } else {
                Observable.error<MediaPlayer2>(error)
            }
        }

    /**
     * Only looks up the cache and never creates a player; a null id gives null.
     */
    override fun createPlayer(id: String?): MediaPlayer2? = id?.let(players::get)

    private suspend fun pauseMedia(mediaId: String) {
        // An id missing from mediaIds gives index -1, which falls back to Start unless positionMap
        // holds -1.
        val index = mediaIds.indexOf(mediaId)
        val position = positionMap[index] ?: PositionType.Start
        // When creation fails ensurePlayer returns null, and the relay has already been failed
        // through onCreateError, so no session is applied.
        val player = ensurePlayer(mediaId) ?: return
        Logging.debug().d("Pausing media at index $index with player: $player")
        // The relay is signalled only through onResolve, which the pool invokes with the resolved
        // player.
        playerPool.applySession(
            player = player, windowSessionInfo = WindowSessionInfo(
                sessionState = SessionState3.Paused,
                positionType = position,
                onResolve = {
                    signalPendingObtain(mediaId, it)
                },
                onError = { failPendingObtain(mediaId, it) },
                onRemove = {
                    removePlayer(it)
                }
            )
        )
    }

    /**
     * Same path as pauseMedia but requests the Preloaded state, so the player is buffered without
     * playing.
     */
    private suspend fun prepareMedia(mediaId: String) {
        val index = mediaIds.indexOf(mediaId)
        val position = positionMap[index] ?: PositionType.Start
        val player = ensurePlayer(mediaId) ?: return
        Logging.debug().d("Preparing media at index $index with player: $player")
        playerPool.applySession(
            player = player, windowSessionInfo = WindowSessionInfo(
                sessionState = SessionState3.Preloaded,
                positionType = position,
                onResolve = {
                    signalPendingObtain(mediaId, it)
                },
                onError = { failPendingObtain(mediaId, it) },
                onRemove = {
                    removePlayer(it)
                }
            )
        )
    }

    /**
     * Same path as pauseMedia but requests Playing; preloadAroundSession calls it for the newly
     * selected page.
     */
    private suspend fun startMedia(mediaId: String) {
        val index = mediaIds.indexOf(mediaId)
        val position = positionMap[index] ?: PositionType.Start
        val player = ensurePlayer(mediaId) ?: return
        Logging.debug().d("Starting media at index $index with player: $player")
        playerPool.applySession(
            player = player, windowSessionInfo = WindowSessionInfo(
                sessionState = SessionState3.Playing,
                positionType = position,
                onResolve = {
                    signalPendingObtain(mediaId, it)
                },
                onError = { failPendingObtain(mediaId, it) },
                onRemove = {
                    removePlayer(it)
                }
            )
        )
    }

    /**
     * Compares values, not keys, so a player cached under several ids is dropped for all of them;
     * the ConcurrentHashMap iterator allows remove during iteration.
     */
    private fun removePlayer(player: MediaPlayer2) {
        val iter = players.entries.iterator()
        while (iter.hasNext()) {
            if (player == iter.next().value) {
                iter.remove()
            }
        }
        Logging.info().d("removePlayerFromMap $player")
    }

    private fun signalPendingObtain(mediaId: String, player: MediaPlayer2) {
        Logging.info().d("signalling pending obtain for id $mediaId with player instance $player")
        // With no relay yet, meaning nobody has observed this id, only the players-changed signal
        // is sent.
        pendingObtainRelays[mediaId]?.accept(Result.success(player))
        signalPlayersChanged()
    }

    private fun failPendingObtain(mediaId: String, e: Throwable) {
        Logging.error().w("Error pending obtain for media $mediaId")
        // Removing before emitting means the next observeState for this id gets a new relay
        // instead of one that already failed.
        pendingObtainRelays.remove(mediaId)?.accept(Result.failure(e))
        signalPlayersChanged()
    }

    private fun collectPageEvents() {
        scope.launch {
            pageEvents.collect { pageEvent ->
                Logging.info().d("ViewPager event received $pageEvent")
                // Only Selected events act; other PageEvent types are logged and ignored.
                when (pageEvent) {
                    is PageEvent.Selected -> onPageChanged(pageEvent.index)
                }
            }
        }
    }

    private fun onPlayerCreated(mediaId: String, player: MediaPlayer2) {
        players[mediaId] = player
        Logging.debug()
            .d("Created player for media id: $mediaId at index ${mediaIds.indexOf(mediaId)}: $player")
    }

    private fun onCreateError(mediaId: String, t: Throwable) {
        Logging.error()
            .w("Failed to create player for media id: $mediaId at index ${mediaIds.indexOf(mediaId)}: $t")
        // Reached through obtainPlayer's doOnError, so a factory failure reaches observers before
        // ensurePlayer returns null.
        failPendingObtain(mediaId, t)
    }

    private fun resumePlayback() {
        pageJob?.cancel()
        pageJob = scope.launch {
            try {
                // Resumes at currentIndex unless it is 0 or no longer a valid index, in which case
                // playback restarts from the first page.
                val index = if (currentIndex == 0 || (currentIndex !in mediaIds.indices)) {
                    0
                } else {
                    currentIndex
                }
                preloadSessionsAround(index)
            } finally {
                // The finally block signals observers even when this job is cancelled by a newer
                // page change.
                signalPlayersChanged()
            }
        }
    }

    private fun releaseMedia(mediaId: String) {
        val index = mediaIds.indexOf(mediaId)
        // Only hands the player to the pool for removal; the players entry is not removed here.
        val player = players[mediaId]
        if (player != null) {
            Logging.debug().d("Releasing media at index $index with player: $player")
            playerPool.removePlayer(player)
        }
    }

    private fun clearAll() {
        // The running page job is cancelled first so it cannot apply sessions to the maps being
        // cleared.
        pageJob?.cancel()
        currentIndex = 0

        players.values.forEach { it.release() }
        playerPool.releaseAll()
        mediaIds.clear()
        players.clear()
        parameters.clear()
        positionMap.clear()
        // Relays are dropped without emitting, so current subscribers get neither a value nor an
        // error.
        pendingObtainRelays.clear()
    }

    fun releaseAll() {
        // After this the scope cannot run the page, lifecycle or resume jobs that later calls
        // launch.
        scope.cancel()
        clearAll()
    }

    private fun releaseDistantPlayers(newIndex: Int) {
        if (mediaIds.isEmpty()) return
        val maxIndex = mediaIds.lastIndex
        // Keeps every index within preloadWindow - 1 of the new page. With preloadWindow 3,
        // newIndex 10 and 20 ids, indices 8 to 12 stay and all others are released; a window of 0
        // or 1 keeps only the new page.
        val keepRange = max(preloadWindow - 1, 0)
        val start = max(0, newIndex - keepRange)
        val end = min(maxIndex, newIndex + keepRange)
        mediaIds.indices.forEach { i ->
            if (i < start || i > end) {
                releaseMedia(mediaIds[i])
            }
        }
    }

    //onPageChanged to start
    suspend fun preloadAroundSession(pageIndex: Int) {
        // Selecting page 0 while already on page 0 runs the full initial preload instead of a
        // transition.
        if (pageIndex == 0 && currentIndex == 0) {
            preloadSessionsAround()
            return
        }
        val previousPage = currentIndex
        // currentIndex must still be a valid index here, because the previous id is read before
        // anything else.
        val previousMediaId = mediaIds[previousPage]
        analytics.send(MediaEvent(previousMediaId))
        val newConfig = playerConfig.current().copy(
            isSwipeStart = true
        )
        playerConfig.update(newConfig)

        val shouldPerformFullReset = maxSessions < 3

        // The previous player is deactivated, excluded from analytics and rewound before its
        // session changes, so returning to it starts from the beginning.
        players[previousMediaId]?.let {
            PlayerStateChecks.deactivate(it)
            it.setSessionActiveForAnalytics(false)
            it.seekTo(0)
        }

        val movingForward = pageIndex > previousPage
        val movingBackward = pageIndex < previousPage

        // currentIndex moves before any release or start, so a job cancelled part way leaves the
        // new page as current.
        currentIndex = pageIndex
        releaseNeighbors(
            newPage = pageIndex,
            previousPage = previousPage,
            movingForward = movingForward,
            movingBackward = movingBackward
        )

        handlePageChange(pageIndex, previousPage, movingForward, movingBackward)

        // The previous page is paused or reset only if it still has a cached player or the move
        // was a single step.
        if (players.containsKey(previousMediaId) || abs(pageIndex - previousPage) == 1) {
            if (shouldPerformFullReset) {
                releasePlayerToPool(previousMediaId)
                prepareMedia(previousMediaId)
            } else {
                pauseMedia(previousMediaId)
            }
        }

        startMedia(mediaIds[pageIndex])

        // Determine remaining budget after current is set to playing
        var remaining = preloadWindow - adjacentPages

        // Add further sessions around the new page in the direction of travel
        if (remaining > 0) {
            // With preloadWindow 2 or less the budget is 0, so the else branch only updates the
            // pool. With no direction, the same page reselected, the budget is left unused.
            remaining = if (movingForward) {
                buildForwardSessions(pageIndex, remaining)
            } else if (movingBackward) {
                buildBackwardSessions(pageIndex, remaining)
            } else {
                remaining
            }
        } else {
            Logging.debug().d("No remaining sessions to prepare, exiting")
            playerPool.updatePlayers()
            return
        }
        Logging.debug().d("Prepared sessions around media at index $pageIndex, remaining: $remaining")
        // updatePlayers runs once after every applySession call for this transition.
        playerPool.updatePlayers()
    }

    /**
     * Resets the current page's player, by pausing it or by releasing and re-preparing it, without
     * starting playback or changing currentIndex.
     */
    suspend fun prepareCurrentSession() {
        val mediaId = mediaIds[currentIndex]
        analytics.send(MediaEvent(mediaId))
        val newConfig = playerConfig.current().copy(
            isSwipeStart = true
        )
        playerConfig.update(newConfig)
        players[mediaId]?.let {
            PlayerStateChecks.deactivate(it)
            it.setSessionActiveForAnalytics(false)
            it.seekTo(0)
        }
        val shouldPerformFullReset = maxSessions < 3

        if (players.containsKey(mediaId)) {
            if (shouldPerformFullReset) {
                releasePlayerToPool(mediaId)
                prepareMedia(mediaId)
            } else {
                pauseMedia(mediaId)
            }
        }

        playerPool.updatePlayers()
    }

    private fun releaseNeighbors(
        newPage: Int,
        previousPage: Int,
        movingForward: Boolean,
        movingBackward: Boolean
    ) {
        // A jump of more than one page falls back to index-range releasing; a zero move releases
        // nothing.
        if (abs(newPage - previousPage) > 1) {
            // Large jump detected, release all distant players
            releaseDistantPlayers(newPage)
            return
        }

        // A single forward step from 4 to 5 releases pages 3 and 2; a single backward step from 5
        // to 4 releases pages 6 and 7.
        if (movingForward) {
            // Moving forward: release page-2
            val pageToRelease = newPage - 2
            if (pageToRelease in mediaIds.indices) {
                releaseMedia(mediaIds[pageToRelease])
            }
        }

        if (movingBackward) {
            // Moving backward: release page+2
            val pageToRelease = newPage + 2
            if (pageToRelease in mediaIds.indices) {
                releaseMedia(mediaIds[pageToRelease])
            }
        }

        if (movingForward) {
            // Moving forward: also release page-3
            val pageToRelease = newPage - 3
            if (pageToRelease in mediaIds.indices) {
                releaseMedia(mediaIds[pageToRelease])
            }
        }

        if (movingBackward) {
            // Moving backward: also release page+3
            val pageToRelease = newPage + 3
            if (pageToRelease in mediaIds.indices) {
                releaseMedia(mediaIds[pageToRelease])
            }
        }
    }

    private fun releasePlayerToPool(mediaId: String) {
        // player.release() is called directly and the players entry stays, so the following
        // prepareMedia goes through ensurePlayer, which recreates the player only if isTerminal
        // reports it.
        val player = players[mediaId] ?: return
        Logging.debug()
            .d("release() leaving page to return ExoPlayer to pool: media=$mediaId player=$player")
        player.release()
    }

    private suspend fun handlePageChange(
        newPage: Int,
        previousPage: Int,
        movingForward: Boolean,
        movingBackward: Boolean
    ) {
        // Collects the pages passed over, excluding both ends: going from 2 to 6 or from 6 to 2
        // gives 3..5, and a single step gives an empty range.
        val range: IntRange = when {
            movingForward && newPage - previousPage > 1 -> (previousPage + 1)..<newPage
            movingBackward && previousPage - newPage > 1 -> (newPage + 1)..<previousPage
            else -> IntRange.EMPTY
        }

        range.forEach { skippedIndex ->
            if (skippedIndex !in mediaIds.indices) return@forEach
            val skippedMediaId = mediaIds.getOrNull(skippedIndex) ?: return@forEach
            // Only skipped pages that already have a cached player are paused; no players are
            // created for them.
            if (players.containsKey(skippedMediaId)) {
                Logging.debug()
                    .d("handlePageChange: pausing skipped index $skippedIndex (previousPage=$previousPage -> newPage=$newPage)")
                pauseMedia(skippedMediaId)
            }
        }
    }

    private suspend fun buildForwardSessions(pageIndex: Int, remainingBudget: Int): Int {
        // Page - 1 is not chosen here, because on a single step it is the previous page, already
        // paused or reset by the caller.
        var left = pageIndex - 2
        val right = pageIndex + 1
        val mediaSessionList = mutableListOf<SessionEntry>()
        var remaining = remainingBudget
        // Page - 2 is taken only when more than 2 slots remain or no page lies ahead. For page 10
        // of 20 with budget 3, page 8 is added and the budget drops to 2.
        if (left in mediaIds.indices && (remaining > 2 || pageIndex == mediaIds.size - 1)) {
            mediaSessionList.add(
                SessionEntry(
                    mediaIds[left],
                    SessionState3.Preloaded
                )
            ); remaining--
            left = pageIndex - 3
        }
        if (remaining > 0) {
            var added = 0
            var offset = 0
            while (added < remaining) {
                val candidate = right + offset
                // Stopping at the end of the list passes the unspent budget to the backward loop.
                if (candidate !in mediaIds.indices) break
                val sessionState = if (added == 0&&pauseAdjacent) {
                    SessionState3.Paused
                } else {
                    SessionState3.Preloaded
                }
                // Continuing the example, pages 11 (Paused if pauseAdjacent) and 12 use the last 2
                // slots.
                mediaSessionList.add(SessionEntry(mediaIds[candidate], sessionState)); added++
                offset++
            }
            remaining -= added
        }
        if (remaining > 0) {
            var added = 0
            var offset = 0
            while (added < remaining) {
                // On the last of 20 pages with budget 3, page 17 is taken first, nothing lies
                // ahead, and this loop adds pages 16 and 15.
                val candidate = left - offset
                if (candidate !in mediaIds.indices) break
                mediaSessionList.add(SessionEntry(mediaIds[candidate], SessionState3.Preloaded));
                added++
                offset++
            }
            remaining -= added
        }
        setMediaItems(mediaSessionList)
        // The unspent budget is returned; the caller only logs it.
        return remaining
    }

    private suspend fun buildBackwardSessions(pageIndex: Int, remainingBudget: Int): Int {
        var right = pageIndex + 2
        val left = pageIndex - 1
        val mediaSessionList = mutableListOf<SessionEntry>()
        var remaining = remainingBudget
        // Mirror of buildForwardSessions: page + 2 is taken when more than 2 slots remain or when
        // the new page is the first one.
        if (right in mediaIds.indices && (remaining > 2 || pageIndex == 0)) {
            mediaSessionList.add(
                SessionEntry(
                    mediaIds[right],
                    SessionState3.Preloaded
                )
            ); remaining--
            right = pageIndex + 3
        }
        if (remaining > 0) {
            var added = 0
            var offset = 0
            while (added < remaining) {
                // Walks backward from page - 1, so on a backward move the adjacent page gets the
                // Paused state when pauseAdjacent is set.
                val candidate = left - offset
                if (candidate !in mediaIds.indices) break

                val sessionState = if (added == 0&&pauseAdjacent) {
                    SessionState3.Paused
                } else {
                    SessionState3.Preloaded
                }
                mediaSessionList.add(SessionEntry(mediaIds[candidate], sessionState)); added++
                offset++
            }
            remaining -= added
        }
        if (remaining > 0) {
            var added = 0
            var offset = 0
            while (added < remaining) {
                // Starts at page + 3 if page + 2 was taken, otherwise at page + 2.
                val candidate = right + offset
                if (candidate !in mediaIds.indices) break
                mediaSessionList.add(SessionEntry(mediaIds[candidate], SessionState3.Preloaded));
                added++
                offset++
            }
            remaining -= added
        }
        setMediaItems(mediaSessionList)
        return remaining
    }

    suspend fun preloadSessionsAround(pageIndex: Int = 0) {
        // mediaIds must be non-empty; the page is prepared and then set to Playing, both through
        // the pool.
        prepareMedia(mediaIds[pageIndex])
        startMedia(mediaIds[pageIndex])
        // With preloadWindow 4, page 0 and 10 ids, maxForward is 2, so pages 1 (Paused if
        // pauseAdjacent) and 2 are queued; a window of 2 or less gives the empty range 1..0.
        val maxForward = min(preloadWindow - adjacentPages, mediaIds.size - 1)
        val mediaSessionList = (1..maxForward)
            .map { pageIndex + it }
            .filter { isValidIndex(it) }
            .map {
                SessionEntry(
                    mediaids = mediaIds[it],
                    state = if (it == pageIndex + 1&&pauseAdjacent) {
                        SessionState3.Paused
                    } else {
                        SessionState3.Preloaded
                    }
                )
            }

        setMediaItems(mediaSessionList)

        playerPool.updatePlayers()
    }

    private fun isValidIndex(index: Int): Boolean = index in mediaIds.indices

    private suspend fun setMediaItems(list: List<SessionEntry>) {
        // An empty list returns early, so no coroutine scope is opened.
        if (list.isEmpty()) return

        // Create the players in parallel, then set their media items
        coroutineScope {
            // Players are created concurrently, and coroutineScope waits for all of them;
            // ensurePlayer catches its own exceptions, so one failed creation does not cancel the
            // others.
            list.map { session ->
                async {
                    session to ensurePlayer(session.mediaids)
                }
            }.awaitAll()
        }.forEach { (session, player) ->
            if (player != null) {
                // Sessions are applied one at a time in list order, and entries whose player is
                // null are skipped.
                val index = mediaIds.indexOf(session.mediaids)
                val position = positionMap[index] ?: PositionType.Start
                Logging.debug().d("Setting media at index $index to ${session.state} with player: $player")
                playerPool.applySession(
                    player = player,
                    windowSessionInfo = WindowSessionInfo(
                        sessionState = session.state,
                        positionType = position,
                        onResolve = {
                            signalPendingObtain(session.mediaids, it)
                        },
                        onError = { failPendingObtain(session.mediaids, it) },
                        onRemove = {
                            removePlayer(it)
                        }
                    )
                )
            }
        }
    }

    private fun obtainPlayer(id: String, parameters: Map<String, Any?>): Single<MediaPlayer2> {
        val player = players[id]
        // A cached player is returned without calling the factory, even if it is terminal;
        // ensurePlayer checks that before calling here.
        if (player != null) {
            Logging.debug()
                .d("Player already exists on obtain call for media $id, skipping create")
            return Single.just(player)
        }
        val index = mediaIds.indexOf(id)
        // The right-hand map wins on key collisions, so the index always replaces any
        // "sequentialPlaybackIndex" in the parameters; an unknown id gives -1.
        val params = parameters + mapOf(
            ("sequentialPlaybackIndex" to index)
        )
        return playerFactory.create(id, "video", params).doOnSuccess {
            onPlayerCreated(id, it)
        }.doOnError {
            onCreateError(
                id,
                it
            )
        }
    }

    private fun resetVolumeIfRequested(player: MediaPlayer2) {
        if (resetPositionOnPrepare) {
            // Only the volume is changed, to zero on both channels; the playback position is not
            // touched.
            player.setVolume(0f, 0f)
        }
    }

    private suspend fun ensurePlayer(id: String): MediaPlayer2? {
        val existingPlayer = players[id]

        if (existingPlayer != null) {
            // A terminal player is dropped from the cache and the pool before a new one is created
            // for the same id.
            if (PlayerStateChecks.isTerminal(existingPlayer)) {
                Logging.debug().d("Player for media $id is in terminal state (${existingPlayer.currentState()}), recreating")
                players.remove(id)
                playerPool.removePlayer(existingPlayer)
            } else {
                Logging.debug().d(
                    "Player for media id $id at index ${mediaIds.indexOf(id)} already exists, skipping create"
                )
                return existingPlayer
            }
        }

        // await throws when the Single fails, and onCreateError has already failed the relay, so
        // this path only logs and returns null.
        val createdPlayer: MediaPlayer2? = try {
            obtainPlayer(
                id,
                parameters[id] ?: emptyMap()
            ).await()
        } catch (e: Exception) {
            Logging.error().w("Failed to create player for media id: $id, error: $e")
            return null
        }

        return try {
            if (createdPlayer == null) {
                Logging.error().w("Player creation returned null for media id: $id")
            } else {
                resetVolumeIfRequested(createdPlayer)
                // Looping is on only when the "loop" parameter equals Boolean true, so a string
                // "true" or a missing entry turns it off.
                createdPlayer.setLooping(
                    parameters[id]?.let { params ->
                        params["loop"].let { it == true }
                    } ?: false
                )
            }
            createdPlayer
        } catch (e: Exception) {
            Logging.error().w("Failed to create player for media id: $id, error: $e")
            null
        }
    }
}
