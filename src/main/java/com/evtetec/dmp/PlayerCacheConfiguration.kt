/*
 * Holds a concurrent-player limit, an availability timeout in milliseconds, and ExoConfigParams
 * together.
 */
package com.evtetec.dmp

import com.evtetec.dmp.media3.ExoConfigParams

data class PlayerCacheConfiguration(val maxConcurrentPlayers: Int, val availabilityTimeoutMs: Long,
val exoConfigParams: ExoConfigParams)
