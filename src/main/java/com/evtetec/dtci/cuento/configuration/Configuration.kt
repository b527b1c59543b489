/*
 * Holds the parsed configuration, whose endpoint list may be absent.
 */
package com.evtetec.dtci.cuento.configuration

import com.evtetec.dtci.cuento.configuration.endpoint.model.Endpoint
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Configuration(
        val endpoints: List<Endpoint>?
)
