/*
 * Holds the settings for a sequential playback service: session preloading, player pool settings,
 * an optional metadata renderer factory and an optional mapping from Format to ClapPayload.
 * Callers start from the shared default and derive variants by copying.
 */
package com.evtetec.dmp.sequential

import android.os.Looper
import androidx.media3.common.Format
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.metadata.MetadataOutput
import com.evtetec.dmp.ClapPayload
import com.evtetec.dmp.PlayerCacheConfiguration
import com.evtetec.dmp.media3.ExoConfigParams

/**
 * With no provider given, the renderer factory returns null for every output and looper.
 */
data class ExoPlaybackServiceConfiguration(
  val enablePlaybackSessionPreloading: Boolean,
  val playerCacheConfiguration: PlayerCacheConfiguration,
  val metadataRendererProvider: (output: MetadataOutput, outputLooper: Looper) -> Renderer? = { _, _ -> null },
  val formatToClapPayload: ((format: Format?) -> ClapPayload?)? = null,
) {

  companion object {
    /**
     * Preloading is on, with at most 3 pooled players and a 3_000 ms availability timeout.
     */
    private val Default =
      ExoPlaybackServiceConfiguration(
        enablePlaybackSessionPreloading = true,
        playerCacheConfiguration =
          PlayerCacheConfiguration(
            maxConcurrentPlayers = 3,
            availabilityTimeoutMs = 3_000L,
            exoConfigParams = ExoConfigParams.DefaultSequentialPlayback,
          ),
      )

    val default: ExoPlaybackServiceConfiguration
      get() = Default
  }

  // Replaces only the exo params and keeps this instance's other cache settings.
  fun withPlayerCacheExoConfiguration(exoConfigParams: ExoConfigParams): ExoPlaybackServiceConfiguration =
    this.copy(
      playerCacheConfiguration = playerCacheConfiguration.copy(exoConfigParams = exoConfigParams),
    )
}
