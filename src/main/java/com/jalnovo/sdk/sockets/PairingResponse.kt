/*
 * Pairs a required algorithm parameter string with a Pairing value.
 */
package com.jalnovo.sdk.sockets

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PairingResponse (
    val algorithmParameter: String,
    val pairing: Pairing,
)
