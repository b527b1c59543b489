/*
 * Names the socket protocols by their definition strings. forDefinition returns the matching
 * constant, or null when none matches.
 */
package com.jalnovo.sdk.internal.configuration

enum class SocketProtocol(val definition: String) {
    JSON("vnd.dss.edge+json"),
    PROTOBUF("vnd.dss.edge+protobuf"),
    ENCRYPTED_JSON("vnd.dss.edge.paired.enc+json+binary");

    companion object {
        fun forDefinition(definition: String) = values().firstOrNull { it.definition == definition }
    }
}
