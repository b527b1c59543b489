/*
 * Holds the application's identifier, name and version as three required strings.
 */
package com.jalnovo.sdk.internal.eventedge.fedcontext

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationContext(
    val id: String,
    val name: String,
    val version: String
)
