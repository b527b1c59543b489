/*
 * Declares the internal contract for caching, reading, removing and fetching site configuration
 * JSON; fetch and initialization return a SiteConfigResult, and every telemetry key parameter
 * defaults to null.
 */
package com.evtetec.id.android.core.scalp

import com.evtetec.id.android.telemetry.TelemetryEventKey

internal interface SiteConfigController {
    val cachedConfigExists: Boolean
    fun cacheConfig(configJSON: String, telemetryEventKey: TelemetryEventKey? = null)
    suspend fun initializeSiteConfigHolder(telemetryEventKey: TelemetryEventKey? = null): SiteConfigResult
    fun readCachedConfig(telemetryEventKey: TelemetryEventKey? = null): String?
    fun removeCachedConfig()
    suspend fun fetchSiteConfig(passedInTelemetryEventKey: TelemetryEventKey? = null): SiteConfigResult
}
