/*
 * Implements SharedStorage on top of the user data of the single account that AccountAccess finds,
 * so every value is held as a string under its key. Strings are stored as they are, and any other
 * type is converted to and from JSON with gson's adapter for its class. Creating an instance
 * injects dependencies and then registers an AccountListener, so a deleted account is re-created
 * together with its tokens. Failures are logged and, when a telemetry key is given, recorded as
 * client-failure codes. In those cases get returns null and put returns false instead of throwing.
 */
package com.evtetec.id.android.storage.account

import com.evtetec.id.android.core.logging.LogCategory
import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.dependencyinjection.DIDagger
import com.evtetec.id.android.error.TelemetryErrorCategory
import com.evtetec.id.android.error.TelemetryErrorCode
import com.evtetec.id.android.storage.SharedStorage
import com.evtetec.id.android.telemetry.Telemetry
import com.evtetec.id.android.telemetry.TelemetryEventKey
import javax.inject.Inject
import unnamed.GsonContext
import unnamed.JsonParseException

internal class AccountStorage : SharedStorage {
    companion object {
        private const val TAG = "AccountStorage"
    }

    @Inject
    lateinit var stumper: Stumper
    @Inject
    lateinit var gson: GsonContext
    @Inject
    lateinit var accountAccess: AccountAccess
    @Inject
    lateinit var telemetry: Telemetry

    init {
        // Injection has to come first, because registering the listener uses accountAccess and
        // stumper. IdentityAccountAccess asks for an immediate update when it registers the
        // listener, so a missing account is re-added as soon as the storage is built.
        DIDagger.component.inject(this)
        try {
            val listener = AccountListener()
            accountAccess.addAccountListener(listener)
            stumper.w(TAG, "account listener added", LogCategory.UNSECURE)
        } catch (e: IllegalStateException) {
            stumper.e(TAG, "unable to add new account listener ${e.message}", LogCategory.UNSECURE)
        }
    }

    override fun <T> get(key: String, type: Class<T>, telemetryEventKey: TelemetryEventKey?): T? {
        return try {
            stumper.i(TAG, "get key: $key", LogCategory.UNSECURE)
            // This is null when the account is missing or the key is unset.
            val data = accountAccess.getUserData(key)
            when (type) {
                // String values come back unparsed. For example, after put("k", "abc",
                // String::class.java), this returns "abc".
                String::class.java -> data as? T
                else -> {
                    try {

                        // Other types are decoded from JSON. Invalid JSON records
                        // ERROR_CODE_INVALID_JSON here and yields null, so it never reaches the
                        // outer handler's code.
                        if (data == null) null else gson.getAdapter(type).fromJson(data)

                    } catch (e: JsonParseException) {
                        stumper.e(TAG, "JsonSyntaxException ${e.message}")
                        telemetryEventKey?.let {
                            telemetry.appendCodes(
                                key = it,
                                errorCategory = TelemetryErrorCategory.ERROR_CATEGORY_CLIENT_FAILURE,
                                errorCode = TelemetryErrorCode.ERROR_CODE_INVALID_JSON,
                                message = "error(${e.message})"
                            )
                        }
                        null
                    }
                }
            }
        } catch (e: Exception) {
            // Any other failure from the account lookup or the decoding is recorded as
            // ERROR_CODE_UNEXPECTED_RESPONSE.
            stumper.e(TAG, "Exception ${e.message}")
            telemetryEventKey?.let {
                telemetry.appendCodes(
                    key = it,
                    errorCategory = TelemetryErrorCategory.ERROR_CATEGORY_CLIENT_FAILURE,
                    errorCode = TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE,
                    message = "error(${e.message})"
                )
            }
            null
        }
    }

    override suspend fun remove(key: String, telemetryEventKey: TelemetryEventKey?) {
        try {
            stumper.i(TAG, "removing key: $key", LogCategory.UNSECURE)
            // Writing null clears the key. When no account exists, nothing is written and no error
            // is reported.
            accountAccess.setUserData(key, null)
        } catch (e: Exception) {
            telemetryEventKey?.let {
                telemetry.appendCodes(
                    key = it,
                    errorCategory = TelemetryErrorCategory.ERROR_CATEGORY_CLIENT_FAILURE,
                    errorCode = TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE,
                    message = "error(${e.message})"
                )
            }
            stumper.e(TAG, "Exception  ${e.message}")
        }
    }

    override fun <T> put(
        key: String,
        value: T,
        type: Class<T>,
        telemetryEventKey: TelemetryEventKey?
    ): Boolean {
        return try {
            stumper.i(TAG, "Shared put key: $key", LogCategory.SHARED)
            // The result of setUserData is returned, so false means there was no account to write
            // to. Non-String values are stored as their JSON text, which get reads back through
            // the same adapter.
            when (type) {
                String::class.java -> accountAccess.setUserData(key, value as String)
                else -> accountAccess.setUserData(key, gson.getAdapter(type).toJson(value))
            }
        } catch (e: Exception) {
            stumper.e(TAG, "Exception  ${e.message}")
            telemetryEventKey?.let {
                telemetry.appendCodes(
                    key = it,
                    errorCategory = TelemetryErrorCategory.ERROR_CATEGORY_CLIENT_FAILURE,
                    errorCode = TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE,
                    message = "error(${e.message})"
                )
            }
            false
        }
    }


}
