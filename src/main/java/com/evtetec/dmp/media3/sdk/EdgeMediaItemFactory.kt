/*
 * Builds a Media3 `MediaItemPayload` for a playback session from a media payload that the edge
 * service fetches. `mediaItem` drives the flow. `requestPayload` caps the descriptor's preferred
 * maximum resolution by device capability, fetches and parses the payload, and records timing and
 * any exception in a `PqoeNetworkRequestData`. From the payload it derives the stream URL, start
 * position, DRM session manager provider and log attributes. A PQoE fetched event is emitted
 * before any failure is thrown, so failed fetches are reported as well.
 */
package com.evtetec.dmp.media3.sdk

import androidx.media3.common.MediaItem
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.drm.DrmSessionConfigParams
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory
import com.evtetec.dmp.internal.pbo.EdgeService
import com.evtetec.dmp.internal.pbo.MediaPayload
import com.evtetec.dmp.internal.pbo.drmLicenseEndpointKey
import com.evtetec.dmp.internal.pbo.firstSource
import com.evtetec.dmp.internal.pbo.getAuthorizationType
import com.evtetec.dmp.internal.pbo.getLicenseUrl
import com.evtetec.dmp.internal.pbo.getPlaylistLiveType
import com.evtetec.dmp.internal.pbo.playbackRightsContext
import com.evtetec.dmp.internal.pbo.playheadMs
import com.evtetec.dmp.internal.pbo.selectUrlInfo
import com.evtetec.dmp.internal.pbo.toLogAttributes
import com.evtetec.dmp.internal.pbo.toMediaPayload
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.pqoe.PqoeNetworkRequestData
import com.evtetec.dmp.media3.MediaItemFactory
import com.evtetec.dmp.media3.MediaItemPayload
import com.evtetec.dmp.media3.MediaItemUnavailableException
import com.evtetec.dmp.media3.ads.toAdsConfiguration
import com.evtetec.dmp.media3.drm.DmpDrmSessionManagerProvider
import com.evtetec.dmp.media3.drm.DmpMediaDrmCallback
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaPreferences
import com.jalnovo.sdk.media.PixelDimensions
import com.jalnovo.sdk.media.VideoResolution
import com.jalnovo.sdk.media.drm.Capability
import com.jalnovo.sdk.session.SessionApi
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import unnamed.LogLevel2
import unnamed.LogTags
import unnamed.Logger2

