/*
 * Reads and writes Location as a JSON object with a required file string and a required integer
 * line. Parsing accepts the two members in any order, skips unknown ones, and raises
 * unexpectedNull or missingProperty when either is null or absent.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

class LocationJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Location>() {
	private val options: JsonReader.Options = JsonReader.Options.of("file", "line")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"file")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "line")

	public override fun fromJson(reader: JsonReader): Location {
		// Error messages for this member report file_ as the property name alongside the JSON name
		// file.
		var file_: String? = null
		var lineVal: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					file_ = stringAdapter.fromJson(reader)
					if (file_ == null) {
						throw unexpectedNull("file_", "file", reader)
					}
				}
				1 -> {
					// Moshi's built-in int adapter reads with nextInt, so a fractional value such
					// as 3.5, or one beyond Int range, fails rather than being truncated.
					lineVal = intAdapter.fromJson(reader)
					if (lineVal == null) {
						throw unexpectedNull("line", "line", reader)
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
		return Location(
			file = file_ ?: throw missingProperty("file_", "file", reader),
			line = lineVal ?: throw missingProperty("line", "line", reader)
		)
	}

	public override fun toJson(writer: JsonWriter, value_: Location?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("file")
		stringAdapter.toJson(writer, value_.file)
		writer.name("line")
		intAdapter.toJson(writer, value_.line)
		writer.endObject()
	}

	public override fun toString(): String = buildString(30) {
			append("GeneratedJsonAdapter(").append("Location").append(')')
	}
}
