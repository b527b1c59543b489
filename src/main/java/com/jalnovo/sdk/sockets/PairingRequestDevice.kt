/*
 * Holds the four required device strings used in a pairing request.
 */
package com.jalnovo.sdk.sockets

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PairingRequestDevice (
    val manufacturer: String,
    val model: String,
    val operatingSystem: String,
    val operatingSystemVersion: String,
)
