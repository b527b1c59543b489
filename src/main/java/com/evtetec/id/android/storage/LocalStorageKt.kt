/*
 * Adds reified extension overloads of get, getOptional and put for LocalStorage that fill the
 * Class argument with T::class.java and default telemetryEventKey to null, with getOptional's
 * default value also defaulting to null.
 */
@file:JvmName("LocalStorageKt")

package com.evtetec.id.android.storage

import com.evtetec.id.android.telemetry.TelemetryEventKey

inline fun <reified T> LocalStorage.get(key: String, defaultValue: T, telemetryEventKey: TelemetryEventKey? = null): T? {
    return get(key, defaultValue, T::class.java, telemetryEventKey)
}

inline fun <reified T> LocalStorage.getOptional(key: String, defaultValue: T? = null, telemetryEventKey: TelemetryEventKey? = null): T? {
    return getOptional(key, defaultValue, T::class.java, telemetryEventKey)
}

inline fun <reified T> LocalStorage.put(key: String, value: T, telemetryEventKey: TelemetryEventKey? = null): Boolean {
    return put(key, value, T::class.java, telemetryEventKey)
}
