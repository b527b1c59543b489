/*
 * Builds telemetry events from configuration, storage, device and network state, then hands them
 * to the injected EventQueue, which handles finishing and sending. startEvent returns a
 * TelemetryEventKey, and callers pass that key back to appendCodes and finishEvent to update the
 * same event. Every queue call here discards the returned Job, so these methods return without
 * waiting for the queue work. Injection happens in init, so the dependency graph must be ready
 * before construction.
 */
package com.evtetec.id.android.telemetry

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.evtetec.id.android.core.configuration.IdentityConfig
import com.evtetec.id.android.core.configuration.IdentityOptions
import com.evtetec.id.android.core.deviceregistration.RegisteredDeviceHolder
import com.evtetec.id.android.core.scalp.SiteConfigHolder
import com.evtetec.id.android.core.swid.SWID
import com.evtetec.id.android.dependencyinjection.DIDagger
import com.evtetec.id.android.error.TelemetryErrorCategory
import com.evtetec.id.android.error.TelemetryErrorCode
import com.evtetec.id.android.storage.LocalStorage
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

internal class IdentityTelemetry : Telemetry {

    init {
        DIDagger.component.inject(this)
    }

    @Inject internal lateinit var identityConfig: IdentityConfig
    @Inject internal lateinit var unsecureStorage: LocalStorage
    @Inject internal lateinit var context: Context
    @Inject internal lateinit var eventQueue: EventQueue
    @Inject internal lateinit var swid: SWID
    @Inject internal lateinit var siteConfigHolder: SiteConfigHolder
    @Inject internal lateinit var registeredDeviceHolder: RegisteredDeviceHolder
    /**
     * Generated once per instance, so every event built by the same object shares this launch id.
     */
    private val mobileLaunchID: String = UUID.randomUUID().toString()

    /**
     * Reads through to the queue's AtomicReference, so a value set there shows up in later events.
     */
    override val sdkInstallId: AtomicReference<String>
        get() = eventQueue.sdkInstallId

    /**
     * The returned key carries the event id, conversation id and transaction id of the created
     * event. Later append and finish calls rely on it to address this event in the queue.
     */
    override fun startEvent(
        conversationId: String?,
        action: EventAction,
        info: String?,
        errorCategory: TelemetryErrorCategory?,
        errorCodes: TelemetryErrorCode?,
        finishImmediately: Boolean,
        identityOptions: IdentityOptions?
    ): TelemetryEventKey {

        // Create the event
        val event: TelemetryEvent = createEvent(
            conversationId = conversationId,
            action = action,
            info = info,
            errorCategory = errorCategory?.description,
            errorCodes = errorCodes?.description,
            identityOptions = identityOptions
        )

        // Start the event for sending
        eventQueue.startEvent(event, finishImmediately)

        // Return the key to the registered event
        return TelemetryEventKey(
            eventId = event.eventId,
            conversationId = event.conversationId,
            transactionId = event.transactionId,
            eventAction = action
        )
    }

    /**
     * Only forwards to the queue. The key must come from an earlier startEvent for the codes to
     * attach to that event.
     */
    override fun appendCodes(telemetryEventKey: TelemetryEventKey, errorCategory: TelemetryErrorCategory?, errorCodes: TelemetryErrorCode?, info: String?) {
        eventQueue.appendEventCodes(telemetryEventKey, errorCategory, errorCodes, info)
    }

    /**
     * disableThrottling is passed to the queue unchanged. The throttle level recorded at creation
     * comes from action.throttleAmount().
     */
    override fun finishEvent(telemetryEventKey: TelemetryEventKey, errorCategory: TelemetryErrorCategory?, errorCodes: TelemetryErrorCode?, info: String?, disableThrottling: Boolean) {
        eventQueue.finishEvent(telemetryEventKey, errorCategory, errorCodes, info, disableThrottling)
    }

    override fun close() {
        eventQueue.close()
    }

    /**
     * Reads every source at call time, so the event reflects the current swid, country, device and
     * connectivity.
     */
    private fun createEvent(conversationId: String?, action: EventAction, info: String?, errorCategory: String?, errorCodes: String?, identityOptions: IdentityOptions?): TelemetryEvent {
        val serviceSwid = swid.get()
        // One millisecond timestamp string serves as the start time, the end time and the
        // transactionId of the new event.
        val disneyIdTelemetryEndTimestamp = Date().time.toString()

        // anonymousSWID is true when the swid has no '{'. apiKey joins the client id and the
        // upper-cased environment, for example "abc" and "prod" give "abc-PROD". A null
        // conversationId gets a fresh UUID. A source transaction id is made only when the action
        // name contains "service".
        return TelemetryEvent(
            data = unsecureStorage.getOptional(key = BROWSER_AGENT_KEY, defaultValue = null, type = String::class.java, telemetryEventKey = null),
            actionName = action.actionName,
            anonymousSWID = !serviceSwid.contains('{'),
            apiKey = "%s-%s".format(identityConfig.clientId, identityConfig.environment.env.uppercase(Locale.ROOT)),
            conversationId = conversationId ?: UUID.randomUUID().toString(),
            countryCode = siteConfigHolder.getDetectedCountry(),
            deviceAdId = registeredDeviceHolder.get()?.deviceId,
            errorCategory = errorCategory,
            errorCode = errorCodes,
            disneyIdTelemetryStartTimestamp = disneyIdTelemetryEndTimestamp,
            disneyIdTelemetryEndTimestamp = disneyIdTelemetryEndTimestamp,
            errorDescription = info,
            eventId = UUID.randomUUID().toString(),
            mobileDeviceModel = Build.MANUFACTURER + " " + Build.MODEL,
            mobileLaunchID = mobileLaunchID,
            mobileOSVersion = "Android " + Build.VERSION.RELEASE,
            networkConnectionType = getConnectivityType(),
            olympusApplicationVersionId = "0",
            sdkInstallId = sdkInstallId.get(),
            sdkVersion = "Android 5.0.1",
            serviceSwid = serviceSwid,
            requestStatusText = action.throttleAmount().name,
            transactionId = disneyIdTelemetryEndTimestamp,
            disneyIdSourceTransactionId = if (action.actionName.contains(
                    "service"
                )
            ) UUID.randomUUID().toString() else null,
            rconOptionsReportedJSONString = identityOptions?.generateReportingValueString(),
            partnerContext = identityOptions?.reportingContext,
            partnerSource = identityOptions?.reportingSource
        )
    }

    /**
     * Checks transports in a fixed order and returns the first match. A network reporting both
     * Wi-Fi and VPN transports is therefore labelled "wifi".
     */
    private fun getConnectivityType(): String {
        val con = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Capabilities are null when there is no active network, which is reported as disconnected
        // rather than unknown.
        val nw = con.getNetworkCapabilities(con.activeNetwork) ?: return "network (disconnected)"

        return when {
            nw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            nw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            nw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            nw.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "vpn"
            else -> "unknown"
        }
    }

    companion object {

        const val INSTALL_ID_KEY = "sdk_install_id_key"
        const val BROWSER_AGENT_KEY = "com.identity.browseragent"

        private const val TAG = "IdentityTelemetry"
    }
}
