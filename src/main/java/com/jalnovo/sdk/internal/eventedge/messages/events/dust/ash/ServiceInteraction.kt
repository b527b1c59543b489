/*
 * Describes one service call as a request, an optional response, a configuration, timing and an
 * optional error list. The nested Builder collects these piece by piece through chained setters,
 * and build assembles the immutable value. build derives the configuration from an endpoint and an
 * operation name, and rebuilds the timing from the adjusted values of the timing it was given.
 * Request and timing must both be set before build is called.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import com.jalnovo.sdk.internal.telemetry.dust.edge.ServiceConfiguration
import com.jalnovo.sdk.service.ErrorReason

import com.squareup.moshi.JsonClass

/**
 * Parent object to describe interactions with services.
 */
@JsonClass(generateAdapter = true)
data class ServiceInteraction(
    /**
     * The request that triggered this interaction..
     */
    val request: ServiceRequest,

    /**
     * The response received for this interaction, or null if there is none.
     */
    val response: ServiceResponse?,

    /**
     * The configuration parameters for the triggered interaction.
     */
    val configuration: ServiceConfiguration,

    /**
     * Information about the timing for completing the interaction.
     */
    val timing: ServiceTiming,

    /**
     * Errors, if any, that occurred while processing the interaction.
     */
    val error: List<ErrorReason>?
) {

    /**
     * Each setter returns this same builder so calls can be chained; setting a field twice keeps
     * the last value.
     */
    class Builder() {

        private var request: ServiceRequest? = null
        private var response: ServiceResponse? = null
        private var configurationEndpoint: String? = null
        private var configurationOperationName: String? = null
        private var timing: ServiceTiming? = null
        private var errors: MutableList<ErrorReason>? = null

        fun request(request: ServiceRequest) = apply {
            this.request = request
        }

        fun response(response: ServiceResponse) = apply {
            this.response = response
        }

        fun configurationEndpoint(endpoint: String) = apply {
            this.configurationEndpoint = endpoint
        }

        fun configurationOperationName(operationName: String) = apply {
            this.configurationOperationName = operationName
        }

        fun timing(timing: ServiceTiming) = apply {
            this.timing = timing
        }

        /**
         * Creates the list on first use, so if addError is never called the error field stays null
         * rather than empty.
         */
        fun addError(reason: ErrorReason) = apply {
            this.errors = (errors ?: ArrayList<ErrorReason>()).also { it.add(reason) }
        }

        /**
         * Example: with request and timing set but no endpoint, the configuration endpoint becomes
         * "n/a" and the operation name stays null. A missing request or timing throws a plain
         * Throwable. request!! is needed because a mutable property is not smart-cast after its
         * null check.
         */
        @Throws(Throwable::class)
        fun build(): ServiceInteraction {
            val configuration = ServiceConfiguration(
                configurationEndpoint ?: "n/a",
                configurationOperationName
            )
            val timing = getTiming()
            return if (request != null && timing != null) {
                    ServiceInteraction(request!!, response, configuration, timing, errors)
            } else {
                throw Throwable("ServiceInteraction not fully initialized")
            }
        }

        /**
         * Returns null when no timing was set, which makes build throw. Otherwise it returns a new
         * ServiceTiming whose start and end come from the stored timing's adjustedRequestStart and
         * adjustedRequestEnd.
         */
        private fun getTiming(): ServiceTiming? {
            val t = timing ?: return null
            return ServiceTiming(
                requestStart = t.adjustedRequestStart,
                requestEnd = t.adjustedRequestEnd,
            )
        }
    }
}
