/*
 * Client settings as a string-keyed map plus a group-ids string, both nullable.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ClientDecisions(
    val clientSettings: Map<String, Any>?,
    val clientGroupIds: String?
)
