/*
 * Builds media availability from the player's current HLS multivariant playlist.
 */
package com.evtetec.dmp.media3

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsManifest
import com.evtetec.dmp.MediaAvailabilityInfo
import javax.inject.Provider

class ManifestMediaAvailabilityInfoProvider(private val playerProvider: Provider<ExoPlayer?>) {
    private fun ExoPlayer.fetchInfoFromManifest(): MediaAvailabilityInfo? {
        return (currentManifest as? HlsManifest)
            ?.multivariantPlaylist
            ?.toMediaAvailabilityInfo()
    }

    /**
     * If there is no player, no manifest, or a manifest that is not HLS, the result is EMPTY
     * rather than null.
     */
    fun mediaAvailability(): MediaAvailabilityInfo =
        playerProvider.get()?.fetchInfoFromManifest() ?: MediaAvailabilityInfoProvider.EMPTY
}
