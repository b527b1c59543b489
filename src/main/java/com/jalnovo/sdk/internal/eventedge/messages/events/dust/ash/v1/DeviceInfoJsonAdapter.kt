/*
 * Converts DeviceInfo to and from a JSON object with a single nullable platformId member, using
 * Moshi's reader and writer. Reading walks the object once, matches names against a prebuilt
 * options table and skips anything else. Writing always emits the platformId name.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeviceInfoJsonAdapter(
	moshi: Moshi
) : JsonAdapter<DeviceInfo>() {
	private val options: JsonReader.Options = JsonReader.Options.of("platformId")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "platformId")

	public override fun fromJson(reader: JsonReader): DeviceInfo {
		var platformId: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns 0 for platformId and -1 for any other name. An explicit null and
			// an absent key both leave platformId null, and a repeated key keeps its last value.
			when (reader.selectName(options)) {
				0 -> platformId = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return DeviceInfo(
			platformId = platformId
		)
	}

	public override fun toJson(writer: JsonWriter, value_: DeviceInfo?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("platformId")
		nullableStringAdapter.toJson(writer, value_.platformId)
		writer.endObject()
	}

	public override fun toString(): String = buildString(32) {
			append("GeneratedJsonAdapter(").append("DeviceInfo").append(')')
	}
}
