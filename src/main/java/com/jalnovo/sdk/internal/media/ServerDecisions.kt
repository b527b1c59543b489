/*
 * Holds a nullable settings map and a nullable group-id string, read from and written to JSON.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ServerDecisions(val serverSettings: Map<String, Any>?, val serverGroupIds: String?)
