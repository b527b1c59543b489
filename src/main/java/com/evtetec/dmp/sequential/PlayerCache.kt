package com.evtetec.dmp.sequential

import android.os.Looper
import androidx.annotation.MainThread
import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.PlayerCacheConfiguration
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import unnamed.Logger

/**
 * * **Precondition:** The cache must be accessed on the main thread.
 *
 * The [PlayerCache] manages the caching and lifecycle of [ExoPlayer] instances
 * created by a [PlayerFactory]. It keeps a pool of reusable players.
 *
 * ### Debugging
 *
 * To aid in debugging and monitoring, you can use the following properties:
 *
 * -[totalPlayers]:
 * the total number of [ExoPlayer] instances that have been created by the [PlayerCache].
 * -[availablePlayersCount]:
 * the maximum number of players minus the players currently in use.
 * -[configTimeout]:
 * the availability timeout from the configuration.
 *
 * @constructor A new [PlayerCache] with the given [playerFactory] and [configuration]
 */
class PlayerCache(
  private val playerFactory: PlayerFactory,
  private val configuration: PlayerCacheConfiguration,
) {

  /**
   * Capacity equals maxConcurrentPlayers, and no more players than that are ever created, so a
   * returned player fits unless the channel is cancelled. Undelivered elements, such as idle
   * players dropped by cancel, are only logged.
   */
  private var availablePlayersChannel =
    Channel<ExoPlayer>(
      capacity = configuration.maxConcurrentPlayers,
      onUndeliveredElement = { player ->
        Logger.warn(TAG) {
          "unable to return player to channel : $player"
        }
      },
    )
  /**
   * Every player this cache created, idle or in use; release() releases all of them.
   */
  private val allPlayersSet = mutableSetOf<ExoPlayer>()

  /**
   * Tracks the number of [ExoPlayer]s that are currently in-use / being used.
   */
  private val playersInUse = AtomicInteger(0)

  internal val totalPlayers: Int
    get() = allPlayersSet.size

  /**
   * Creates a new [ExoPlayer] that's designed to live in the [PlayerCache]
   */
  private fun createPlayer(): ExoPlayer {
    Logger.debug(TAG) {
      "Instantiating new player. ${getCacheStats()}"
    }
    return playerFactory
      .newInstanceForCache()
      .also { player ->
        allPlayersSet.add(player)
      }
  }

  private fun getCacheStats(): String {
    val inUse = playersInUse
    val total = totalPlayers
    val max = configuration.maxConcurrentPlayers
    return "in use: $inUse, total: $total, max: $max"
  }

  private fun verifyApplicationThread() {
    if (Looper.myLooper() == Looper.getMainLooper()) return
    throw IllegalStateException("PlayerCache is accessed on the wrong thread: " + Thread.currentThread().name)
  }

  /**
   * Precondition: This method needs to be called from the Main thread
   * Retrieves an [ExoPlayer] from the cache, creates a new one while fewer than the
   * maximum number of players exist, or otherwise suspends until a player is returned
   * with [returnPlayer].
   */
  @MainThread
  suspend fun awaitPlayer(): ExoPlayer {
    verifyApplicationThread()
    // An idle player is reused before a new one is created.
    val playerFromChannel = availablePlayersChannel.tryReceive().getOrNull()
    when {
      playerFromChannel != null -> {
        playersInUse.incrementAndGet()
        Logger.debug(TAG) {
          "Acquired existing player from channel"
        }
        return playerFromChannel
      }

      else -> {
        Logger.debug(TAG) {
          "No available player in the channel. ${getCacheStats()}"
        }
      }
    }

    // Nothing suspends between this check and createPlayer, so on the main thread the total never
    // exceeds maxConcurrentPlayers.
    if (totalPlayers < configuration.maxConcurrentPlayers) {
      return createPlayer().also {
        playersInUse.incrementAndGet()
      }
    }

    Logger.debug(TAG) {
      "Waiting for an available player from channel"
    }
    // Suspends until returnPlayer sends a player. If release cancels the channel first, this
    // throws CancellationException.
    return availablePlayersChannel.receive().also {
      playersInUse.incrementAndGet()
      Logger.debug(TAG) {
        "Acquired player from channel after waiting. ${getCacheStats()}"
      }
    }
  }

  @MainThread
  fun release(keepChannelOpen: Boolean = false) {
    verifyApplicationThread()
    Logger.info(TAG) {
      "Releasing player cache, keepChannelOpen: $keepChannelOpen"
    }
    // Cancelling first drops idle players from the buffer and wakes suspended awaitPlayer callers
    // before the players are released.
    availablePlayersChannel.cancel()
    allPlayersSet.forEach { player ->
      Logger.debug(TAG) { "Releasing player: $player" }
      player.release()
    }
    allPlayersSet.clear()
    playersInUse.set(0)
    // Without a fresh channel, the cancelled one could no longer pool returned players.
    if (keepChannelOpen) {
      availablePlayersChannel =
        Channel(
          configuration.maxConcurrentPlayers,
        )
    }
  }

  @MainThread
  fun releasePlayersIfPossible(playbackSessionCount: Int) {
    verifyApplicationThread()
    when {
      playbackSessionCount == 0 -> {
        Logger.info(TAG) { "No active playback sessions, releasing all players." }
        release(keepChannelOpen = true)
        return
      }

      // Releases at most one idle player per call. Players in use are never touched here, so
      // playersInUse stays unchanged.
      playbackSessionCount < totalPlayers -> {
        val unusedPlayer = availablePlayersChannel.tryReceive().getOrNull()
        if (unusedPlayer != null) {
          unusedPlayer.release()
          allPlayersSet.remove(unusedPlayer)
          Logger.debug(TAG) { "Released unused player: $unusedPlayer. ${getCacheStats()}" }
        }
      }
    }
  }

  @MainThread
  fun returnPlayer(player: ExoPlayer) {
    verifyApplicationThread()
    // On failure, for example after the channel is cancelled, the player is neither pooled nor
    // subtracted from playersInUse.
    availablePlayersChannel.trySend(player)
      .onSuccess {
        playersInUse.decrementAndGet()
        Logger.debug(TAG) {
          "Returned player to cache. ${getCacheStats()}"
        }
      }
      .onFailure {
        Logger.warn(TAG) {
          "Failed to return player to cache: $player"
        }
      }
  }

  /**
   * The availability timeout from the configuration.
   */
  val configTimeout: Duration
    get() = configuration.availabilityTimeoutMs.milliseconds

  /**
   * The maximum number of players minus the number of players currently in use.
   */
  @get:MainThread
  val availablePlayersCount: Int
    get() {
      verifyApplicationThread()
      // Counts players not yet created too. With max 3 and 1 in use this gives 2, even if only one
      // player exists.
      return configuration.maxConcurrentPlayers - playersInUse.get()
    }

  private companion object {
    const val TAG = "DMP_PlayerCache"
  }
}
