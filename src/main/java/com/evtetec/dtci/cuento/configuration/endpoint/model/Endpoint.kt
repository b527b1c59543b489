/*
 * Describes one configured endpoint; the JSON key "urlContainer" fills the url property, and every
 * field is required.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Endpoint(
        val identifier: Identifier,
        @Json(name = "urlContainer")
        val url: UrlContainer,
        val requestType: RequestTypeContainer,
        val authRequired: Boolean,
        val idempotent: Boolean
)
