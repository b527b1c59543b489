/*
 * Wraps one Experiments value, defaulting to an empty Experiments.
 */
package com.evtetec.experiments.api.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class UserPreferencesResponse(val experiments: Experiments = Experiments())
