/*
 * Three connection states, with unknown kept as a separate value.
 */
package com.jalnovo.sdk.media

enum class ConnectionStatus {
    connected, disconnected, unknown
}
