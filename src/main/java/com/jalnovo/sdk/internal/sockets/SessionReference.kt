/*
 * JSON-adaptable session record holding a fed context and token, plus a mutable unacked count and
 * freshness flag (default false).
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class SessionReference(
    val fedContext: FedContext,
    val token: String,
    var unackedMessageCount: Int,
    var isFresh: Boolean = false
)
