/*
 * Converts between a JSON object and a HeadingComponent with Moshi. fromJson matches each key
 * against the options table and hands its value to a per-type adapter built once from the Moshi
 * instance. It also tracks, in a bit mask, which defaulted fields were read. When both refresh and
 * tags were present it calls the constructor directly; otherwise it calls the synthetic defaults
 * constructor, looked up by reflection and then cached. toJson writes the four fields in a fixed
 * order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import unnamed.JsonExceptions

/**
 * Unison parser for the [HeadingComponent] type.
 */
class HeadingComponentJsonAdapter(
	moshi: Moshi
) : JsonAdapter<HeadingComponent>() {
	/**
	 * The order of names sets the index selectName returns: type 0, data 1, refresh 2, tags 3; a
	 * name that matches none gives -1.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("type", "data",
			"refresh", "tags")
	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "type")
	private val nullableHeadingAdapter: JsonAdapter<Heading?> =
			moshi.adapter(Heading::class.java, emptySet(), "data")
	private val nullableUpdatesAdapter: JsonAdapter<Updates?> =
			moshi.adapter(Updates::class.java, emptySet(), "refresh")
	private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
			emptySet(), "tags")

	@Volatile
	private var constructorRef: Constructor<HeadingComponent>? = null

	override fun fromJson(reader: JsonReader): HeadingComponent {
		var type: String? = null
		var data_: Heading? = null
		var refresh: Updates? = null
		var tags: List<String>? = null
		// Starts with every bit set; bit n set means constructor parameter n still needs its
		// default.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> type = nullableStringAdapter.fromJson(reader) ?: throw
						JsonExceptions.unexpectedNull("type", "type", reader)

				1 -> data_ = nullableHeadingAdapter.fromJson(reader) ?: throw
						JsonExceptions.unexpectedNull("data_", "data", reader)

				2 -> {
					refresh = nullableUpdatesAdapter.fromJson(reader)
					// Clears bit 2 (0x4) because refresh was present, even as a JSON null, so its
					// default is not used.
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				3 -> {
					// tags may be absent but not null; an explicit null throws here.
					tags = nullableListOfStringAdapter.fromJson(reader) ?: throw
							JsonExceptions.unexpectedNull("tags", "tags", reader)

					mask0 = mask0 and 0xfffffff7.toInt()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Reading both refresh and tags clears bits 2 and 3 of -1, giving 0xfffffff3, so no
		// defaults are needed. If only refresh came in, mask0 is 0xfffffffb; bit 3 stays set and
		// tags gets listOf().
		return if (mask0 == 0xfffffff3.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			HeadingComponent(
					type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
					data = data_ ?: throw JsonExceptions.missingProperty("data_", "data", reader),
					refresh = refresh,
					tags = tags!!
			)
		} else {
			// Reflectively invoke the synthetic defaults constructor
			@Suppress("UNCHECKED_CAST")
			val localConstructor: Constructor<HeadingComponent> = this.constructorRef ?:
					HeadingComponent::class.java.getDeclaredConstructor(String::class.java,
					Heading::class.java, Updates::class.java, List::class.java,
							Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
					this.constructorRef = it }
			// type and data have no defaults, so a missing key throws missingProperty before the
			// reflective call; the trailing null fills the DefaultConstructorMarker slot.
			localConstructor.newInstance(
					type ?: throw JsonExceptions.missingProperty("type", "type", reader),
					data_ ?: throw JsonExceptions.missingProperty("data_", "data", reader),
					refresh,
					tags,
					mask0,
					null
			)
		}
	}

	/**
	 * A null value is rejected; callers that need nulls wrap this adapter with nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value_: HeadingComponent?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("type")
		nullableStringAdapter.toJson(writer, value_.type)
		writer.name("data")
		nullableHeadingAdapter.toJson(writer, value_.data)
		writer.name("refresh")
		nullableUpdatesAdapter.toJson(writer, value_.refresh)
		writer.name("tags")
		nullableListOfStringAdapter.toJson(writer, value_.tags)
		writer.endObject()
	}

	override fun toString(): String = buildString(38) {
		append("GeneratedJsonAdapter(").append("HeadingComponent").append(')')
	}
}
