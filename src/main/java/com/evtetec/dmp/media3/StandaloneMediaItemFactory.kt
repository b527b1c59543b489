/*
 * Builds a MediaItemPayload directly from the playlist URL in the playback parameters, with no
 * network fetch. It can attach a Widevine DrmConfiguration with bearer-token license headers, and
 * an SGAI ads configuration when the descriptor asks for server-guided insertion and the parsed
 * PBO has insertions. Separately, it builds a DmpDrmSessionManagerProvider whenever both
 * licenseUrl and token are non-empty. An OnFetched event is then emitted with an empty request
 * record and URL and source info built from the playlist.
 */
package com.evtetec.dmp.media3

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import com.evtetec.dmp.PlaybackSession.MediaParameters
import com.evtetec.dmp.PlaybackSession.PlaybackParameters
import com.evtetec.dmp.UrlInfo
import com.evtetec.dmp.drm.DrmSessionConfigParams
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory
import com.evtetec.dmp.internal.pbo.SourceInfo
import com.evtetec.dmp.internal.pbo.getAuthorizationType
import com.evtetec.dmp.internal.pbo.getPlaylistLiveType
import com.evtetec.dmp.internal.pbo.hasInsertions
import com.evtetec.dmp.internal.pbo.playbackRightsContext
import com.evtetec.dmp.internal.pbo.toMediaPayload
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.pqoe.PqoeNetworkRequestData
import com.evtetec.dmp.media3.drm.DmpDrmSessionManagerProvider
import com.evtetec.dmp.media3.drm.DmpMediaDrmCallback
import com.evtetec.dmp.media3.sdk.createOnlineMediaItem
import com.evtetec.dmp.media3.sdk.StandaloneSessionTokenProvider
import com.jalnovo.sdk.media.AssetInsertionStrategy
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import unnamed.LogLevel2
import unnamed.logIfLoggable

@PlaybackSessionScope
internal class StandaloneMediaItemFactory @Inject constructor(
    private val pqoeEventHelper: PqoeEventHelper,
    private val okHttpEventListenerFactory: OkHttpEventListenerFactory,
    private val drmSessionConfigParamsProvider: Provider<DrmSessionConfigParams>,
    private val drmOkHttpClientProvider: () -> OkHttpClient,
) : MediaItemFactory {

    /**
     * Adds the "Bearer " prefix only when it is missing: "abc" becomes "Bearer abc", while "Bearer
     * abc" is returned unchanged.
     */
    private fun PlaybackParameters.bearerToken(): String {
        return if (token?.startsWith("Bearer ") == true) token!!
        else "Bearer $token"
    }

    /**
     * Forces the given licenseUrl over any license server named in the content, allows multiple
     * DRM sessions, and sends User-Agent and Authorization headers with each license request.
     */
    private fun PlaybackParameters.drmConfiguration(): MediaItem.DrmConfiguration =
        MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
            .setLicenseUri(licenseUrl)
            .setForceDefaultLicenseUri(true)
            .setMultiSession(true)
            .setLicenseRequestHeaders(
                mapOf(
                    "User-Agent" to "DMP Android",
                    "Authorization" to bearerToken(),
                )
            ).build()

    /**
     * True when either the point or the range strategy is SGAI; a missing descriptor or strategies
     * object yields null, which the == true turns into false.
     */
    private fun PlaybackParameters.useSgai() = mediaDescriptor?.assetInsertionStrategies?.let {
        it.point == AssetInsertionStrategy.SGAI || it.range == AssetInsertionStrategy.SGAI
    } == true

    @Throws(MediaItemUnavailableException::class)
    override suspend fun mediaItem(
        parameters: MediaParameters,
        playbackSessionId: String,
    ): MediaItemPayload {
        val playbackParameters = parameters.playbackParameters

        // Without a playlist URL there is nothing to play, so this factory cannot produce an item.
        val playlist = playbackParameters.playlist
            ?: throw MediaItemUnavailableException(playbackParameters)

        val mediaItem = MediaItem.Builder()
            .setMediaId(playbackSessionId)
            .setUri(playlist)
            .setMimeType(playbackParameters.mimeType)
            .apply {
                // Only add DRM config if DRM is requested and a license url is present
                if (playbackParameters.hasDrm() && !playbackParameters.licenseUrl.isNullOrBlank()) {
                    setDrmConfiguration(playbackParameters.drmConfiguration())
                }
            }
        // The PBO is parsed only when hasPbo() is true; otherwise the payload stays null, and the
        // later calls on it are safe calls or nullable-receiver extensions.
        val mediaPayload = if (playbackParameters.hasPbo()) playbackParameters.pbo!!.toMediaPayload() else null
        if (playbackParameters.useSgai() && mediaPayload.hasInsertions()) {
            // The ads URI is empty; the ads id set to the session id links this configuration to
            // the current playback session.
            mediaItem.setAdsConfiguration(
                MediaItem.AdsConfiguration.Builder(Uri.EMPTY)
                    .setAdsId(playbackSessionId)
                    .build()
            )
        }
        val licenseUrl = playbackParameters.licenseUrl
        val token = playbackParameters.token
        // This decision does not consult hasDrm(): a provider is built whenever licenseUrl and
        // token are both non-empty, and is null otherwise.
        val sessionManagerProvider =
            if (licenseUrl.isNullOrEmpty() || token.isNullOrEmpty()) {
                logIfLoggable(LogLevel2.INFO) {
                    "Playback with SDK but licenseUrl is null"
                }
                null
            } else {
                // The rights context comes from the PBO when one was supplied, otherwise it is
                // null.
                DmpDrmSessionManagerProvider(
                    drmCallback = DmpMediaDrmCallback(
                        /* licenseUrl        = */ licenseUrl,
                        /* tokenProvider     = */ StandaloneSessionTokenProvider(token),
                        /* rights            = */ mediaPayload?.playbackRightsContext(),
                        /* pqoeEventListener = */ pqoeEventHelper,
                        /* playbackSessionId = */ playbackSessionId,
                        /* okHttpEventFactory= */ okHttpEventListenerFactory,
                        /* okHttpClientProvider= */ drmOkHttpClientProvider
                    ),
                    configParams = drmSessionConfigParamsProvider.get()
                )
            }

        val selectedPlaylistType =
            mediaPayload.getPlaylistLiveType(playbackParameters.forceSlide == true)

        // No request was made here, so a fresh PqoeNetworkRequestData is reported, and the URL and
        // source info wrap the playlist URL with no headers.
        pqoeEventHelper.emitOnScope(
            PqoeEventData.OnFetched(
                requestDetails = PqoeNetworkRequestData(),
                mediaDescriptor = playbackParameters.mediaDescriptor,
                urlInfo = UrlInfo(playbackParameters.playlist!!, emptyMap()),
                sourceInfo = SourceInfo(
                    0,
                    complete = com.evtetec.dmp.internal.pbo.UrlInfo(playbackParameters.playlist)
                ),
                playlistLiveType = selectedPlaylistType
            )
        )

        // Authorization type and SDK media item are null when no PBO was given, because both are
        // derived from the payload.
        return MediaItemPayload(
            mediaItem = mediaItem.build(),
            positionMs = parameters.positionType.positionMs(),
            authorizationType = mediaPayload?.getAuthorizationType(),
            sdkMediaItem = mediaPayload?.createOnlineMediaItem(parameters, playbackSessionId),
            drmSessionManagerProvider = sessionManagerProvider,
            mediaPayload = mediaPayload,
        )
    }
}
