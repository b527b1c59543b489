package com.evtetec.id.android.telemetry

import com.evtetec.id.android.core.configuration.IdentityOptions
import com.evtetec.id.android.error.TelemetryErrorCategory
import com.evtetec.id.android.error.TelemetryErrorCode
import java.util.concurrent.atomic.AtomicReference

/**
 * Events are tracked by the TelemetryEventKey that startEvent returns.
 */
interface Telemetry {

    /**
     * A val holding an AtomicReference: the holder itself is never replaced, but its string can be
     * read and swapped from any thread without locking.
     */
    val sdkInstallId: AtomicReference<String>

    /**
     * Starts a telemetry event and returns its [TelemetryEventKey].
     *
     * @param conversationId The optional conversationId reference for the event.
     * @param action The [EventAction] of the event.
     * @param info Optional metadata for the event.
     * @param errorCategory Optional error category.
     * @param errorCodes Optional error codes.
     * @param finishImmediately A boolean which, when true, finishes the event as soon as it is started.
     * @param identityOptions Optional identity options for the event.
     */
    fun startEvent(
        conversationId: String? = null,
        action: EventAction,
        info: String? = null,
        errorCategory: TelemetryErrorCategory? = null,
        errorCodes: TelemetryErrorCode? = null,
        finishImmediately: Boolean = false,
        identityOptions: IdentityOptions? = null
    ): TelemetryEventKey

    /**
     * Finishes an in-progress telemetry event.
     *
     * @param telemetryEventKey The [TelemetryEventKey] returned by [startEvent] to finish.
     * @param errorCategory Optional error category.
     * @param errorCodes Optional error codes.
     * @param info Optional metadata for the event.
     * @param disableThrottling A boolean which determines whether the request should be throttled or not.
     */
    fun finishEvent(
        key: TelemetryEventKey,
        errorCategory: TelemetryErrorCategory? = null,
        errorCode: TelemetryErrorCode? = null,
        message: String? = null,
        disableThrottling: Boolean = false
    )

    /**
     * Attaches an error category, error codes or info to the event named by a key from startEvent.
     * Each of these defaults to null, and unlike finishEvent there is no throttling flag.
     */
    fun appendCodes(
        key: TelemetryEventKey,
        errorCategory: TelemetryErrorCategory? = null,
        errorCode: TelemetryErrorCode? = null,
        message: String? = null
    )

    /**
     * Closes the Telemetry session.
     */
    fun close()
}
