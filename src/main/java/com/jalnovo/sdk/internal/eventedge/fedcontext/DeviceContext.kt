/*
 * Describes the device; modelFamily and platformId may be null, and the other four strings are
 * required.
 */
package com.jalnovo.sdk.internal.eventedge.fedcontext

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceContext(
    val manufacturer: String,
    val model: String,
    val modelFamily: String?,
    val platformId: String?,
    val operatingSystem: String,
    val operatingSystemVersion: String
)
