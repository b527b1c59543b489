/*
 * Carries a nullable settings map and a nullable group id string.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ClientDecisions(
    val clientSettings: Map<String, Any?>?,
    val clientGroupIds: String?
)
