/*
 * Wraps the extras read from connection configuration JSON; leaving them out gives extras with
 * every default.
 */
package com.jalnovo.sdk.internal.eventedge.eventedge.connection

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionConfiguration(
    val connectionManagerExtras: ConnectionConfigurationExtras = ConnectionConfigurationExtras()
)
