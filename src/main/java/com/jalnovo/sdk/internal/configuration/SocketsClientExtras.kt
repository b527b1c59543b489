/*
 * Holds extra socket client settings, each with a default.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonClass

/**
 * By default, protocolHeaders maps json and protobuf to the JSON and PROTOBUF definitions and
 * leaves out ENCRYPTED_JSON. The other collections start empty.
 */
@JsonClass(generateAdapter = true)
data class SocketsClientExtras(
    val protocolHeaders: Map<String, String> = mapOf(
        "json" to SocketProtocol.JSON.definition,
        "protobuf" to SocketProtocol.PROTOBUF.definition
    ),
    val regionalEndpointMapping: Map<String, String> = emptyMap(),
    val supportedProtocols: List<String> = emptyList(),
    val pairedConnectionEndpointMapping: Map<String, String> = emptyMap(),
) : ClientExtras
