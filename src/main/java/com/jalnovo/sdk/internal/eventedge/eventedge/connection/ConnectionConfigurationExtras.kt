/*
 * Holds connection options (a boolean, a string-to-string map and upgrade retry policies); each
 * falls back to its default when the JSON leaves it out.
 */
package com.jalnovo.sdk.internal.eventedge.eventedge.connection

import com.jalnovo.sdk.internal.eventedge.configuration.eventedge.UpgradeRetryPolicies
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionConfigurationExtras(
    val httpFallbackEnabled: Boolean = true,
    val regionPrefix: Map<String, String> = emptyMap(),
    val upgradeRetryPolicies: UpgradeRetryPolicies = UpgradeRetryPolicies()
)
