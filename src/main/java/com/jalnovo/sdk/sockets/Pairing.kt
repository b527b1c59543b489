/*
 * Holds a pairing id and its verification string, both required.
 */
package com.jalnovo.sdk.sockets

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Pairing(
        val id: String,
        val verification: String
)
