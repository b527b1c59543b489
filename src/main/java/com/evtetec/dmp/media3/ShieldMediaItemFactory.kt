/*
 * Builds a MediaItemPayload from a payload fetched from the Shield service for the session's
 * shieldUrl: requestPayload runs the fetch on the default dispatcher and records its outcome in a
 * PqoeNetworkRequestData, then mediaItem picks the first source and a URL from it and maps the
 * requested start position. An OnFetched event is emitted with whatever was obtained before any
 * failure check. A failed fetch, an unparsable payload or a missing URL each surface as
 * MediaItemUnavailableException, carrying the network exception if there was one.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import com.evtetec.dmp.PlaybackSession.MediaParameters
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.internal.pbo.MediaPayload
import com.evtetec.dmp.internal.pbo.getAuthorizationType
import com.evtetec.dmp.internal.pbo.firstSource
import com.evtetec.dmp.internal.pbo.getPlaylistLiveType
import com.evtetec.dmp.internal.pbo.playheadMs
import com.evtetec.dmp.internal.pbo.selectUrlInfo
import com.evtetec.dmp.internal.pbo.toMediaPayload
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.pqoe.PqoeNetworkRequestData
import com.evtetec.dmp.internal.shield.ShieldService
import com.evtetec.dmp.media3.ads.toAdsConfiguration
import com.evtetec.dmp.media3.sdk.createOnlineMediaItem
import javax.inject.Inject
import kotlinx.coroutines.withContext
import unnamed.DefaultDispatcher as defaultDispatcher

@PlaybackSessionScope
internal class ShieldMediaItemFactory @Inject constructor(
    private val shieldService: ShieldService,
    private val pqoeEventHelper: PqoeEventHelper,
) : MediaItemFactory {

    /**
     * Returns the parsed payload, or null when the call throws, paired with request data that the
     * finally block marks completed on both paths.
     */
    private suspend fun requestPayload(
        parameters: MediaParameters,
        playbackSessionId: String,
    ): Pair<MediaPayload?, PqoeNetworkRequestData> {
        val playbackParameters = parameters.playbackParameters
        val networkRequestData = PqoeNetworkRequestData()
        val payloadString = try {
            withContext(defaultDispatcher) {
                // The !! relies on mediaItem having already rejected a null shieldUrl before
                // calling here.
                shieldService.mediaPayload(playbackParameters.shieldUrl!!, playbackSessionId)
            }
        } catch (e: Exception) {
            // The exception is stored rather than rethrown, so the caller can still emit the fetch
            // event and then use it as the failure cause.
            networkRequestData.exception = e
            null
        } finally {
            networkRequestData.completed()
        }
        return payloadString?.toMediaPayload() to networkRequestData
    }

    @Throws(MediaItemUnavailableException::class)
    override suspend fun mediaItem(
        parameters: MediaParameters,
        playbackSessionId: String,
    ): MediaItemPayload {
        val playbackParameters = parameters.playbackParameters

        if (playbackParameters.shieldUrl == null) {
            throw MediaItemUnavailableException(playbackParameters)
        }

        val (mediaPayload, networkRequestData) = requestPayload(parameters, playbackSessionId)

        val selectedSource = mediaPayload?.firstSource()
        // A null forceSlide counts as false.
        val forceSlide = playbackParameters.forceSlide == true
        val selectedUrlInfo = selectedSource?.selectUrlInfo(forceSlide)
        // mediaPayload may be null here, so getPlaylistLiveType must accept a nullable receiver.
        val playlistLiveType = mediaPayload.getPlaylistLiveType(forceSlide)

        // Emitted ahead of the failure check so that failed and empty fetches are reported too.
        pqoeEventHelper.emitOnScope(
            PqoeEventData.OnFetched(
                networkRequestData,
                mediaPayload,
                shieldService.lastRequestedSdkRequest,
                urlInfo = selectedUrlInfo,
                sourceInfo = selectedSource,
                playlistLiveType = playlistLiveType,
            )
        )

        // Any of the three conditions aborts; cause is null when the fetch succeeded but no
        // payload or URL could be selected.
        if (networkRequestData.hasException || mediaPayload == null || selectedUrlInfo == null) {
            throw MediaItemUnavailableException(
                playbackParameters = playbackParameters,
                cause = networkRequestData.exception
            )
        }

        return MediaItemPayload(
            mediaItem = MediaItem.Builder()
                .setMediaId(playbackSessionId)
                .setUri(selectedUrlInfo.url)
                .setMimeType(playbackParameters.mimeType)
                .setAdsConfiguration(mediaPayload.stream.insertion?.toAdsConfiguration())
                .build(),
            positionMs = when (parameters.positionType) {
                PositionType.Start -> 0L
                // TIME_UNSET leaves the start position to the player's default, while Bookmark
                // resumes from the payload's own playhead.
                PositionType.LiveEdge -> C.TIME_UNSET
                PositionType.Bookmark -> mediaPayload.playheadMs()
                is PositionType.Position -> (parameters.positionType as PositionType.Position).milliseconds
            },
            authorizationType = mediaPayload.getAuthorizationType(),
            sdkMediaItem = mediaPayload.createOnlineMediaItem(parameters, playbackSessionId),
            mediaPayload = mediaPayload,
            playlistLiveType = playlistLiveType,
        )
    }
}
