/*
 * Supplies the session's DRM settings from the current media's playback parameters, and falls back
 * to a default-constructed DrmSessionConfigParams when any link in that chain is null.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.drm.DrmSessionConfigParams
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import javax.inject.Provider

@PlaybackSessionScope
class DrmSessionConfigParamsProvider(
    private val mediaParametersProvider: MediaParametersProvider
) : Provider<DrmSessionConfigParams> {
    override fun get(): DrmSessionConfigParams =
        mediaParametersProvider.get()?.playbackParameters?.drmSessionConfigParams ?: DrmSessionConfigParams()
}
