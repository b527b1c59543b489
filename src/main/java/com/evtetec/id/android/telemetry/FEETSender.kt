/*
 * Sends one telemetry event through the injected service and turns the HTTP outcome into a
 * SenderResponse. Dependencies are injected in init, so the dependency graph must be built before
 * an instance is created. Any IOException becomes a Failure with code -1, which the default
 * predicate in withSenderRetry treats as retryable.
 */
package com.evtetec.id.android.telemetry

import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.dependencyinjection.DIDagger
import com.evtetec.id.android.network.FEETService
import unnamed.GsonContext
import java.io.IOException
import javax.inject.Inject

internal class FEETSender: Sender {

    init {
        DIDagger.component.inject(this)
    }

    @Inject internal lateinit var gson: GsonContext
    @Inject internal lateinit var feetService: FEETService
    @Inject internal lateinit var stumper: Stumper

    override suspend fun send(event: TelemetryEvent): Sender.SenderResponse {
        // The event map is written to JSON and parsed back into a plain Map for the service call.
        // The cast is unchecked, so value types are not verified here.
        val map = gson.fromJson(gson.toJson(event.toTelemetryEventMap()), Map::class.java) as Map<String, String?>
        val call = feetService.sendEvent(map)

        return try {
            call.execute().run {
                if (isSuccessful) {
                    stumper.d(TAG, "Event sent // ${event.actionName}")
                    // This non-local return leaves send itself from inside the inline run block,
                    // so a success never reaches the error branch.
                    return Sender.SenderResponse.Success
                }

                // Uses let rather than ?.let, so a missing error body still yields Failure(code,
                // null) instead of falling through.
                errorBody()?.string().let {
                    stumper.e(TAG, "Event send failed // ${event.actionName}, ERROR: $it")
                    Sender.SenderResponse.Failure(code(), it)
                }
            }
        } catch (e: IOException) {
            // Network failures are reported with code -1 so they can be retried
            stumper.e(TAG, "Event send failed // ${event.actionName}, ERROR: ${e.message}")
            Sender.SenderResponse.Failure(-1, e.message)
        }
    }

    companion object {
        private const val TAG = "FEETSender"
    }
}
