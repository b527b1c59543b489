/*
 * Describes one envelope category: its name, buffer settings, and persistence and validation
 * flags, each with a default used when absent.
 */
package com.jalnovo.sdk.configuration.eventedge

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class EnvelopeCategoryConfiguration(
        val name: String = "noName",
        val bufferConfiguration: EnvelopeBufferConfiguration = EnvelopeBufferConfiguration(),
        val canPersist: Boolean = false,
        val validationEnabled: Boolean = false
)
