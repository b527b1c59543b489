/*
 * Holds a validation event reply, where the JSON "details" array fills typeAgnosticDetails and
 * every field has a default.
 */
package com.jalnovo.sdk.internal.telemetry

import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class ValidationEventResponse(
    val success : Boolean = false,
    val message : String = "",
    val type : String? = null,
    @JsonName(name = "details") val typeAgnosticDetails : List<Any>? = null,
    val receivedUrn : String? = null,
    val dataContentType : String? = null,
    val correlationInfo : CorrelationInfo? = null
) {

    /**
     * Turns each details element into its toString text; a null list becomes an empty list.
     */
    @Transient
    private val details = typeAgnosticDetails?.map { it.toString() } ?: emptyList()
}
