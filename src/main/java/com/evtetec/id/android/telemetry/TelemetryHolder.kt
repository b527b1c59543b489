package com.evtetec.id.android.telemetry

import java.util.concurrent.atomic.AtomicReference

/**
 * Lets the storages reach telemetry, which is itself built on storage, once it exists.
 */
interface TelemetryHolder {
    fun get(): Telemetry?
    fun set(telemetry: Telemetry?)
}

internal class IdentityTelemetryHolder : TelemetryHolder {
    private val telemetry = AtomicReference<Telemetry?>(null)

    override fun get(): Telemetry? = telemetry.get()

    override fun set(telemetry: Telemetry?) {
        this.telemetry.set(telemetry)
    }
}
