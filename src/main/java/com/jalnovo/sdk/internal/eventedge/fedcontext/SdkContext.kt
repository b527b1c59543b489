/*
 * Describes the SDK build: platform, version, client id and device family, all required.
 */
package com.jalnovo.sdk.internal.eventedge.fedcontext

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class SdkContext(
    val platform: String,
    val version: String,
    val clientId: String,
    val deviceFamily: String
)
