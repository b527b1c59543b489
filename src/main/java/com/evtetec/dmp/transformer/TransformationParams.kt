/*
 * Holds the input to transform. Only the edge transformer reads authorizationData and the two
 * overrides. The overrides default to null and are passed to its request unchanged.
 */
package com.evtetec.dmp.transformer

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PositionType
import com.jalnovo.sdk.media.MediaQuality
import com.jalnovo.sdk.media.PixelDimensions

internal data class TransformationParams(
        val mediaParameters: PlaybackSession.MediaParameters,
        val authorizationData: AuthorizationData,
        val positionType: PositionType,
        val overrideMaxResolution: PixelDimensions? = null,
        val overrideMediaQuality: MediaQuality? = null,
)
