package com.evtetec.dtci.cuento.configuration.endpoint.model

import unnamed.JsonClass

/**
 * The name an endpoint of the configuration is looked up by (see unnamed.ApiEndpoint).
 */
@JsonClass(generateAdapter = true)
data class Identifier(val name: String)
