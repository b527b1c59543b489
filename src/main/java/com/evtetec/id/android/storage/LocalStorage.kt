/*
 * Declares a typed key-value store in which every per-key operation takes an optional telemetry
 * key, reads take a caller-given default, and put reports success as a Boolean.
 */
package com.evtetec.id.android.storage

import com.evtetec.id.android.telemetry.TelemetryEventKey

interface LocalStorage {

    fun contains(key: String, telemetryEventKey: TelemetryEventKey? = null): Boolean

    fun <T> get(key: String, defaultValue: T, type: Class<T>, telemetryEventKey: TelemetryEventKey?): T?

    fun <T> getOptional(key: String, defaultValue: T?, type: Class<T>, telemetryEventKey: TelemetryEventKey?): T?

    fun getAll(): Map<String, *>

    fun <T> put(key: String, value: T, type: Class<T>, telemetryEventKey: TelemetryEventKey?): Boolean

    fun remove(key: String, telemetryEventKey: TelemetryEventKey? = null)

    fun removeAll()

}
