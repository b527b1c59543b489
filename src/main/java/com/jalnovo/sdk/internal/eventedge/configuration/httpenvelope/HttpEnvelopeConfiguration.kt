/*
 * Pairs the HTTP envelope client settings with manager extras as one ServiceConfiguration. Both
 * parts have defaults, so the class can be built with no arguments.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope

import com.jalnovo.sdk.internal.configuration.ServiceConfiguration
import unnamed.JsonModel

@JsonModel(generateAdapter = true)
data class HttpEnvelopeConfiguration(
    override val client: HttpEnvelopeClientConfiguration = HttpEnvelopeClientConfiguration(),
    override val extras: HttpEnvelopeManagerExtras = HttpEnvelopeManagerExtras(),
) : ServiceConfiguration
