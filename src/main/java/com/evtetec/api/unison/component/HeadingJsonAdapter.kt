/*
 * Converts between a JSON object and a Heading with Moshi, using the same scheme as the
 * HeadingComponent adapter. Keys go through an options table, and a mask records which defaulted
 * fields appeared. When any defaulted field is missing, the synthetic defaults constructor is
 * used, found by reflection and cached. Every field is nullable, so neither an explicit null nor a
 * missing key raises an error.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Unison parser for the [Heading] type.
 */
class HeadingJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Heading>() {
	private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "level",
			"links", "alignment")
	/**
	 * This one String adapter serves plaintext, level and alignment.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "plaintext")
	private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java),
			emptySet(), "links")

	@Volatile
	private var constructorRef: Constructor<Heading>? = null

	override fun fromJson(reader: JsonReader): Heading {
		var plaintext: String? = null
		var level: String? = null
		var links: List<Link>? = null
		var alignment: String? = null
		// Bits 1, 2 and 3 track level, links and alignment; plaintext has no default, so no bit is
		// ever cleared for it.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A missing or null plaintext leaves the value null.
				0 -> plaintext = nullableStringAdapter.fromJson(reader)
				1 -> {
					level = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					links = nullableListOfLinkAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				3 -> {
					alignment = nullableStringAdapter.fromJson(reader)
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
		// 0xfffffff1 is -1 with bits 1, 2 and 3 cleared. Example: JSON holding only plaintext and
		// level gives 0xfffffffd; bits 2 and 3 stay set, so links and alignment fall back to their
		// null defaults.
		return if (mask0 == 0xfffffff1.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			Heading(
					plaintext = plaintext,
					level = level,
					links = links,
					alignment = alignment
			)
		} else {
			// Reflectively invoke the synthetic defaults constructor
			@Suppress("UNCHECKED_CAST")
			val localConstructor: Constructor<Heading> = this.constructorRef ?:
					Heading::class.java.getDeclaredConstructor(String::class.java, String::class.java,
					List::class.java, String::class.java, Int::class.javaPrimitiveType,
					DefaultConstructorMarker::class.java).also { this.constructorRef = it }
			localConstructor.newInstance(
					plaintext,
					level,
					links,
					alignment,
					mask0,
					null
			)
		}
	}

	/**
	 * Names all four keys in constructor order, and null values pass through the nullable
	 * adapters.
	 */
	override fun toJson(writer: JsonWriter, value_: Heading?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("plaintext")
		nullableStringAdapter.toJson(writer, value_.plaintext)
		writer.name("level")
		nullableStringAdapter.toJson(writer, value_.level)
		writer.name("links")
		nullableListOfLinkAdapter.toJson(writer, value_.links)
		writer.name("alignment")
		nullableStringAdapter.toJson(writer, value_.alignment)
		writer.endObject()
	}

	override fun toString(): String = buildString(29) {
		append("GeneratedJsonAdapter(").append("Heading").append(')')
	}
}
