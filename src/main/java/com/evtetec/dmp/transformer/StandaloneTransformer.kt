/*
 * Passes a request through without any service call. It keeps the position, marks the parameters
 * with Partner.Standalone, parses an existing pbo if one is set and reports no authorization type.
 */
package com.evtetec.dmp.transformer

import com.evtetec.dmp.Partner
import com.evtetec.dmp.internal.pbo.toMediaPayload

internal class StandaloneTransformer : Transformer {

    override suspend fun transform(
        params: TransformationParams
    ): Transformation {

        val playbackParameters = params.mediaParameters.playbackParameters
        val pbo = playbackParameters.pbo?.toMediaPayload()
        return Transformation(
            params.mediaParameters.copy(
                playbackParameters = playbackParameters.copy(
                    partner = Partner.Standalone
                )
            ),
            params.positionType,
            null,
            pbo
        )
    }
}
