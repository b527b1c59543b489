/*
 * Stores typed values in an Android SharedPreferences, prefixing every key except
 * "lastUpdatedVersion" with "V5." on the way in and stripping that prefix again in getAll.
 * Boolean, Int, Long, Float and String go through the matching typed getter or putter, while any
 * other class is written as a JSON string through the shared Gson instance and parsed back on
 * read. Each failure is logged through stumper, and when a telemetry key is given and the holder
 * yields a Telemetry, it is also recorded as a client-failure code. After a failure, reads return
 * the default and writes return false.
 */
package com.evtetec.id.android.storage

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import com.evtetec.id.android.core.logging.LogCategory
import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.core.utilities.GsonUtils
import com.evtetec.id.android.error.TelemetryErrorCategory
import com.evtetec.id.android.error.TelemetryErrorCode
import com.evtetec.id.android.telemetry.Telemetry
import com.evtetec.id.android.telemetry.TelemetryEventKey
import com.evtetec.id.android.telemetry.TelemetryHolder
import com.google.gson.JsonSyntaxException

/**
 * The constructor is internal, so instances are built only inside this module; prefs is the only
 * storage this class reads or writes.
 */
class SharedPreferencesStorage internal constructor(
    private val prefs: SharedPreferences,
    private val stumper: Stumper,
    private val telemetryHolder: TelemetryHolder
) :
    LocalStorage {

    companion object {
        private const val TAG = "SharedPreferencesStorage"
    }

    /**
     * The same instance serializes in put and parses in get and getOptional, so a stored object is
     * read back with the configuration that wrote it.
     */
    internal val gson = GsonUtils.createStandardGson()

    /**
     * The holder may yield null, and then every telemetry report below is skipped while logging
     * still happens.
     */
    private fun getTelemetry(): Telemetry? {
        return telemetryHolder.get()
    }

    /**
     * This is evaluated on each log call from the runtime type of prefs, so messages are marked
     * SECURE only when the backing store is EncryptedSharedPreferences.
     */
    private fun logCategory(): LogCategory =
        if (prefs is EncryptedSharedPreferences) LogCategory.SECURE else LogCategory.UNSECURE

    /**
     * For example, "token" becomes "V5.token", while "lastUpdatedVersion" is stored and looked up
     * unchanged.
     */
    private fun prefix(key: String, prefix: String = "V5") =
        if (key != "lastUpdatedVersion") "$prefix.$key" else key

    // Strips the prefix together with the following "." separator
    private fun removePrefix(key: String, prefix: String = "V5") =
        if (key.startsWith(prefix)) key.removeRange(0..prefix.length) else key

    /**
     * Looks up the prefixed key, so contains("token") checks "V5.token". Any exception is logged
     * and turned into false, so a caller cannot tell a missing key from one that could not be
     * read.
     */
    override fun contains(key: String, telemetryEventKey: TelemetryEventKey?): Boolean {
        return try {
            prefs.contains(prefix(key))
        } catch (e: Exception) {
            stumper.e(TAG, "Exception ${e.message}", logCategory())
            telemetryEventKey?.let {
                val telemetry = getTelemetry()
                telemetry?.appendCodes(
                    it,
                    TelemetryErrorCategory.ERROR_CATEGORY_CLIENT_FAILURE,
                    TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE,
                    "error(${e.message})"
                )
            }
            false
        }
    }

    /**
     * The branch is chosen by comparing type with both the primitive and the boxed Class of each
     * kind, since either may be passed. A null or mistyped defaultValue makes its cast throw, and
     * the catch blocks below then return defaultValue.
     */
    override fun <T> get(key: String, defaultValue: T, type: Class<T>, telemetryEventKey: TelemetryEventKey?): T? {
        stumper.i(TAG, "get key: $key", logCategory())
        return try {
            val value: Any? = when {
                type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType -> prefs.getBoolean(
                    prefix(key), defaultValue as Boolean
                )
                type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType -> prefs.getInt(
                    prefix(key), defaultValue as Int
                )
                type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType -> prefs.getLong(
                    prefix(key), defaultValue as Long
                )
                type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType -> prefs.getFloat(
                    prefix(key), defaultValue as Float
                )
                // getString returns the given default when the key is absent.
                type == String::class.java -> prefs.getString(prefix(key), defaultValue as String)
                else -> {
                    // This is an Object, try to load it from JSON string.
                    val json = prefs.getString(prefix(key), null)
                    // A missing key skips parsing and returns defaultValue at once.
                    if (json != null) {
                        try {
                            // Stored text "null" parses to null, which also yields defaultValue.
                            gson.getAdapter(type).fromJson(json) ?: return defaultValue
                        } catch (jsonException: JsonSyntaxException) {
                            // Malformed JSON is caught here, so it is reported as INVALID_JSON
                            // rather than falling through to the generic handler.
                            stumper.e(TAG, "JsonSyntaxException ${jsonException.message}", logCategory())
                            telemetryEventKey?.let {
                                val telemetry = getTelemetry()
                                telemetry?.appendCodes(
                                    it,
                                    TelemetryErrorCategory.ERROR_CATEGORY_CLIENT_FAILURE,
                                    TelemetryErrorCode.ERROR_CODE_INVALID_JSON,
                                    "error(${jsonException.message})"
                                )
                            }
                            return defaultValue
                        }
                    } else {
                        return defaultValue
                    }
                }
            }
            value as T
        } catch (e: ClassCastException) {
            // SharedPreferences typed getters throw ClassCastException when the stored value has
            // another type, for example getInt on a key written with putString. This is reported
            // as INVALID_VALUE.
            stumper.e(TAG, "ClassCastException  ${e.message}", logCategory())
            telemetryEventKey?.let {
                val telemetry = getTelemetry()
                telemetry?.appendCodes(
                    it,
                    TelemetryErrorCategory.ERROR_CATEGORY_CLIENT_FAILURE,
                    TelemetryErrorCode.ERROR_CODE_INVALID_VALUE,
                    "error(${e.message})"
                )
            }
            defaultValue
        } catch (e: Exception) {
            // Any other failure, such as an IOException from the Gson adapter, is reported as
            // UNEXPECTED_RESPONSE.
            stumper.e(TAG, "Exception ${e.message}", logCategory())
            telemetryEventKey?.let {
                val telemetry = getTelemetry()
                telemetry?.appendCodes(
                    it,
                    TelemetryErrorCategory.ERROR_CATEGORY_CLIENT_FAILURE,
                    TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE,
                    "error(${e.message})"
                )
            }
            defaultValue
        }
    }

    override fun getAll(): Map<String, *> {
        // Returns raw stored values, so objects appear as their JSON strings; "V5.token" is
        // returned as "token". If two stored keys strip to the same name, toMap keeps the later
        // one. Exceptions are not caught here.
        return prefs.all.map { Pair(removePrefix(it.key), it.value) }.toMap()
    }

    /**
     * Unlike get, this first checks that the key exists and returns defaultValue, which may be
     * null, when it does not. The contains call gets no telemetry key, so a failure there is only
     * logged and is treated as absent.
     */
    override fun <T> getOptional(key: String, defaultValue: T?, type: Class<T>, telemetryEventKey: TelemetryEventKey?): T? {
        stumper.i(TAG, "getOptional key: $key", logCategory())
        return try {
            val exists = contains(key)
            if (!exists) return defaultValue
            val value: Any? = when {
                // The typed getters need a non-null default, hence the false, 0 and 0F fallbacks;
                // because the key was just found, the stored value is normally returned instead.
                type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType -> prefs.getBoolean(
                    prefix(key), defaultValue as? Boolean ?: false
                )
                type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType -> prefs.getInt(
                    prefix(key), defaultValue as? Int ?: 0
                )
                type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType -> prefs.getLong(
                    prefix(key), defaultValue as? Long ?: 0L
                )
                type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType -> prefs.getFloat(
                    prefix(key), defaultValue as? Float ?: 0F
                )
                // getString accepts a null default, so no fallback constant is needed.
                type == String::class.java -> prefs.getString(prefix(key), defaultValue as? String)
                else -> {
                    // This is an Object, try to load it from JSON string.
                    val json = prefs.getString(prefix(key), null)
                    if (json != null) {
                        try {
                            gson.getAdapter(type).fromJson(json) ?: return defaultValue
                        } catch (jsonException: JsonSyntaxException) {
                            stumper.e(TAG, "JsonSyntaxException ${jsonException.message}", logCategory())
                            telemetryEventKey?.let {
                                val telemetry = getTelemetry()
                                telemetry?.appendCodes(
                                    it,
                                    TelemetryErrorCategory.ERROR_CATEGORY_CLIENT_FAILURE,
                                    TelemetryErrorCode.ERROR_CODE_INVALID_JSON,
                                    "error(${jsonException.message})"
                                )
                            }
                            return defaultValue
                        }
                    } else {
                        return defaultValue
                    }
                }
            }
            value as? T
        } catch (e: ClassCastException) {
            stumper.e(TAG, "ClassCastException  ${e.message}", logCategory())
            telemetryEventKey?.let {
                val telemetry = getTelemetry()
                telemetry?.appendCodes(
                    it,
                    TelemetryErrorCategory.ERROR_CATEGORY_CLIENT_FAILURE,
                    TelemetryErrorCode.ERROR_CODE_INVALID_VALUE,
                    "error(${e.message})"
                )
            }
            defaultValue
        } catch (e: Exception) {
            stumper.e(TAG, "Exception ${e.message}", logCategory())
            telemetryEventKey?.let {
                val telemetry = getTelemetry()
                telemetry?.appendCodes(
                    it,
                    TelemetryErrorCategory.ERROR_CATEGORY_CLIENT_FAILURE,
                    TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE,
                    "error(${e.message})"
                )
            }
            defaultValue
        }
    }

    /**
     * A null value deletes the key and reports true. Since apply only queues the disk write, true
     * means the edit was accepted in memory, not that it reached storage.
     */
    override fun <T> put(key: String, value: T, type: Class<T>, telemetryEventKey: TelemetryEventKey?): Boolean {
        stumper.i(TAG, "put key: $key", logCategory())
        return try {
            if (value == null) {
                remove(key)
                return true
            }

            when {
                // If value is not of the kind named by type, the cast throws and the catch below
                // returns false.
                type == Boolean::class.javaObjectType || type == Boolean::class.javaPrimitiveType -> prefs.edit()
                    .putBoolean(prefix(key), value as Boolean).apply()

                type == Int::class.javaObjectType || type == Int::class.javaPrimitiveType -> prefs.edit().putInt(
                    prefix(key), value as Int
                ).apply()

                type == Long::class.javaObjectType || type == Long::class.javaPrimitiveType -> prefs.edit().putLong(
                    prefix(key), value as Long
                ).apply()

                type == Float::class.javaObjectType || type == Float::class.javaPrimitiveType -> prefs.edit()
                    .putFloat(prefix(key), value as Float).apply()

                type == String::class.java -> prefs.edit().putString(prefix(key), value as String).apply()

                else -> {
                    // This is an Object, convert it to JSON string to persist.
                    val json = gson.getAdapter(type).toJson(value)
                    // Objects are kept as strings, which is why get and getOptional read every
                    // class outside the typed branches through getString.
                    prefs.edit().putString(prefix(key), json).apply()
                }
            }
            true
        } catch (e: Exception) {
            // Every write failure, including a cast mismatch, is reported with the same
            // UNEXPECTED_RESPONSE code.
            telemetryEventKey?.let {
                val telemetry = getTelemetry()
                telemetry?.appendCodes(
                    it,
                    TelemetryErrorCategory.ERROR_CATEGORY_CLIENT_FAILURE,
                    TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE,
                    "error(${e.message})"
                )
            }
            stumper.e(TAG, "Exception ${e.message}", logCategory())
            false
        }
    }

    /**
     * Removes the prefixed key; removing a key that is not present changes nothing.
     */
    override fun remove(key: String, telemetryEventKey: TelemetryEventKey?) {
        try {
            prefs.edit().remove(prefix(key)).apply()
        } catch (e: Exception) {
            telemetryEventKey?.let {
                val telemetry = getTelemetry()
                telemetry?.appendCodes(
                    it,
                    TelemetryErrorCategory.ERROR_CATEGORY_CLIENT_FAILURE,
                    TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE,
                    "error(${e.message})"
                )
            }
            stumper.e(TAG, "Exception  ${e.message}")
        }
    }


    /**
     * Clears every entry, including "lastUpdatedVersion" and any keys without the prefix. Unlike
     * the other methods, no exception is caught here.
     */
    override fun removeAll() {
        prefs.edit().clear().apply()
    }
}
