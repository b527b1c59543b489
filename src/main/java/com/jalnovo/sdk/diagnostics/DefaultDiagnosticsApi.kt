/*
 * Resolves the Glimpse and QOE event buffer extensions from the registry once, at construction. It
 * casts each instance to DustEventBuffer, so construction throws ClassCastException if either
 * registered instance has another type.
 */
package com.jalnovo.sdk.diagnostics

import com.jalnovo.sdk.internal.eventedge.EventEdgeManager
import com.jalnovo.sdk.internal.plugin.GlimpseEventBufferExtension
import com.jalnovo.sdk.internal.plugin.QOEEventBufferExtension
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer
import com.jalnovo.sdk.plugin.ExtensionRegistry

class DefaultDiagnosticsApi(
    extensionRegistry: ExtensionRegistry,
    private val eventEdgeManager: EventEdgeManager
) {
    private val glimpse: DustEventBuffer = extensionRegistry.getExtension(GlimpseEventBufferExtension::class.java).instance as DustEventBuffer
    private val qoe: DustEventBuffer = extensionRegistry.getExtension(QOEEventBufferExtension::class.java).instance as DustEventBuffer
}
