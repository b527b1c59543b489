/*
 * Stores two things in one private SharedPreferences file: the last configuration as the
 * converter's JSON text, and the device grant as two strings. Reads return null both when nothing
 * is stored and, for the configuration, when the stored text can't be converted back.
 */
package com.jalnovo.sdk.internal.core

import android.content.Context
import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.internal.configuration.Configuration
import com.jalnovo.sdk.internal.device.DeviceGrant
import com.jalnovo.sdk.internal.service.ServiceTransaction
import okio.Buffer

/**
 * Keeps the last remote configuration (as the converter writes it) and the device grant in the
 * application's preferences, under the SDK's own file.
 */
class DefaultStorage(context: Context) : Storage {
    /**
     * MODE_PRIVATE limits the file to this app.
     */
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override fun getConfiguration(transaction: ServiceTransaction, converter: Converter, dustLoggingAllowed: Boolean): Configuration? {
        // A missing key returns null without calling the converter.
        val json = preferences.getString(KEY_CONFIGURATION, null) ?: return null
        return try {
            converter.deserialize(Buffer().writeUtf8(json), Configuration::class.java)
        } catch (e: Exception) {
            transaction.e(this, "StoredConfigurationUnreadable", e.message)
            null
        }
    }

    override fun saveConfiguration(configuration: Configuration, converter: Converter) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putString(KEY_CONFIGURATION, converter.serialize(configuration)).apply()
    }

    override fun getExistingDeviceGrant(): DeviceGrant? {
        val grantType = preferences.getString(KEY_GRANT_TYPE, null) ?: return null
        // The grant needs both keys; if either one is absent, the result is null.
        val assertion = preferences.getString(KEY_GRANT_ASSERTION, null) ?: return null
        return DeviceGrant(grantType, assertion)
    }

    override fun saveDeviceGrant(deviceGrant: DeviceGrant) {
        // Both fields go through one editor, so they are written together.
        preferences.edit()
            .putString(KEY_GRANT_TYPE, deviceGrant.grantType)
            .putString(KEY_GRANT_ASSERTION, deviceGrant.assertion)
            .apply()
    }

    private companion object {
        const val PREFERENCES = "com.jalnovo.sdk.storage"
        const val KEY_CONFIGURATION = "configuration"
        const val KEY_GRANT_TYPE = "deviceGrantType"
        const val KEY_GRANT_ASSERTION = "deviceGrantAssertion"
    }
}