// Creates media item payloads for SDK playback from Edge media payloads.
@PlaybackSessionScope
public class EdgeMediaItemFactory(
  private val edgeService: EdgeService, // SDK Service.
  private val edgeSdk: EdgeSdk,
  private val sessionApi: SessionApi,
  private val pqoeEventHelper: PqoeEventHelper, // Helper for creating PQoE events.
  private val okHttpEventListenerFactory: OkHttpEventListenerFactory,
  private val capabilityProvider: CapabilityProvider,
  private val drmSessionConfigParamsProvider: Provider<DrmSessionConfigParams>,
  private val drmOkHttpClientProvider: () -> OkHttpClient,
  private val events: MutableSharedFlow<PlaybackSessionEvent>,
) : MediaItemFactory {

  /**
   * Throws when the descriptor is null, the fetch threw, the payload parsed to null, or no URL
   * info could be selected from the first source.
   */
  @Throws(MediaItemUnavailableException::class)
  override suspend fun mediaItem(
    parameters: PlaybackSession.MediaParameters,
    playbackSessionId: String,
  ): MediaItemPayload {
    val playbackParams = parameters.playbackParameters

    return coroutineScope {
      // This check runs before any network request, so a missing descriptor never reaches the edge
      // service.
      val descriptor = playbackParams.mediaDescriptor ?: throw MediaItemUnavailableException(
        message = "media descriptor cannot be null"
      )

      val auth = parameters.authorizationData

      val (mediaPayload, pqoeFetchData) = requestPayload(
        parameters,
        auth,
        playbackSessionId,
        descriptor,
      )

      // Safe calls let a null payload flow through to the single failure check below instead of
      // failing here. A null `forceSlide` counts as false.
      val sourceInfo = mediaPayload?.firstSource()
      val slide = playbackParams.forceSlide ?: false
      val urls = sourceInfo?.selectUrlInfo(slide)
      // This is called even when `mediaPayload` is null, so its receiver accepts null.
      val dmpPlaylistLiveType = mediaPayload.getPlaylistLiveType(slide)

      // Post event to PQoe.
      pqoeEventHelper.emitOnScope(
        PqoeEventData.OnFetched(
          pqoeFetchData,
          mediaPayload,
          edgeService.lastRequestedSdkRequest,
          descriptor,
          edgeService.lastRequestedPlaybackScenario,
          urls,
          sourceInfo,
          dmpPlaylistLiveType
        )
      )

      // After this check, `mediaPayload` and `urls` are smart-cast to non-null for the rest of the
      // block. The cause is null when the fetch succeeded but the payload or URL info is missing.
      if (pqoeFetchData.hasException || mediaPayload == null || urls == null) {
        throw MediaItemUnavailableException(
          playbackParams,
          cause = pqoeFetchData.exception
        )
      }

      val startPositionMs = parameters.positionType.positionMs(mediaPayload.playheadMs())

      val dssSessionTokenProvider = SdkSessionTokenProvider(sessionApi, playbackParams.token)

      // Resolves the DRM license URL, or null when the payload has no license endpoint key.
      val licenseUrlTask = async(Dispatchers.Default) {
        val drmLicenseEndpointKey = mediaPayload.drmLicenseEndpointKey()

        if (drmLicenseEndpointKey == null) {
          null
        } else {
          playbackParams.licenseUrl ?: edgeSdk.endpointProvider.getLicenseUrl(drmLicenseEndpointKey)
        }
      }

      // Awaited straight away; an exception in the task propagates out of `coroutineScope` and
      // fails `mediaItem`.
      val licenseUrl = licenseUrlTask.await()

      // Create Drm Session Callback
      val drmSessionManager = if (licenseUrl != null) {
        val callback = DmpMediaDrmCallback(
          licenseUrl,
          dssSessionTokenProvider,
          mediaPayload.playbackRightsContext(),
          pqoeEventHelper,
          playbackSessionId,
          okHttpEventListenerFactory,
          drmOkHttpClientProvider,
        )
        // The provider is queried once per media item, so each item gets its own config params
        // instance as the provider supplies it.
        DmpDrmSessionManagerProvider(callback, drmSessionConfigParamsProvider.get())
      } else {
        val priority = LogLevel2.INFO
        // Logs only when `Logger2` is installed and at least one logger accepts INFO for this tag.
        // `beforeLog` runs once before all matching loggers.
        if (Logger2.isInstalled) {
          val tag = LogTags.tagOf(this)
          val loggers = Logger2.loggers.filter { it.isLoggable(priority, tag) }
          if (loggers.isNotEmpty()) {
            Logger2.beforeLog()
            loggers.forEach { it.log(priority, tag, "Playback with SDK but licenseUrl is null") }
          }
        }
        null
      }

      // `tryEmit` does not suspend, and its Boolean result is not checked.
      events.tryEmit(
        PlaybackSessionEvent.InternalPlaybackSessionEvent.UpdateLogAttributes(
          attributes = mediaPayload.toLogAttributes(urls),
        )
      )

      // The media id is the playback session id, and the URI comes from the selected URL info. An
      // ads configuration is set only when the stream has insertion data.
      MediaItemPayload(
        mediaItem = MediaItem.Builder()
          .setMediaId(playbackSessionId)
          .setUri(urls.url)
          .setMimeType(playbackParams.mimeType)
          .setAdsConfiguration(mediaPayload.stream.insertion?.toAdsConfiguration())
          .build(),
        positionMs = startPositionMs,
        authorizationType = mediaPayload.getAuthorizationType(),
        sdkMediaItem = mediaPayload.createOnlineMediaItem(
          parameters,
          playbackSessionId,
        ),
        drmSessionManagerProvider = drmSessionManager,
        mediaPayload = mediaPayload,
        playlistLiveType = dmpPlaylistLiveType,
      )
    }
  }

  // Fetches the media payload and records the request timing and any failure.
  private suspend fun requestPayload(
    parameters: PlaybackSession.MediaParameters,
    authorizationData: AuthorizationData,
    playbackSessionId: String,
    mediaDescriptor: MediaDescriptor,
  ): Pair<MediaPayload?, PqoeNetworkRequestData> {
    val playbackParams = parameters.playbackParameters
    // `completed()` runs in `finally`, so the request timing is closed on both success and
    // failure.
    val pqoeFetchData = PqoeNetworkRequestData()

    val payloadString = try {
      withContext(Dispatchers.Default) {
        // The capability lookup is inside the `try`, so its failure is recorded in `pqoeFetchData`
        // the same way as a fetch failure.
        val capability = capabilityProvider.get(playbackParams.token)
        edgeService.mediaPayload(
          EdgeService.MediaPayloadParams(
            mediaDescriptor = preferredResolution(mediaDescriptor, capability.toPixelDimension()),
            mediaParameters = parameters,
            overrideAccessToken = playbackParams.token,
            playbackSessionId = playbackSessionId,
            authorizationData = authorizationData
          )
        )
      }
    } catch (e: Exception) {
      pqoeFetchData.exception = e
      null
    } finally {
      pqoeFetchData.completed()
    }

    // A failed fetch yields a null string and therefore a null payload, paired with the data that
    // holds the exception.
    return payloadString?.toMediaPayload() to pqoeFetchData
  }

  /**
   * `copy` keeps every other descriptor field and replaces only the media preferences.
   */
  private fun preferredResolution(mediaDescriptor: MediaDescriptor, pixelDimens: PixelDimensions): MediaDescriptor {
    return mediaDescriptor.copy(
      mediaPreferences = preferredMaxResolution(mediaDescriptor.mediaPreferences, pixelDimens)
    )
  }

  /**
   * When preferences are null, new preferences are created whose only setting is the capability
   * cap as the max resolution.
   */
  private fun preferredMaxResolution(mediaPreferences: MediaPreferences?, maxDimens: PixelDimensions): MediaPreferences {
    return mediaPreferences?.copy(
      preferredResolution = withSmallestMaxResolution(mediaPreferences.preferredResolution, maxDimens)
    ) ?: MediaPreferences(
      preferredResolution = VideoResolution(max = listOf(maxDimens))
    )
  }

  /**
   * Only the first entry of an existing max list is compared, and the result is always a
   * single-element list. For example, max [res1920x1080, res1280x720] with a res3840x2160 cap
   * compares res1920x1080 against the cap, and one of the two is kept.
   */
  private fun withSmallestMaxResolution(videoResolution: VideoResolution?, maxDimens: PixelDimensions): VideoResolution {
    if (videoResolution == null) {
      return VideoResolution(max = listOf(maxDimens))
    }

    val currentDimens = videoResolution.max?.firstOrNull()
    val dimens = smallestPixelDimensions(currentDimens, maxDimens)
    return videoResolution.copy(
      max = listOf(dimens)
    )
  }

  /**
   * Returns `dimens1` when it is non-null and its ordinal is greater than or equal to `dimens2`'s;
   * ties keep `dimens1`, and a null `dimens1` yields `dimens2`. The outcome therefore depends on
   * the enum's declaration order.
   */
  private fun smallestPixelDimensions(dimens1: PixelDimensions?, dimens2: PixelDimensions): PixelDimensions {
    return if (dimens1 != null && (dimens1.ordinal >= dimens2.ordinal)) dimens1 else dimens2
  }

  /**
   * A null capability, `none` and `hd` all map to 1280x720. Only `fhd` and `uhd` raise the cap.
   */
  private fun Capability?.toPixelDimension(): PixelDimensions {
    return when (this) {
      Capability.none, Capability.hd, null -> PixelDimensions.res1280x720
      Capability.fhd -> PixelDimensions.res1920x1080
      Capability.uhd -> PixelDimensions.res3840x2160
    }
  }

}
