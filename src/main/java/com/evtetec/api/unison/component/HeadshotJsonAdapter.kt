/*
 * Maps JSON objects to Headshot and back with Moshi. No Headshot parameter has a default, so
 * fromJson needs no mask or reflection: it collects each known key into a local and calls the
 * constructor once at the end. toJson mirrors the same five keys in the same order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Crop
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HeadshotJsonAdapter(
		moshi: Moshi
) : JsonAdapter<Headshot>() {

	/**
	 * The index order here must match the when branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("url",
			"crops", "placeholder", "credit", "accessibilityCaption")

	/**
	 * Shared by url, placeholder, credit and accessibilityCaption.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "url")

	private val nullableListOfCropAdapter: JsonAdapter<List<Crop>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, Crop::class.java),
					emptySet(), "crops")

	override fun toString(): String = buildString(30) {
		append("GeneratedJsonAdapter(").append("Headshot").append(')')
	}

	/**
	 * An absent key and an explicit null both end as null, and no field is required, so an empty
	 * object {} yields a Headshot whose fields are all null.
	 */
	override fun fromJson(reader: JsonReader): Headshot {
		var url: String? = null
		var crops: List<Crop>? = null
		var placeholder: String? = null
		var credit: String? = null
		var accessibilityCaption: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					url = nullableStringAdapter.fromJson(reader)
				}
				1 -> {
					crops =  nullableListOfCropAdapter.fromJson(reader)
				}
				2 -> {
					placeholder =  nullableStringAdapter.fromJson(reader)
				}
				3 -> {
					credit =  nullableStringAdapter.fromJson(reader)
				}
				4 -> {
					accessibilityCaption = nullableStringAdapter.fromJson(reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		return Headshot(
				url = url,
				crops = crops,
				placeholder = placeholder,
				credit = credit,
				accessibilityCaption = accessibilityCaption)
	}

	override fun toJson(writer: JsonWriter, value: Headshot?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.apply {
			beginObject()
			value.apply {
				// Inside this inner apply the receiver is the writer again, so every name() and
				// toJson(this, ...) call targets the same writer; the surrounding value.apply
				// changes no receiver used here.
				writer.apply {
					name("url")
					nullableStringAdapter.toJson(this, value.url)

					name("crops")
					nullableListOfCropAdapter.toJson(this, value.crops)

					name("placeholder")
					nullableStringAdapter.toJson(this, value.placeholder)

					name("credit")
					nullableStringAdapter.toJson(this, value.credit)

					name("accessibilityCaption")
					nullableStringAdapter.toJson(this, value.accessibilityCaption)
				}
			}
			endObject()
		}
	}
}
