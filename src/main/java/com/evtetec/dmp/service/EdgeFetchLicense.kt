/*
 * Fetches a DRM license by posting the challenge bytes through the edge SDK and returning the
 * response body. execute resolves an endpoint from endpointKey, builds a binary request with the
 * SDK's request preparers and response handlers, adds the optional rights header, runs the request
 * and reads the bytes. Each failure along the way is raised as FetchDrmLicenseException, which
 * keeps the SDK error as its cause.
 */
package com.evtetec.dmp.service

import com.evtetec.dmp.internal.pbo.requestPreparers
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.ErrorType
import com.evtetec.dmp.internal.util.PlayerException
import com.evtetec.dmp.internal.utils.runCancellableCatching
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.BinaryRequestBody
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.internal.edge.EndpointProvider

internal class EdgeFetchLicense(
    private val edgeSdk: EdgeSdk,
    private val endpointKey: String,
    private val playbackRightsContext: String?,
    private val overrideAccessToken: String?
) : FetchLicense {
    /**
     * The block runs under runCancellableCatching, which produces the Result that FetchLicense
     * requires.
     */
    override suspend fun execute(challenge: ByteArray) = runCancellableCatching {
        val endpoint = edgeSdk.endpointProvider.getLicenseUrlEndpoint(endpointKey)
            ?: throw FetchDrmLicenseException ("Unable to get Widevine License endpoint for $endpointKey")
        val request = SdkRequest(
            endpoint = endpoint,
            emptyList(),
            body = BinaryRequestBody("application/octet-stream", challenge),
            requestPreparers = edgeSdk.middlewareFactory.requestPreparers(overrideAccessToken),
            responseHandlers = edgeSdk.middlewareFactory.defaultResponseHandlers()
        )
        // The header is added after the request is built, so only a non-null playbackRightsContext
        // adds it.
        playbackRightsContext?.let { request.headers.add("x-playback-rights-authorization", it) }
        val response = edgeSdk.executeRequest(request).getOrElse {
            // Keeping the SDK failure as the cause lets getInfo inspect it as an EdgeError.
            throw FetchDrmLicenseException("DRM license request failed", it)
        }
        response?.responseData?.readByteArray() ?: throw FetchDrmLicenseException("License response is null")
    }

    private suspend fun EndpointProvider.getLicenseUrlEndpoint(endpointKey: String): Endpoint? {
        // "vod" and "event" share one license endpoint and "linear" uses another; any other key
        // throws PlayerException, not FetchDrmLicenseException.
        return when (endpointKey) {
            "vod", "event" -> getEndpoint("drm", "widevineLicense")
            "linear"       -> getEndpoint("drm", "widevineLinearLicense")
            else           -> throw PlayerException(
                ErrorType.EXTERNAL_EXP,
                CauseCode(Cause.UNKNOWN, 0),
                "$endpointKey must be [event, linear, vod]"
            )
        }
    }
}
