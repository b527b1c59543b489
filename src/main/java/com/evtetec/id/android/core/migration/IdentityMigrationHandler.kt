/*
 * Moves identity data from legacy SharedPreferences stores into the current secure and unsecure
 * LocalStorage, with telemetry and logging along the way. migrate() is the entry point. It reads
 * and parses the last recorded version, compares stored timestamps to decide whether to run the
 * full copy, and always records version "5.0.1" and the current time afterwards. v4tov5Migration
 * copies the install id, swid, password, username, guest and device id one by one and builds a
 * comma-separated log string. For the guest, migrateToken exchanges the legacy refresh token
 * through MigrationService, retrying on lost connectivity.
 */
package com.evtetec.id.android.core.migration

import android.content.Context
import com.evtetec.id.android.bridge.tokenKey
import com.evtetec.id.android.core.configuration.IdentityConfig
import com.evtetec.id.android.core.guest.Guest
import com.evtetec.id.android.core.guest.GuestWrapper
import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.core.token.Token
import com.evtetec.id.android.core.version.LibraryVersion
import com.evtetec.id.android.error.InternalSDKError
import com.evtetec.id.android.error.TelemetryErrorCategory
import com.evtetec.id.android.error.TelemetryErrorCode
import com.evtetec.id.android.network.MigrateTokenRequestBody
import com.evtetec.id.android.network.MigrateTokenResult
import com.evtetec.id.android.network.MigrationService
import com.evtetec.id.android.network.NetworkResponse
import com.evtetec.id.android.storage.LocalStorage
import com.evtetec.id.android.telemetry.EventAction
import com.evtetec.id.android.telemetry.Telemetry
import com.evtetec.id.android.telemetry.TelemetryEventKey
import java.util.Date
import kotlin.math.pow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import com.google.gson.Gson as JsonMapper

/**
 * Shares no mutable state beyond the injected stores and the three legacy preference files it
 * opens at construction.
 */
