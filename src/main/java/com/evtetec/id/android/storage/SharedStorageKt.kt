/*
 * Adds reified overloads of get and put for SharedStorage that pass T::class.java, so callers name
 * the type once and may omit telemetryEventKey.
 */
@file:JvmName("SharedStorageKt")

package com.evtetec.id.android.storage

import com.evtetec.id.android.telemetry.TelemetryEventKey

inline fun <reified T> SharedStorage.get(key: String, telemetryEventKey: TelemetryEventKey? = null): T? {
    return get(key, T::class.java, telemetryEventKey)
}

inline fun <reified T> SharedStorage.put(key: String, value: T, telemetryEventKey: TelemetryEventKey? = null): Boolean {
    return put(key, value, T::class.java, telemetryEventKey)
}
