/*
 * Maps JSON objects to Icon and back with Moshi; title may be null or missing, but icon must be
 * present and non-null.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class IconJsonAdapter(
		moshi: Moshi
) : JsonAdapter<Icon>() {

	private val options: JsonReader.Options = JsonReader.Options.of("title", "icon")

	private val stringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "title")

	private val iconAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "icon")

	override fun toString(): String = buildString(26) {
		append("GeneratedJsonAdapter(").append("Icon").append(')')
	}

	override fun fromJson(reader: JsonReader): Icon {
		var title: String? = null
		var icon: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> title = stringAdapter.fromJson(reader)
				// An explicit null icon fails here with unexpectedNull; a missing icon key is
				// caught only after the loop.
				1 -> icon = iconAdapter.fromJson(reader) ?: throw
						JsonExceptions.unexpectedNull("icon", "icon", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// title needs no check because its parameter is nullable.
		return Icon(
				title = title,
				icon = icon ?: throw JsonExceptions.missingProperty("icon", "icon", reader))
	}

	/**
	 * Writes title then icon through their own String adapters; a null Icon is rejected rather
	 * than written.
	 */
	override fun toJson(writer: JsonWriter, value: Icon?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.apply {
			beginObject()
			value.apply {
				writer.apply {
					name("title")
					stringAdapter.toJson(this, value.title)

					name("icon")
					iconAdapter.toJson(this, value.icon)
				}
			}
			endObject()
		}
	}
}
