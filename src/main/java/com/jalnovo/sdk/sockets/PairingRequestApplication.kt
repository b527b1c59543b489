/*
 * Describes the requesting application: optional id and name, required version.
 */
package com.jalnovo.sdk.sockets

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PairingRequestApplication(
    val id: String?,
    val name: String?,
    val version: String
)
