/*
 * Holds a pairing request: an algorithm string with required application and device descriptions.
 */
package com.jalnovo.sdk.sockets

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PairingRequest(
        val algorithm: String,
        val application: PairingRequestApplication,
        val device: PairingRequestDevice
)
