/*
 * Holds Widevine settings where every property has a default, so WidevineConfig() means enabled,
 * level1 and isContentAccessRestricted false.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep

import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WidevineConfig(
    val enabled: Boolean = true,
    val minimumSecurityLevel: WidevineSecurityLevel = WidevineSecurityLevel.level1,
    val isContentAccessRestricted: Boolean = false,
)
