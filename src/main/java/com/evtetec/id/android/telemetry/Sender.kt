/*
 * Delivers one telemetry event and reports success, or a status code with an optional message on
 * failure.
 */
package com.evtetec.id.android.telemetry

internal interface Sender {

    suspend fun send(event: TelemetryEvent): SenderResponse

    sealed class SenderResponse {
        data object Success : SenderResponse()
        data class Failure(val code: Int, val message: String?) : SenderResponse()
    }
}
