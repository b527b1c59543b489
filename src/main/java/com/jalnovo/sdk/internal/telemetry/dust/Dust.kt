package com.jalnovo.sdk.internal.telemetry.dust

/**
 * Namespace of the dust telemetry names. The event URNs are extension properties on [Events],
 * declared beside the code that sends them.
 */
object Dust {
    object Events
}
