/*
 * Pairs a Long expiration with experiments keyed by string, under capitalized JSON names.
 */
package com.evtetec.abcnews.experiments.verts

import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class ExperimentsTokenPayload(
    @JsonName(name = "Expiration") val expiration: Long,
    @JsonName(name = "Experiments") val experiments: Map<String, ExperimentPayload>
)
