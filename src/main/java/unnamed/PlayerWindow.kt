/*
 * Drives a set of media players toward per-player target session states: playing, paused or
 * preloaded. Callers record targets with putPlayer and drop them with removePlayer. updatePlayers
 * then releases dropped players and walks the remaining entries in comparator order, moving each
 * player from its current playback status with a state-specific handler. Dropped players wait in
 * releasedPlayers until releaseRemoved runs, which happens in updatePlayers, releaseAll and the
 * failure paths. Failed or released players and preparation errors take the player out of the
 * window, and fatal errors are rethrown after that cleanup.
 */
package unnamed

import io.reactivex.Single
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.rx2.await
import unnamed.PlaybackState3.BUFFERING
import unnamed.PlaybackState3.ENDED
import unnamed.PlaybackState3.FAILED
import unnamed.PlaybackState3.PAUSED
import unnamed.PlaybackState3.PLAYING
import unnamed.PlaybackState3.READY
import unnamed.PlaybackState3.RELEASED
import unnamed.PlaybackState3.SEEKING
import unnamed.PlaybackState3.UNKNOWN
import unnamed.SessionState3.Paused
import unnamed.SessionState3.Playing
import unnamed.SessionState3.Preloaded

class PlayerWindow(
        private val windowSize: Int,
        private val analyticsSessionActive: Boolean
) {
    /**
     * Maps each player to its latest requested target. windowSize is only the initial capacity
     * here; putPlayer logs but still accepts entries beyond it.
     */
    private val playerRequests = HashMap<MediaPlayer2, WindowSessionInfo>(windowSize)
    /**
     * Holds players taken out of playerRequests but not yet released. It is emptied only by
     * releaseRemoved.
     */
    private val releasedPlayers = ArrayList<MediaPlayer2>()

    /**
     * Returns at once if the current status is one of the wanted ones. Otherwise it suspends until
     * statusUpdates emits a wanted status. RELEASED and FAILED are never waited for, and an error
     * or a stream that ends without a match yields FAILED instead of throwing.
     */
    private suspend fun MediaPlayer2.awaitStatus(vararg statuses: PlaybackState3): PlaybackState3 {
        if (status() in statuses) {
            return status()
        }

        val excluded = setOf(RELEASED, FAILED)

        val statusesSet = statuses.toSet() - excluded
        return statusUpdates()
            .filter { it in statusesSet }
            .firstOrError()
            .onErrorResumeNext { Single.just(FAILED) }
            .await()
    }

    /**
     * Releases every mapped player, then the already-queued removed ones. Players released here
     * are not passed to onPlayerRemoved, because they never go through removePlayer.
     */
    fun releaseAll() {
        // Release failures are ignored.
        playerRequests.keys.forEach { it.runCatching { release() } }
        playerRequests.clear()
        releaseRemoved()
    }

    /**
     * Goes through removePlayer, so a player no longer in the map is not queued and is not
     * released again here.
     */
    private fun MediaPlayer2.onPlayerFailed() {
        Logging.error().log("Player $this in failed/ended state. Removing and releasing it.")
        removePlayer(this)
        releaseRemoved()
    }

    /**
     * A fatal error skips onPlayerError but still removes and releases the player before being
     * rethrown, so the window never keeps a player that threw.
     */
    private fun MediaPlayer2.handleError(
            request: WindowSessionInfo,
            error: Throwable
    ) {
        // Only non-fatal errors reach the caller's callback.
        if (!error.isFatal()) request.onPlayerError?.invoke(error)

        removePlayer(this)
        releaseRemoved()

        if (error.isFatal())
            throw error
    }

    /**
     * Analytics is switched off before any transition. An unprepared player is prepared from
     * the request's start position and paused before onPlayerPrepared fires.
     */
    private suspend fun MediaPlayer2.pausePlayer(request: WindowSessionInfo) {
        val currentState = status()

        setSessionActiveForAnalytics(false)

        Logging.debug().log("Moving player $this to paused from $currentState")

        when (currentState) {
            UNKNOWN -> {
                try {
                    // The start position is clamped so a negative value starts at 0, for example
                    // -500 becomes 0.
                    prepare(request.startPosition.positionMs().coerceAtLeast(0).toInt()).await()
                    pause()
                    request.onPlayerPrepared?.invoke(this)
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (error: Throwable) {
                    handleError(request, error)
                }
            }
            READY -> {
                pause()
            }
            PLAYING -> {
                pause()
            }
            PAUSED -> {
                Logging.debug().log("Player $this is already paused.")
            }
            BUFFERING -> {
                Logging.debug().log("Player $this is buffering, no pause needed.")
            }
            SEEKING, ENDED -> {
                Logging.debug().log("Player $this is buffering, no pause needed.")
            }
            FAILED -> {
                onPlayerFailed()
            }
            RELEASED -> {
                onPlayerFailed()
            }
        }
    }

    /**
     * Analytics follows the constructor flag only while playing. onPlayerPrepared fires in every
     * branch that does not end in failure, including when the player was already playing.
     */
    private suspend fun MediaPlayer2.playPlayer(request: WindowSessionInfo) {
        val currentState = status()

        Logging.debug().log("Moving player $this to playing from $currentState")

        setSessionActiveForAnalytics(analyticsSessionActive)

        when (currentState) {
            PAUSED -> {
                start()
                request.onPlayerPrepared?.invoke(this)
            }
            READY -> {
                start()
                request.onPlayerPrepared?.invoke(this)
            }
            PLAYING -> {
                Logging.debug().log("Player $this is already playing.")
                request.onPlayerPrepared?.invoke(this)
            }
            BUFFERING -> {
                try {
                    // Waits until buffering settles into READY or PAUSED. FAILED here means the
                    // status stream errored or completed without reaching either state.
                    val status = awaitStatus(READY, PAUSED)

                    if (status == RELEASED || status == FAILED) {
                        onPlayerFailed()
                    } else {
                        start()
                        request.onPlayerPrepared?.invoke(this)
                        Logging.debug().log("Player $this finished buffering, starting playback")
                    }
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (error: Throwable) {
                    Logging.error().log("Player $this failed while waiting to start from BUFFERING: $error")
                    handleError(request, error)
                }
            }
            SEEKING -> {
                Logging.debug().log("Player $this is already playing.")
                request.onPlayerPrepared?.invoke(this)
            }
            ENDED -> {
                Logging.debug().log("Player $this is already playing.")
                request.onPlayerPrepared?.invoke(this)
            }
            UNKNOWN -> {
                try {
                    prepare(request.startPosition.positionMs().coerceAtLeast(0).toInt()).await()
                    start()
                    request.onPlayerPrepared?.invoke(this)
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (error: Throwable) {
                    handleError(request, error)
                }
            }
            FAILED -> {
                onPlayerFailed()
            }
            RELEASED -> {
                onPlayerFailed()
            }
        }
    }

    /**
     * Only an unprepared player is acted on, and it is prepared without being started or paused.
     * Any other live status is left untouched.
     */
    private suspend fun MediaPlayer2.preparePlayer(request: WindowSessionInfo) {
        val currentState = status()

        setSessionActiveForAnalytics(false)

        Logging.debug().log("Moving player $this to prepared from $currentState")

        when (currentState) {
            UNKNOWN -> {
                try {
                    prepare(request.startPosition.positionMs().coerceAtLeast(0).toInt()).await()
                    request.onPlayerPrepared?.invoke(this)
                    Logging.debug().log("Player $this prepared successfully")
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (error: Throwable) {
                    handleError(request, error)
                }
            }
            FAILED -> {
                onPlayerFailed()
            }
            RELEASED -> {
                onPlayerFailed()
            }
            else -> {
                Logging.debug().log("Player $this is already prepared or beyond (status=$currentState).")
            }
        }
    }

    /**
     * Returns the removed request, or null when the player was not mapped. On a hit, the player is
     * only queued and stays unreleased until the next releaseRemoved.
     */
    fun removePlayer(player: MediaPlayer2): WindowSessionInfo? {
        return playerRequests.remove(player)?.also {
            releasedPlayers.add(player)
            it.onPlayerRemoved?.invoke(player)
        }
    }

    /**
     * Returns the previous request for this player, or null. Exceeding the window size is logged,
     * not rejected.
     */
    fun putPlayer(player: MediaPlayer2, new: WindowSessionInfo): WindowSessionInfo? {
        if (windowSize == playerRequests.size && player !in playerRequests) {
            Logging.debug().log("You are adding more players than the window size, something's not managed correctly. Player: $player")
        }

        // Pause eagerly when the player is demoted from Playing to Paused
        playerRequests[player]?.let {
            // Pausing here, rather than waiting for updatePlayers, stops a demoted player from
            // continuing to play until the next update.
            if (it.targetSessionState == Playing && new.targetSessionState == Paused) {
                Logging.debug().log("Early pause: demoting Playing->Paused, pausing now. Player: $player status=${player.status()}")

                player.pause()
            }
        }

        // The new request replaces the old one. Only the later updatePlayers applies its target
        // state.
        return playerRequests.put(player, new)
    }

    /**
     * Release errors are swallowed per player, so one failing release does not stop the remaining
     * players from being released or the queue from being cleared.
     */
    private fun releaseRemoved() {
        releasedPlayers.forEach {
            Logging.debug().log("Releasing player no longer in window: $it")
            // Release failures are ignored.
            it.runCatching { release() }
        }
        releasedPlayers.clear()
    }

    suspend fun updatePlayers() {
        // Removed players are released before any others change state.
        releaseRemoved()

        // sortedWith builds a new list, so handlers that remove players from playerRequests during
        // the loop do not disturb the iteration.
        val sortedRequests = playerRequests
            .entries
            .sortedWith(PlayerStateComparator())

        sortedRequests.forEach { (playerMPx, request) ->
            coroutineContext.ensureActive()
            Logging.debug().log("Player: $playerMPx, target state: ${request.targetSessionState}, startPosition: ${request.startPosition}")

            with(request) {
                when (targetSessionState) {
                    Playing -> playerMPx.playPlayer(this)
                    Paused -> playerMPx.pausePlayer(this)
                    Preloaded -> playerMPx.preparePlayer(this)
                }
            }
        }

        // Players are identified by hashCode in this summary, in the order they were processed.
        Logging.info().log("Updating players ${sortedRequests.joinToString { "${it.key.hashCode()} - ${it.value.targetSessionState}" }}")
    }
}
