/*
 * Plain subscription filter; subject and deduplication flag may be null.
 */
package com.jalnovo.sdk.eventedge

data class EventFilter(
    val subject: String?,
    val type: String,
    val subscriptionScopedDeduplication: Boolean?
)
