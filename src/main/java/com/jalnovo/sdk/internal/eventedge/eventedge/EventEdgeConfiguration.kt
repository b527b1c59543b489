/*
 * Holds the event edge service settings in three JSON-mapped parts: connection, extras and
 * envelope. Each part defaults to a new instance of its type, and the class serves them through
 * ServiceConfiguration with a default client definition.
 */
package com.jalnovo.sdk.internal.eventedge.eventedge

import com.jalnovo.sdk.internal.configuration.DefaultServiceClientDefinition
import com.jalnovo.sdk.internal.configuration.ServiceClientDefinition
import com.jalnovo.sdk.internal.configuration.ServiceConfiguration
import com.jalnovo.sdk.internal.eventedge.configuration.eventedge.EnvelopeConfiguration
import com.jalnovo.sdk.internal.eventedge.eventedge.connection.ConnectionConfiguration
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class EventEdgeConfiguration (

    val connection: ConnectionConfiguration = ConnectionConfiguration(),

    val edgeManagerExtras: EventEdgeExtras = EventEdgeExtras(),

    val envelope: EnvelopeConfiguration = EnvelopeConfiguration()

): ServiceConfiguration {

    override val client: ServiceClientDefinition = DefaultServiceClientDefinition()

    /**
     * Returns the same object passed as edgeManagerExtras, so both names read one value.
     */
    override val extras: EventEdgeExtras = edgeManagerExtras
}
