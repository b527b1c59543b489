/*
 * Chooses one of several `MediaItemFactory` delegates from the session's playback parameters and
 * forwards the request to it on the default dispatcher. The cases are checked in order, and the
 * first match wins: forced offline, then a downloaded descriptor, then a playlist, then a
 * descriptor, then a shield URL. If no case matches, a `MediaItemUnavailableException` is thrown.
 * Any other failure from the chosen delegate is wrapped in that same exception type.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.media3.offline.isDownloaded
import com.evtetec.dmp.media3.sdk.EdgeMediaItemFactory
import com.evtetec.dmp.media3.sdk.SdkOfflineMediaItemFactory
import com.jalnovo.sdk.media.offline.OfflineMediaApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A [MediaItemFactory] class that generates a [MediaItem] out of [PlaybackParameters]
 */
@PlaybackSessionScope
internal class UniversalMediaItemFactory(
    private val offlineMediaApi: OfflineMediaApi,
    private val standaloneMediaItemFactory: StandaloneMediaItemFactory,
    private val edgeMediaItemFactory: EdgeMediaItemFactory,
    private val shieldMediaItemFactory: ShieldMediaItemFactory,
    private val offlineMediaItemFactory: SdkOfflineMediaItemFactory
) : MediaItemFactory {

    override suspend fun mediaItem(
        parameters: PlaybackSession.MediaParameters,
        playbackSessionId: String
    ): MediaItemPayload? = withContext(Dispatchers.Default) {
        val playbackParameters = parameters.playbackParameters
        // check offline mode (force offline flag, NSDK when not forced offline)
        val chosenFactory = when {
            playbackParameters.forceOffline -> offlineMediaItemFactory
            // A downloaded descriptor goes to the offline factory even when a playlist or shield
            // URL is also set, because this case is checked before them.
            offlineMediaApi.isDownloaded(playbackParameters.mediaDescriptor) -> offlineMediaItemFactory
            playbackParameters.playlist != null -> standaloneMediaItemFactory
            // A descriptor reaches the edge factory only when it is not downloaded and no playlist
            // is set. For example, a descriptor plus a `shieldUrl` goes to edge, never to shield.
            playbackParameters.mediaDescriptor != null -> edgeMediaItemFactory
            playbackParameters.shieldUrl != null -> shieldMediaItemFactory
            else -> throw MediaItemUnavailableException(
                message = "Could not choose MediaItemFactory from parameters $playbackParameters"
            )
        }
        return@withContext try {
            chosenFactory.mediaItem(parameters, playbackSessionId)
        } catch (exception: MediaItemUnavailableException) {
            // This is rethrown unchanged so that an exception already of this type from a delegate
            // is not wrapped a second time.
            throw exception
        } catch (exception: Throwable) {
            // Any other error is wrapped together with the parameters, so callers only see one
            // exception type.
            throw MediaItemUnavailableException(playbackParameters = playbackParameters, cause = exception)
        }
    }
}
