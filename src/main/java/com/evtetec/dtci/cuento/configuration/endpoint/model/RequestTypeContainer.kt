/*
 * Wraps a RequestType, which is read from the JSON key "type" into the actual property.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.Json
import unnamed.JsonClass
import unnamed.RequestType

@JsonClass(generateAdapter = true)
data class RequestTypeContainer(
        @Json(name = "type")
        val actual: RequestType
)
