/*
 * Widevine requirement settings; the defaults are disabled and a minimum level of level3.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class WidevineSecurityRequirements(
    val enabled: Boolean = false,
    val minimumSecurityLevel: WidevineSecurityLevel = WidevineSecurityLevel.level3
)