internal class IdentityMigrationHandler(
    val appContext: Context,
    val migrationService: MigrationService,
    val secureStorage: LocalStorage,
    val unsecureStorage: LocalStorage,
    val identityConfig: IdentityConfig,
    val telemetry: Telemetry,
    val stumper: Stumper
) : MigrationHandler {

    /**
     * Keys and file names of the legacy stores. LAST_UPDATED_VERSION_KEY is read from the legacy
     * encrypted store but written to secureStorage.
     */
    companion object {
        const val LEGACY_LOCAL_STORAGE = "oneid_storage"
        const val LEGACY_PASSWORD_KEY = "password"
        const val LEGACY_USERNAME_KEY = "username"
        const val LEGACY_TRACKER_STORAGE = "OneIDTracker"
        const val LEGACY_EXPOSED_STORAGE = "oneid_shared_prefs"
        const val LEGACY_SWID_KEY = "com.oneid.swid"
        const val LEGACY_INSTALL_ID_KEY = "install_id_key"
        const val LAST_UPDATED_VERSION_KEY = "lastUpdatedVersion"

        /**
         * Matches keys such as "device_abc123==": "device_", then one or more letters, digits, '+'
         * or '/', then at most two '=' characters. A bare "device_" does not match.
         */
        private const val DEVICE_REGEX = "^device_[A-Za-z0-9+/]+={0,2}$"

        private const val TAG = "MigrationHandler"
    }

    /**
     * Source of the swid, password, username, guest JSON, device entries and last updated version.
     */
    private val legacyLocalStorage =
        LegacyEncryptedSharedPreferences.getSharedPreferences(appContext, LEGACY_LOCAL_STORAGE)
    /**
     * Plain private preferences, used only to find a timestamp entry and to drop mobileConfig
     * entries.
     */
    private val legacyExposedStorage =
        appContext.getSharedPreferences(LEGACY_EXPOSED_STORAGE, Context.MODE_PRIVATE)
    /**
     * Read only for the legacy install id.
     */
    private val legacyTrackerStorage =
        appContext.getSharedPreferences(LEGACY_TRACKER_STORAGE, Context.MODE_PRIVATE)

    /**
     * Derived from clientId, so clientId "app" gives "app.swid". guestKey is used both to read the
     * legacy guest and to write the wrapped one.
     */
    private val swidKey = identityConfig.clientId + ".swid"
    private val guestKey = identityConfig.clientId + ".guest"

    /**
     * Same strings as the legacy keys, but the values are written to secureStorage.
     */
    private val passwordKey = "password"
    private val usernameKey = "username"

    /**
     * Checks refresh token, access token and swid in that order. The first null or empty one
     * closes the telemetry event as FAILURE_BY_DESIGN and returns TokenMissing without any network
     * call. With both tokens missing, the message is "missing(refreshToken)".
     */
    private suspend fun migrateToken(
        migrationGuest: Guest,
        telemetryEventKey: TelemetryEventKey?
    ): MigrateTokenResult {
        stumper.d(TAG, "Migrate Token")
        val telemetryEvent =
            telemetry.startEvent(telemetryEventKey?.conversationId, EventAction.SERVICE_MIGRATE_TOKEN)

        val refreshToken = migrationGuest.token?.refreshToken
        val accessToken = migrationGuest.token?.accessToken
        val swid = migrationGuest.profile?.swid

        if (refreshToken.isNullOrEmpty()) {
            stumper.e(TAG, "Missing refresh token in migrateToken call")
            telemetry.finishEvent(
                telemetryEvent,
                TelemetryErrorCategory.ERROR_CATEGORY_FAILURE_BY_DESIGN,
                TelemetryErrorCode.ERROR_CODE_MISSING_TOKEN,
                "missing(refreshToken)"
            )
            return MigrateTokenResult(null, InternalSDKError.TokenMissing)
        }

        if (accessToken.isNullOrEmpty()) {
            stumper.e(TAG, "Missing access token in migrateToken call")
            telemetry.finishEvent(
                telemetryEvent,
                TelemetryErrorCategory.ERROR_CATEGORY_FAILURE_BY_DESIGN,
                TelemetryErrorCode.ERROR_CODE_MISSING_TOKEN,
                "missing(accessToken)"
            )
            return MigrateTokenResult(null, InternalSDKError.TokenMissing)
        }

        if (swid.isNullOrEmpty()) {
            stumper.e(TAG, "Missing swid in migrateToken call")
            telemetry.finishEvent(
                telemetryEvent,
                TelemetryErrorCategory.ERROR_CATEGORY_FAILURE_BY_DESIGN,
                TelemetryErrorCode.ERROR_CODE_MISSING_TOKEN,
                "missing(swid)"
            )
            return MigrateTokenResult(null, InternalSDKError.TokenMissing)
        }


        stumper.d(TAG, "Enqueueing migrate token call")

        // The access token goes in the authorization value, while the refresh token travels in the
        // request body.
        val bearerToken = "BEARER $accessToken"
        // The request uses the legacy mapped client id, not identityConfig.clientId.
        val clientId = identityConfig.legacyMappedClientId
        val body = MigrateTokenRequestBody(refreshToken)

        // Execute request, retrying twice with exponential backoff while there is no connectivity
        var response = migrationService.migrateToken(bearerToken, clientId, swid, body)
        // Makes at most two retries, three calls in total. Only a Failure whose error is
        // NoConnectivity retries; any other result ends the loop. The waits are 2^(i+1) seconds,
        // so 2 s and then 4 s.
        for (i in 0 until 2) {
            // The local copy lets the smart cast work, since response is a var.
            val current = response
            if (current !is NetworkResponse.Failure || current.error != InternalSDKError.NoConnectivity) {
                break
            }
            // Wait
            delay(2.0.pow(i + 1).seconds)
            response = migrationService.migrateToken(bearerToken, clientId, swid, body)
        }

        return when (response) {
            is NetworkResponse.Success -> {
                // A successful HTTP response with null data or token is reported as TokenMissing,
                // not as success.
                val token = response.body.data?.token

                if (token != null) {
                    stumper.d(TAG, "migrateToken // onResponseSuccess")

                    val migratedToken = token.toToken()
                    // The migrated token is stored under the configured token key before the event
                    // is finished, with the event passed to the put call.
                    secureStorage.put(identityConfig.tokenKey(), migratedToken, Token::class.java, telemetryEvent)

                    telemetry.finishEvent(telemetryEvent, message = "httpstatus(${response.code})")

                    MigrateTokenResult(migratedToken, null)
                } else {
                    stumper.e(TAG, "Missing migrated token data")
                    telemetry.finishEvent(
                        telemetryEvent,
                        TelemetryErrorCategory.ERROR_CATEGORY_SERVICE_INTERACTION_ERROR,
                        TelemetryErrorCode.ERROR_CODE_MISSING_TOKEN,
                        "httpstatus(${response.code})"
                    )
                    // Error codes go to the caller's event only when a key was given.
                    telemetryEventKey?.let {
                        telemetry.appendCodes(
                            telemetryEventKey,
                            TelemetryErrorCategory.ERROR_CATEGORY_SERVICE_INTERACTION_ERROR,
                            TelemetryErrorCode.ERROR_CODE_MISSING_TOKEN
                        )
                    }
                    MigrateTokenResult(null, InternalSDKError.TokenMissing)
                }
            }

            is NetworkResponse.Failure -> {
                stumper.e(TAG, "migrateToken // onResponseFailure")
                val networkResponseFailure = response
                telemetry.finishEvent(
                    telemetryEvent,
                    TelemetryErrorCategory.ERROR_CATEGORY_SERVICE_INTERACTION_ERROR,
                    TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE,
                    "httpstatus(${networkResponseFailure.code})"
                )
                telemetryEventKey?.let {
                    telemetry.appendCodes(
                        telemetryEventKey,
                        TelemetryErrorCategory.ERROR_CATEGORY_SERVICE_INTERACTION_ERROR,
                        TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE
                    )
                }
                // Returns the service's own error unchanged. The caller reads errorHttpCode from
                // this result.
                val networkError = networkResponseFailure.error
                MigrateTokenResult(null, networkError)
            }
        }
    }

    /**
     * Each item is handled on its own, so one missing value does not stop the rest. log grows from
     * telemetryAppendValue, e.g.
     * "lastupdatedversion(4.0.0to5.0.1),sdkinstallid(success),swid(missing)". Only a missing
     * install id or swid marks the run as an error.
     */
    private suspend fun v4tov5Migration(eventKey: TelemetryEventKey, telemetryAppendValue: String) {
        var shouldAppendError = false
        var log = telemetryAppendValue

        // Migrate sdkinstallid
        val sdkInstallId = legacyTrackerStorage.getString(LEGACY_INSTALL_ID_KEY, null)
        if (sdkInstallId != null) {
            // The value is stored under a new key name that differs from the legacy one.
            unsecureStorage.put("sdk_install_id_key", sdkInstallId, String::class.java, eventKey)
            log += ",sdkinstallid(success)"
        } else {
            stumper.e(TAG, "migration missing install Id")
            shouldAppendError = true
            log += ",sdkinstallid(missing)"
        }

        // Migrate swid
        val swid = legacyLocalStorage.getString(LEGACY_SWID_KEY, null)
        if (swid != null) {
            unsecureStorage.put(swidKey, swid, String::class.java, eventKey)
            log += ",swid(success)"
        } else {
            stumper.e(TAG, "migration missing swid")
            shouldAppendError = true
            log += ",swid(missing)"
        }

        // Migrate password
        val password = legacyLocalStorage.getString(LEGACY_PASSWORD_KEY, null)
        if (password != null) {
            secureStorage.put(passwordKey, password, String::class.java, eventKey)
            log += ",password(success)"
        } else {
            stumper.e(TAG, "migration missing password")
            log += ",password(missing)"
        }

        // Migrate username
        val username = legacyLocalStorage.getString(LEGACY_USERNAME_KEY, null)
        if (username != null) {
            secureStorage.put(usernameKey, username, String::class.java, eventKey)
            log += ",username(success)"
        } else {
            stumper.e(TAG, "migration missing username")
            log += ",username(missing)"
        }

        // Migrate guest & tokens
        val guestJson = legacyLocalStorage.getString(guestKey, null)
        // The wrapped guest is stored whatever the token result. If parsing or storing throws,
        // only "guest(error)" is logged and no token entry is added.
        if (guestJson != null) {
            try {
                val guest = JsonMapper().fromJson(guestJson, Guest::class.java)

                val migrateToken = migrateToken(guest, eventKey)
                secureStorage.put(guestKey, GuestWrapper(guest), GuestWrapper::class.java, eventKey)

                if (migrateToken.error == null) {
                    log += ",token(success)"
                } else {
                    // With an HTTP code, e.g. 401, the entry reads "failedToMigrate(<code>, 401)".
                    // Without one, only the error code appears.
                    val token = migrateToken.error.code
                    val tokenStr =
                        migrateToken.errorHttpCode?.let { "$token, $it" } ?: token
                    log += ",token(failedToMigrate($tokenStr))"
                }

                log += ",guest(success)"
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                log += ",guest(error)"
            }
        } else {
            stumper.e(TAG, "migration missing guest")
            log += ",guest(missing)"
        }

        // Migrate device
        val deviceRegex = DEVICE_REGEX.toRegex()
        // Every matching key writes the same "device-id" entry, so with several matches the one
        // visited last wins. A null value is stored as the text "null" by the string template.
        legacyLocalStorage.all.forEach { (k, v) ->
            if (deviceRegex.matches(k)) {
                secureStorage.put("device-id", "$v", String::class.java, eventKey)
                log += ",$k(success)"
            }
        }

        // The error category and code are attached only when the install id or swid was missing.
        // Otherwise the log goes in as a plain message.
        if (shouldAppendError) {
            telemetry.appendCodes(
                eventKey,
                TelemetryErrorCategory.ERROR_CATEGORY_CLIENT_FAILURE,
                TelemetryErrorCode.ERROR_CODE_INVALID_VALUE,
                log
            )
        } else {
            telemetry.appendCodes(eventKey, message = log)
        }
    }

    override suspend fun migrate() {
        // A missing version becomes "" before parsing. If either parse yields null, the else
        // branch runs and no migration or telemetry happens.
        val oldVersion = legacyLocalStorage.getString(LAST_UPDATED_VERSION_KEY, null)
        val thisVersion = LibraryVersion.versionFromString("5.0.1")
        val previousVersion = LibraryVersion.versionFromString(oldVersion ?: "")
        // clientId "app", env "prod" and language "en" give "mobileConfig:v5:app:prod:en:ts".
        val tsKey =
            "mobileConfig:v5:" + identityConfig.clientId + ":" + identityConfig.environment.env + ":" +
                    identityConfig.language + ":ts"

        if (previousVersion != null && thisVersion != null) {
            // Run migration
            val eventMessage = "lastupdatedversion(${previousVersion.rawVersion}to${thisVersion.rawVersion})"
            // Defaults to 0 when the key is absent, which counts as a first run.
            val lastEtlDate = unsecureStorage.getOptional(tsKey, 0L, Long::class.java, null) ?: 0L
            // Takes the first exposed entry whose key ends in "ts". With several such keys, which
            // one is found depends on map iteration order.
            val lastExposedEtlDate = legacyExposedStorage.all.entries.firstOrNull { (key, _) ->
                key.endsWith("ts")
            }?.let {
                legacyExposedStorage.getLong(it.key, 0L)
            } ?: 0L

            // With lastEtlDate 1000 and lastExposedEtlDate 1500, this is true and the copy runs.
            // With lastExposedEtlDate 500, it is false and only the version message is logged.
            val isWithinExpectedTimeFrame = lastEtlDate != 0L && lastExposedEtlDate >= lastEtlDate

            // Either this is the first time the ETL has been run (lastEtlDate == 0)
            // or we had an ETL run and the etl landing page has hit since the last ETL
            // run (isWithinExpectedTimeFrame)
            val shouldRunETL = (isWithinExpectedTimeFrame ||
                    (lastEtlDate == 0L))

            val loggingEvent: TelemetryEventKey

            // Both branches start a LOG_MIGRATE event, so the value is assigned exactly once
            // before use below.
            if (shouldRunETL) {
                loggingEvent = telemetry.startEvent(null, EventAction.LOG_MIGRATE)

                // If the ETL is run, remove the old mobile config entries and run the migration.
                val editor = legacyExposedStorage.edit()
                legacyExposedStorage.all.keys.filter { key ->
                    key.startsWith("mobileConfig")
                }.forEach { key -> editor.remove(key) }
                editor.apply()

                v4tov5Migration(loggingEvent, eventMessage)
            } else {
                loggingEvent = telemetry.startEvent(null, EventAction.LOG_MIGRATE)
                // Just append the last updated version to the telemetry
                telemetry.appendCodes(loggingEvent, message = eventMessage)
            }

            // Finally update the version stored in preferences
            secureStorage.put(LAST_UPDATED_VERSION_KEY, "5.0.1", String::class.java, loggingEvent)

            unsecureStorage.put(tsKey, Date().time, Long::class.java, null)
            // The event is finished only after the version and timestamp writes that use it.
            telemetry.finishEvent(loggingEvent)
        } else {
            // Just update the value and move on
            secureStorage.put(LAST_UPDATED_VERSION_KEY, "5.0.1", String::class.java, null)
            // Reset the last updated ts
            unsecureStorage.put(tsKey, Date().time, Long::class.java, null)
        }
    }
}
