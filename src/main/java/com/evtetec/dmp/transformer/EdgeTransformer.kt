/*
 * Prepares a playback request by fetching a media payload from the edge service. transform builds
 * the request from the media descriptor, token, session id, authorization data and quality
 * overrides, parses the JSON reply and uses the first source's URL as the playback URL. The raw
 * JSON, DRM license key and rights context are copied into the playback parameters, and a bookmark
 * position becomes the payload's playhead. A missing descriptor, reply, source or URL throws
 * IllegalStateException.
 */
package com.evtetec.dmp.transformer

import com.evtetec.dmp.PositionType
import com.evtetec.dmp.internal.pbo.EdgeService
import com.evtetec.dmp.internal.pbo.drmLicenseEndpointKey
import com.evtetec.dmp.internal.pbo.firstSource
import com.evtetec.dmp.internal.pbo.getAuthorizationType
import com.evtetec.dmp.internal.pbo.playbackRightsContext
import com.evtetec.dmp.internal.pbo.playheadMs
import com.evtetec.dmp.internal.pbo.selectUrlInfo
import com.evtetec.dmp.internal.pbo.toMediaPayload

/**
 * The playbackSessionId given here is sent with every payload request this instance makes.
 */
internal class EdgeTransformer(
    private val edgeService: EdgeService,
    private val playbackSessionId: String
) : Transformer {

    override suspend fun transform(
        params: TransformationParams
    ): Transformation {
        val playbackParameters = params.mediaParameters.playbackParameters
        val authorizationData = params.authorizationData
        // This check runs before any request, so a missing descriptor fails without a network
        // call.
        val mediaDescriptor =
            checkNotNull(playbackParameters.mediaDescriptor, { "mediaDescriptor cannot be null"})
        val playheadMs = params.positionType
        // The descriptor is copied with standardWebId set to the swid, so the caller's object
        // stays unchanged. Null overrides are passed on as they are.
        val edgeParams = EdgeService.MediaPayloadParams(
            mediaDescriptor.copy(standardWebId = playbackParameters.swid),
            params.mediaParameters,
            playbackParameters.token,
            playbackSessionId,
            authorizationData,
            params.overrideMaxResolution,
            params.overrideMediaQuality
        )
        val jsonMediaPayload = edgeService.mediaPayload(edgeParams)
            ?: error("json payload is null")
        val mediaPayload = jsonMediaPayload.toMediaPayload()
        val source = mediaPayload.firstSource()
        // A null forceSlide counts as false. A payload with no source gives null here, and the
        // next check turns that into an error.
        val mediaUrlInfo = source?.selectUrlInfo(playbackParameters.forceSlide == true)
        val playbackUrl =
            checkNotNull(mediaUrlInfo?.url, { "playback url cannot be null"})
        val updatedParams = params.mediaParameters.copy(
            playbackParameters = playbackParameters.copy(
                playbackUrl = playbackUrl,
                pbo  = jsonMediaPayload,
                drmLicenseEndpointKey = mediaPayload.drmLicenseEndpointKey(),
                playbackRightsContext = mediaPayload.playbackRightsContext()
            )
        )
        // A Bookmark request starts at the payload's playhead in ms. Any other position type is
        // returned unchanged.
        val position = if (playheadMs is PositionType.Bookmark) {
            PositionType.Position(mediaPayload.playheadMs())
        } else {
            playheadMs
        }
        val authorizationType = mediaPayload.getAuthorizationType()
        return Transformation(
            updatedParams,
            position,
            authorizationType,
            mediaPayload
        )
    }
}
