/*
 * Carries ad targeting key-value pairs, which are empty when not configured.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class AdEngineExtras(
    val adTargeting: Map<String, String> = emptyMap()
) : ServiceExtras
