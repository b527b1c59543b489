/*
 * Reads and writes EdgeEvent as a JSON object by delegating each of its seven members to an
 * adapter obtained from Moshi at construction. fromJson collects members into local nullable
 * variables in whatever order they arrive and builds the event once the object closes. startTime,
 * totalDuration, invocation and services are required, while error, deviceInfo and sdkInstanceId
 * may be null or absent. toJson writes the members in declaration order.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1

import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ErrorResult
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ServiceInteraction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import org.joda.time.DateTime

import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull
import unnamed.ParameterizedTypes.newParameterizedType

class EdgeEventJsonAdapter(
	moshi: Moshi
) : JsonAdapter<EdgeEvent>() {
	/**
	 * Position in this list is the index selectName returns, so the when branches in fromJson must
	 * stay aligned with it: startTime is 0 and sdkInstanceId is 6.
	 */
	private val options: JsonReader.Options =
			JsonReader.Options.of("startTime", "totalDuration", "invocation", "services", "error",
			"deviceInfo", "sdkInstanceId")

	private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
			emptySet(), "startTime")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
			"totalDuration")

	private val invocationAdapter: JsonAdapter<Invocation> = moshi.adapter(Invocation::class.java,
			emptySet(), "invocation")

	private val listOfServiceInteractionAdapter: JsonAdapter<List<ServiceInteraction>> =
			moshi.adapter(newParameterizedType(List::class.java, ServiceInteraction::class.java),
			emptySet(), "services")

	private val nullableErrorResultAdapter: JsonAdapter<ErrorResult?> =
			moshi.adapter(ErrorResult::class.java, emptySet(), "error")

	private val nullableDeviceInfoAdapter: JsonAdapter<DeviceInfo?> =
			moshi.adapter(DeviceInfo::class.java, emptySet(), "deviceInfo")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "sdkInstanceId")

	/**
	 * A repeated key overwrites the earlier value. Names not in options are skipped together with
	 * their values, so extra members in a payload do not fail the read.
	 */
	public override fun fromJson(reader: JsonReader): EdgeEvent {
		var startTime: DateTime? = null
		var totalDuration: Int? = null
		var invocation: Invocation? = null
		var services: List<ServiceInteraction>? = null
		var error: ErrorResult? = null
		var deviceInfo: DeviceInfo? = null
		var sdkInstanceId: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					startTime = dateTimeAdapter.fromJson(reader)
					// An explicit null for a required member fails at once with unexpectedNull,
					// separate from the missingProperty failure raised after the loop when the
					// member never appears. For example, {"startTime": null} fails here, while {}
					// fails below.
					if (startTime == null) {
						throw unexpectedNull("startTime", "startTime", reader)
					}
				}
				1 -> {
					totalDuration = intAdapter.fromJson(reader)
					if (totalDuration == null) {
						throw unexpectedNull("totalDuration", "totalDuration", reader)
					}
				}
				2 -> {
					invocation = invocationAdapter.fromJson(reader)
					if (invocation == null) {
						throw unexpectedNull("invocation", "invocation", reader)
					}
				}
				3 -> {
					services = listOfServiceInteractionAdapter.fromJson(reader)
					if (services == null) {
						throw unexpectedNull("services", "services", reader)
					}
				}
				// Optional members accept explicit null as a value, and when absent they simply
				// stay null.
				4 -> 
					error = nullableErrorResultAdapter.fromJson(reader)
				5 -> 
					deviceInfo = nullableDeviceInfoAdapter.fromJson(reader)
				6 -> 
					sdkInstanceId = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Required members are checked only after endObject, so the whole object is consumed
		// before a missing one is reported. When several are missing, the first in declaration
		// order is the one named.
		return EdgeEvent(
			startTime = startTime ?: throw missingProperty("startTime", "startTime", reader),
			totalDuration = totalDuration ?: throw missingProperty("totalDuration", "totalDuration", reader),
			invocation = invocation ?: throw missingProperty("invocation", "invocation", reader),
			services = services ?: throw missingProperty("services", "services", reader),
			error = error,
			deviceInfo = deviceInfo,
			sdkInstanceId = sdkInstanceId
		)
	}

	public override fun toJson(writer: JsonWriter, value_: EdgeEvent?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// All seven names are emitted every time. Whether a null optional member appears as null
		// or is dropped depends on the writer's serializeNulls setting.
		writer.beginObject()
		writer.name("startTime")
		dateTimeAdapter.toJson(writer, value_.startTime)
		writer.name("totalDuration")
		intAdapter.toJson(writer, value_.totalDuration)
		writer.name("invocation")
		invocationAdapter.toJson(writer, value_.invocation)
		writer.name("services")
		listOfServiceInteractionAdapter.toJson(writer, value_.services)
		writer.name("error")
		nullableErrorResultAdapter.toJson(writer, value_.error)
		writer.name("deviceInfo")
		nullableDeviceInfoAdapter.toJson(writer, value_.deviceInfo)
		writer.name("sdkInstanceId")
		nullableStringAdapter.toJson(writer, value_.sdkInstanceId)
		writer.endObject()
	}

	public override fun toString(): String = buildString(31) {
			append("GeneratedJsonAdapter(").append("EdgeEvent").append(')')
	}
}
