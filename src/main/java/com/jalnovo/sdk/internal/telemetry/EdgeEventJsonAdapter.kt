/*
 * Converts EdgeEvent to and from a JSON object with seven properties, using one delegate adapter
 * per property type taken from the Moshi instance. fromJson reads names in any order into nullable
 * locals and builds the event only after the object closes. It fails if startTime, totalDuration,
 * invocation or services is absent. toJson writes all seven names in a fixed order and hands null
 * values of the three optional properties to their nullable adapters.
 */
package com.jalnovo.sdk.internal.telemetry

import com.jalnovo.sdk.internal.telemetry.dust.edge.DeviceInfo
import com.jalnovo.sdk.internal.telemetry.dust.edge.Invocation
import com.jalnovo.sdk.internal.telemetry.dust.edge.ServiceInteraction
import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.w_2

import l50.c_2

import org.joda.time.DateTime

class EdgeEventJsonAdapter(moshi: Moshi) : JsonAdapter<EdgeEvent>() {
    /**
     * The order of names here sets the branch numbers in fromJson: startTime is 0 and
     * sdkInstanceId is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startTime", "totalDuration", "invocation",
            "services", "error", "deviceInfo", "sdkInstanceId")

    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
            emptySet(), "startTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalDuration")

    private val invocationAdapter: JsonAdapter<Invocation> = moshi.adapter(Invocation::class.java,
            emptySet(), "invocation")

    /**
     * Built from List and ServiceInteraction, so the delegate parses each element as a
     * ServiceInteraction.
     */
    private val listOfServiceInteractionAdapter: JsonAdapter<List<ServiceInteraction>> =
            moshi.adapter(w_2.j(List::class.java, ServiceInteraction::class.java),
            emptySet(), "services")

    private val nullableErrorReasonAdapter: JsonAdapter<ErrorReason?> =
            moshi.adapter(ErrorReason::class.java, emptySet(), "error")

    private val nullableDeviceInfoAdapter: JsonAdapter<DeviceInfo?> =
            moshi.adapter(DeviceInfo::class.java, emptySet(), "deviceInfo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sdkInstanceId")

    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("EdgeEvent").append(')') }

    public override fun fromJson(reader: JsonReader): EdgeEvent {
        // A null local means the name has not been read yet; since no constructor parameter has a
        // default, no mask or reflective constructor is needed.
        var startTime: DateTime? = null
        var totalDuration: Int? = null
        var invocation: Invocation? = null
        var services: List<ServiceInteraction>? = null
        var error: ErrorReason? = null
        var deviceInfo: DeviceInfo? = null
        var sdkInstanceId: String? = null
        reader.beginObject()
        while (reader.q()) {
            when (reader.o0(options)) {
                -1 -> {
                    reader.V0()
                    reader.skipValue()
                }
                // An explicit JSON null for a required property throws here, as soon as it is
                // read, rather than at construction.
                0 -> startTime = dateTimeAdapter.fromJson(reader) ?: throw c_2.x("startTime",
                        "startTime", reader)
                1 -> totalDuration = intAdapter.fromJson(reader) ?: throw c_2.x("totalDuration",
                        "totalDuration", reader)
                2 -> invocation = invocationAdapter.fromJson(reader) ?: throw c_2.x("invocation",
                        "invocation", reader)
                3 -> services = listOfServiceInteractionAdapter.fromJson(reader) ?: throw c_2.x("services",
                        "services", reader)
                // Optional properties take null as given, so a JSON null and an absent name both
                // end up null; a repeated name keeps the last value.
                4 -> error = nullableErrorReasonAdapter.fromJson(reader)
                5 -> deviceInfo = nullableDeviceInfoAdapter.fromJson(reader)
                6 -> sdkInstanceId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required properties that are still null at this point were absent from the object, and
        // the first missing one in this order throws.
        return EdgeEvent(
                startTime = startTime ?: throw c_2.o("startTime", "startTime", reader),
                totalDuration = totalDuration ?: throw c_2.o("totalDuration", "totalDuration",
                        reader),
                invocation = invocation ?: throw c_2.o("invocation", "invocation", reader),
                services = services ?: throw c_2.o("services", "services", reader),
                error = error,
                deviceInfo = deviceInfo,
                sdkInstanceId = sdkInstanceId
        )
    }

    public override fun toJson(writer: JsonWriter, value_: EdgeEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.p()
        writer.S("startTime")
        dateTimeAdapter.toJson(writer, value_.startTime)
        writer.S("totalDuration")
        intAdapter.toJson(writer, value_.totalDuration)
        writer.S("invocation")
        invocationAdapter.toJson(writer, value_.invocation)
        writer.S("services")
        listOfServiceInteractionAdapter.toJson(writer, value_.services)
        // The name is written even when error is null, leaving the value to the nullable adapter;
        // the same holds for deviceInfo and sdkInstanceId.
        writer.S("error")
        nullableErrorReasonAdapter.toJson(writer, value_.error)
        writer.S("deviceInfo")
        nullableDeviceInfoAdapter.toJson(writer, value_.deviceInfo)
        writer.S("sdkInstanceId")
        nullableStringAdapter.toJson(writer, value_.sdkInstanceId)
        writer.C()
    }
}
