/*
 * Declares a tracking entry with its JSON field names; event-id is optional and defaults to null.
 */
package com.evtetec.dmp.sgai.model

import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Tracking(
    @JsonName(name = "event-type") val eventType: String,
    @JsonName(name = "tracking-urls") val urls: List<String>,
    @JsonName(name = "event-id") val eventId: String? = null)
