/*
 * Asks the media edge service whether a playback is allowed and returns the parsed PlaybackRights
 * or a failure. The call moves to the IO dispatcher and picks the endpoint from the authorization
 * data. It serializes a PlaybackRightsPayload with the shared EdgeService Moshi converter and
 * sends it through EdgeSdk with the default middleware. The UTF-8 response is parsed back with the
 * same converter.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.media.PlaybackRights
import com.jalnovo.sdk.media.PlaybackRightsTracking
import com.evtetec.dmp.internal.utils.runCancellableCatching
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaybackRightsService(private val edgeSdk: EdgeSdk) {

    suspend fun checkPlaybackRights(
        params: PlaybackRightsCheckParams
    ) : Result<PlaybackRights> {
        return withContext(Dispatchers.IO) {
            // Every failure below is thrown as an exception inside runCancellableCatching, whose
            // value becomes the returned Result.
            runCancellableCatching {
                val endpointType = params.authorizationData.toEndpointType().rightsCheck

                // A missing endpoint throws IllegalArgumentException naming the endpoint type.
                val endpoint = requireNotNull(
                        edgeSdk.endpointProvider.getEndpoint("media", endpointType)) {
                    "Endpoint not found: $endpointType"
                }

                // The session id and ad tracking are nested under playbackRights, and tveAuth
                // comes from the same authorization data that chose the endpoint.
                val rightsRequestBody = PlaybackRightsPayload(
                        playbackId = params.playbackId,
                        playbackRights = Tracking(
                            tracking = PlaybackRightsTracking(params.playbackSessionId),
                            adTracking = params.adTracking),
                        airing = params.airing,
                        tveAuth = params.authorizationData.toTveAuth())

                val sdkRequest = SdkRequest(
                        endpoint = endpoint,
                        queryParams = emptyList(),
                        requestPreparers = edgeSdk.middlewareFactory.defaultRequestPreparers(),
                        responseHandlers = edgeSdk.middlewareFactory.defaultResponseHandlers(),
                        body =  StringRequestBody(
                                contentType = "application/json",
                                stringContent = EdgeService.moshiConverter.serialize(rightsRequestBody)))

                // getOrThrow rethrows a request failure. A missing response body leaves rightsJson
                // null, which is still passed to fromJson, and a null parse result fails at the !!
                // check.
                edgeSdk.executeRequest(sdkRequest = sdkRequest)
                        .getOrThrow()
                        .responseData
                        ?.readUtf8()
                        .let { rightsJson ->
                            EdgeService.moshiConverter.fromJson(
                                    json = rightsJson,
                                    type = PlaybackRights::class.java)!!
                        }
            }
        }
    }
}
