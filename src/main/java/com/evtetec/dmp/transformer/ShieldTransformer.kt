/*
 * Prepares a playback request from a media payload fetched at the shield URL in the playback
 * parameters. transform sends that URL with this instance's session id, re-encodes the JSON reply
 * through format, parses it and uses the first source's URL as the playback URL. The re-encoded
 * JSON, DRM license key and rights context go into the playback parameters, and a bookmark
 * position becomes the payload's playhead. Authorization data and quality overrides are not read,
 * and a missing URL, reply, source or playback URL throws IllegalStateException.
 */
package com.evtetec.dmp.transformer

import com.evtetec.dmp.PositionType
import com.evtetec.dmp.internal.pbo.drmLicenseEndpointKey
import com.evtetec.dmp.internal.pbo.firstSource
import com.evtetec.dmp.internal.pbo.getAuthorizationType
import com.evtetec.dmp.internal.pbo.playbackRightsContext
import com.evtetec.dmp.internal.pbo.playheadMs
import com.evtetec.dmp.internal.pbo.selectUrlInfo
import com.evtetec.dmp.internal.pbo.toMediaPayload
import com.evtetec.dmp.internal.shield.ShieldService
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement

internal class ShieldTransformer(
    private val shieldService: ShieldService,
    private val playbackSessionId: String
) : Transformer {
    companion object {

        /**
         * These settings leave out default values when encoding and accept non-strict syntax. They
         * also skip unknown keys, and invalid or null values for non-nullable properties fall back
         * to their defaults.
         */
        val format = Json {
            configureJson(this)
        }

        private fun configureJson(builder: JsonBuilder) {
            builder.encodeDefaults = false
            builder.isLenient = true
            builder.ignoreUnknownKeys = true
            builder.coerceInputValues = true
        }
    }

    override suspend fun transform(
        params: TransformationParams
    ): Transformation {
        val playbackParameters = params.mediaParameters.playbackParameters
        val playheadMs = params.positionType
        val shieldUrl = checkNotNull(playbackParameters.shieldUrl, { "shieldUrl cannot be null"})
        val payload = shieldService.mediaPayload(shieldUrl, playbackSessionId)
            ?: error("json payload is null")
        // Re-encode the shield response with the lenient format before parsing it as a media payload
        val payloadObject = Json.parseToJsonElement(payload)
        // The raw reply is first parsed with the default Json, so malformed text throws there. The
        // re-encoded string is the one that is parsed and stored as pbo.
        val jsonMediaPayload = format.encodeToString(JsonElement.serializer(), payloadObject)
        val mediaPayload = jsonMediaPayload.toMediaPayload()
        val source = mediaPayload.firstSource()
        // A null forceSlide counts as false. A missing source or URL makes the next check throw.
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
