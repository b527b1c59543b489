/*
 * Declares the operations of an identity session: device registration, token refresh, reading and
 * updating the guest, fetching a consent token, updating marketing, loading from and clearing
 * local storage, and logout. Network-style operations are suspend functions that return small
 * result objects, each carrying its data alongside an optional InternalSDKError. Storage and
 * teardown calls are ordinary blocking functions. Most methods accept an optional
 * TelemetryEventKey and IdentityOptions, both defaulting to null.
 */
package com.evtetec.id.android.session

import com.evtetec.id.android.core.configuration.IdentityOptions
import com.evtetec.id.android.core.deviceregistration.Fingerprint
import com.evtetec.id.android.core.state.IdentityEvent
import com.evtetec.id.android.model.InlineNewsletterDetail
import com.evtetec.id.android.network.UpdateGuestRequestBody
import com.evtetec.id.android.telemetry.TelemetryEventKey
import kotlinx.coroutines.flow.SharedFlow

interface Session {
    fun close()
    fun isLoggedIn(): Boolean
    /**
     * Being a SharedFlow, it delivers to collectors only what is emitted after they subscribe,
     * beyond whatever replay the implementation configures.
     */
    val eventFlow: SharedFlow<IdentityEvent>

    suspend fun registerDevice(): RegisterDeviceResult

    suspend fun refreshToken(telemetryEventKey: TelemetryEventKey? = null, sourceEventInfo: String? = null): TokenResult

    suspend fun refreshGuest(
        identityOptions: IdentityOptions? = null,
        telemetryEventKey: TelemetryEventKey? = null,
    ): ServiceGuestResult

    suspend fun updateGuest(
        guestUpdates: UpdateGuestRequestBody,
        identityOptions: IdentityOptions? = null,
        telemetryEventKey: TelemetryEventKey? = null,
    ): ServiceGuestResult

    suspend fun getConsentToken(
        telemetryEventKey: TelemetryEventKey? = null,
        identityOptions: IdentityOptions? = null,
    ): ConsentTokenResult

    suspend fun updateMarketing(
        updateDetails: InlineNewsletterDetail,
        identityOptions: IdentityOptions? = null,
        telemetryEventKey: TelemetryEventKey? = null,
    ): MarketingResult

    /**
     * Non-suspending, and returns a Fingerprint directly rather than a result wrapper.
     */
    fun buildFingerprint(): Fingerprint

    fun loadRegisteredDeviceFromStorage(eventKey: TelemetryEventKey? = null): Boolean

    fun loadGuestFromStorage(telemetryEventKey: TelemetryEventKey? = null): Boolean

    fun clearLocalStorage(telemetryEventKey: TelemetryEventKey? = null)

    fun logout(
        telemetryEventKey: TelemetryEventKey? = null,
        identityOptions: IdentityOptions? = null,
    )
}
