package com.jalnovo.sdk.internal.configuration

/**
 * One service of the remote configuration: its client (address, endpoints) and its extras.
 */
interface ServiceConfiguration {
    val client: ServiceClientDefinition
    val extras: ServiceExtras
}
