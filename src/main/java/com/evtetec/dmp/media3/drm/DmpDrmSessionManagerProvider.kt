/*
 * Builds a DefaultDrmSessionManager for Widevine from fixed session settings and a license
 * callback given at construction. The media item is never read, so every call returns a manager
 * set up the same way. Clear video tracks go through DRM sessions only when the config enables it.
 */
package com.evtetec.dmp.media3.drm

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.MediaDrmCallback

import com.evtetec.dmp.drm.DrmSessionConfigParams

@OptIn(UnstableApi::class)
internal class DmpDrmSessionManagerProvider(
    private val drmCallback: MediaDrmCallback,
    private val configParams: DrmSessionConfigParams
) : DrmSessionManagerProvider {

    override fun get(mediaItem: MediaItem): DrmSessionManager {
        val builder = DefaultDrmSessionManager.Builder()
            .setMultiSession(configParams.multiSession)
            .setSessionKeepaliveMs(configParams.sessionKeepAliveMs)
            .setPlayClearSamplesWithoutKeys(configParams.playClearSamplesWithoutKeys)
            .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)

        if (configParams.useDrmSessionsForClearVideo) {
            // Also use DRM sessions for clear video tracks.
            builder.setUseDrmSessionsForClearContent(C.TRACK_TYPE_VIDEO)
        }

        // The callback given here serves the key and provisioning requests of every session this
        // manager opens.
        return builder.build(drmCallback)
    }
}
