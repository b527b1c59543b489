/*
 * Converts a ServiceInteraction to and from a JSON object with five keys: request, response,
 * configuration, timing and error. Nested values go to per-type adapters taken from the Moshi
 * passed to the constructor. Building this adapter therefore needs that Moshi to supply adapters
 * for ServiceRequest, ServiceResponse, ServiceConfiguration, ServiceTiming and a List of
 * ErrorReason. fromJson collects fields into local variables and checks them only after the object
 * closes. toJson writes all five keys in a fixed order.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import com.jalnovo.sdk.internal.telemetry.dust.edge.ServiceConfiguration
import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes

public class ServiceInteractionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceInteraction>() {

    public override fun fromJson(reader: JsonReader): ServiceInteraction {
        reader.beginObject()
        var request: ServiceRequest? = null
        var response: ServiceResponse? = null
        var configuration: ServiceConfiguration? = null
        var timing: ServiceTiming? = null
        var error: List<ErrorReason>? = null
        // Keys may come in any order. A key seen twice keeps its last value. Keys not in options
        // are skipped along with their values, so an unknown field never fails the read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result for request, configuration or timing throws at once via
                // unexpectedNull. response and error accept null, so for those two an absent key
                // and an explicit null give the same result.
                0 -> request = serviceRequestAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("request", "request", reader)
                1 -> response = nullableServiceResponseAdapter.fromJson(reader)
                2 -> configuration = serviceConfigurationAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("configuration", "configuration", reader)
                3 -> timing = serviceTimingAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("timing", "timing", reader)
                4 -> error = nullableListOfErrorReasonAdapter.fromJson(reader)
                -1 -> reader.run { skipName(); skipValue() }
            }
        }
        reader.endObject()
        // Required fields are checked only here, after endObject, so a missing request is reported
        // through missingProperty rather than unexpectedNull.
        return ServiceInteraction(
            request = request ?: throw JsonExceptions.missingProperty("request", "request", reader),
            response = response,
            configuration = configuration ?: throw JsonExceptions.missingProperty("configuration", "configuration", reader),
            timing = timing ?: throw JsonExceptions.missingProperty("timing", "timing", reader),
            error = error,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ServiceInteraction?) {
        // A null value goes to NullChecks.fail and then returns before beginObject, so nothing is
        // written for it.
        if (value_ == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("request")
        serviceRequestAdapter.toJson(writer, value_.request)
        writer.name("response")
        nullableServiceResponseAdapter.toJson(writer, value_.response)
        writer.name("configuration")
        serviceConfigurationAdapter.toJson(writer, value_.configuration)
        writer.name("timing")
        serviceTimingAdapter.toJson(writer, value_.timing)
        writer.name("error")
        nullableListOfErrorReasonAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    public override fun toString(): kotlin.String =
        buildString(40) { append("GeneratedJsonAdapter(").append("ServiceInteraction").append(')') }

    /**
     * Each name's position here is the index matched in the when branches of fromJson, so
     * reordering or inserting names must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "request",
        "response",
        "configuration",
        "timing",
        "error",
    )

    private val serviceRequestAdapter: JsonAdapter<ServiceRequest> = moshi.adapter(
        ServiceRequest::class.java,
        emptySet(),
        "request",
    )

    private val nullableServiceResponseAdapter: JsonAdapter<ServiceResponse?> = moshi.adapter(
        ServiceResponse::class.java,
        emptySet(),
        "response",
    )

    private val serviceConfigurationAdapter: JsonAdapter<ServiceConfiguration> = moshi.adapter(
        ServiceConfiguration::class.java,
        emptySet(),
        "configuration",
    )

    private val serviceTimingAdapter: JsonAdapter<ServiceTiming> = moshi.adapter(
        ServiceTiming::class.java,
        emptySet(),
        "timing",
    )

    private val nullableListOfErrorReasonAdapter: JsonAdapter<List<ErrorReason>?> = moshi.adapter(
        ParameterizedTypes.newParameterizedType(List::class.java, ErrorReason::class.java),
        emptySet(),
        "error",
    )
}
