/*
 * Holds the result of a transform: the updated media parameters, the resolved start position, the
 * authorization type (null in standalone mode) and the parsed payload when one exists.
 */
package com.evtetec.dmp.transformer

import com.evtetec.dmp.AuthorizationType
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.internal.pbo.MediaPayload

internal data class Transformation(
        val mediaParameters: PlaybackSession.MediaParameters,
        val positionType: PositionType,
        val authorizationType: AuthorizationType?,
        val payload: MediaPayload?
)
