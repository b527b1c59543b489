/*
 * Holds one experiment's variant ID and a version defaulting to 0.
 */
package com.evtetec.abcnews.experiments.verts

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ExperimentPayload(val variantId: String, val version: Int = 0)
