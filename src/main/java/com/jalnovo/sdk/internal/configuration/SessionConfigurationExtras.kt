/*
 * Optional session settings holding a time-to-live in seconds, or null.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class SessionConfigurationExtras(val ttlSeconds: Long?)
