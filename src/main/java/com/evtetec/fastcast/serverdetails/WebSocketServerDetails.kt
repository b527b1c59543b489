/*
 * Holds a WebSocket server's IP, secure port and token; the private properties are read only
 * through the three getters.
 */
package com.evtetec.fastcast.serverdetails

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class WebSocketServerDetails(
        private val ip: String,
        private val securePort: Int,
        private val token: String,
        ) {
    fun getIpAddress(): String = ip
    fun getSecurePortNumber(): Int = securePort
    fun getTokenValue(): String = token
}
