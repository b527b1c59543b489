/*
 * Envelope settings read from JSON, with every field defaulted so an empty object is valid.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.eventedge

import com.jalnovo.sdk.configuration.eventedge.EnvelopeBufferConfiguration
import com.jalnovo.sdk.configuration.eventedge.EnvelopeCategoryConfiguration
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class EnvelopeConfiguration(
    val categories: Map<String, EnvelopeCategoryConfiguration>? = null,
    val bufferDefaults: EnvelopeBufferConfiguration = EnvelopeBufferConfiguration(),
    val outboundEnabled: Boolean = false,
    val validationAllowed: Boolean = false
) {
    /**
     * Computed once at construction from the values of categories, or empty when categories is
     * null, and not written by the JSON adapter.
     */
    @Transient
    var combinedEnvelopes: List<EnvelopeCategoryConfiguration> = categories?.values?.toList() ?: ArrayList()
}
