/*
 * Declares a typed key-value store whose reads have no default, whose writes report success, and
 * whose removal is a suspend function.
 */
package com.evtetec.id.android.storage

import com.evtetec.id.android.telemetry.TelemetryEventKey

interface SharedStorage {

    fun <T> get(key: String, type: Class<T>, telemetryEventKey: TelemetryEventKey?): T?
    
    fun <T> put(key: String, value: T, type: Class<T>, telemetryEventKey: TelemetryEventKey?): Boolean

    suspend fun remove(key: String, telemetryEventKey: TelemetryEventKey? = null)

}
