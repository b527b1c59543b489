/*
 * Reads and writes Invocation as a JSON object with a required urn string and a required location
 * object, the latter handed to a Location adapter from Moshi. fromJson gathers both members in any
 * order, skips unknown names, and constructs the Invocation only after the object is closed.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

class InvocationJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Invocation>() {
	private val options: JsonReader.Options = JsonReader.Options.of("urn", "location")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "urn")

	private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java,
			emptySet(), "location")

	public override fun fromJson(reader: JsonReader): Invocation {
		var urn: String? = null
		var location: Location? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A urn that is present but null fails immediately with unexpectedNull. A
					// repeated urn key replaces the earlier value.
					urn = stringAdapter.fromJson(reader)
					if (urn == null) {
						throw unexpectedNull("urn", "urn", reader)
					}
				}
				1 -> {
					location = locationAdapter.fromJson(reader)
					if (location == null) {
						throw unexpectedNull("location", "location", reader)
					}
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Missing members are reported only after the object is fully read, with urn checked
		// first. So an object lacking both members reports only urn.
		return Invocation(
			urn = urn ?: throw missingProperty("urn", "urn", reader),
			location = location ?: throw missingProperty("location", "location", reader)
		)
	}

	public override fun toJson(writer: JsonWriter, value_: Invocation?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("urn")
		stringAdapter.toJson(writer, value_.urn)
		writer.name("location")
		locationAdapter.toJson(writer, value_.location)
		writer.endObject()
	}

	public override fun toString(): String = buildString(32) {
			append("GeneratedJsonAdapter(").append("Invocation").append(')')
	}
}
