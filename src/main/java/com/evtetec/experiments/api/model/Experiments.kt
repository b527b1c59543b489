/*
 * Pairs a token with experiments keyed by string, both defaulting to empty.
 */
package com.evtetec.experiments.api.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Experiments(val token: String = "", val experiments: Map<String, Experiment> = emptyMap())
