/*
 * Holds a variant id and a version, defaulting to empty and zero.
 */
package com.evtetec.experiments.api.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Experiment(val variantId: String = "", val version: Int = 0)
