/*
 * Hands out ExoPlayer instances and takes them back. requestInstance either builds a fresh player
 * from override configs through PlayerFactory or waits for one from PlayerCache, and both paths
 * are bounded by the cache's configTimeout. The caller must later pass the same player to
 * disposeInstance with a flag saying which path produced it, so that ad-hoc players are released
 * and cached ones go back to the cache.
 */
package com.evtetec.dmp.media3

import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.sequential.PlayerCache
import com.evtetec.dmp.sequential.PlayerFactory
import kotlinx.coroutines.withTimeout
import unnamed.Logger

class ExoPlayerInstanceManager(
    private val playerCache: PlayerCache,
    private val playerFactory: PlayerFactory,
) {
    fun disposeInstance(
        isAdHocInstance: Boolean,
        player: ExoPlayer,
    ) {
        if (isAdHocInstance) {
            Logger.d(TAG, "Releasing ad-hoc player instance: $player")

            // The cache never owned an ad-hoc player, so releasing it here is the only cleanup it
            // gets.
            player.release()
        } else {
            Logger.d(TAG, "Returning player to cache: $player")
            playerCache.returnPlayer(player)
        }
    }

    /**
     * withTimeout throws TimeoutCancellationException if neither the factory nor the cache
     * produces a player within configTimeout.
     */
    suspend fun requestInstance(
        overrideExoConfigParams: ExoConfigParams?,
    ): ExoPlayer = withTimeout(playerCache.configTimeout) {
        (
            overrideExoConfigParams?.let {
                // This only logs a warning: cached players stay alive next to the new override
                // instance.
                if (playerCache.totalPlayers > 0) {
                    Logger.w(
                        TAG,
                        "Requesting player with override configs while PlayerCache has ${playerCache.totalPlayers} " +
                            "players. Consider releasing PlaybackSessions",
                    )
                }

                Logger.d(
                    TAG,
                    "Requesting player with override configs, PlayerCache and preloading will be ignored: $it",
                )
                playerFactory.newInstance(it)
            }
        ) ?: run {
            Logger.d(
                TAG,
                "Requesting player from cache with default configs defined at PlaybackService level",
            )
            playerCache.awaitPlayer()
        }
    }

    companion object {
        private const val TAG = "ExoPlayerInstanceManager"
    }
}
