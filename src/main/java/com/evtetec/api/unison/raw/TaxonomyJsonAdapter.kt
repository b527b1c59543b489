/*
 * Reads and writes Taxonomy as a JSON object with "id", "type" and "title". All three constructor
 * parameters have defaults, so fromJson records in a bit mask which keys it saw. If it saw all
 * three, it calls the normal constructor; otherwise it calls a reflectively found constructor that
 * takes the mask, so the unseen parameters get their defaults. That constructor is looked up once
 * and cached in a volatile field shared by later calls.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class TaxonomyJsonAdapter(moshi: Moshi) : JsonAdapter<Taxonomy>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructor: Constructor<Taxonomy>? = null

  override fun fromJson(reader: JsonReader): Taxonomy {
    var id: String? = null
    var type: String? = null
    var title: String? = null
    // All 32 bits start set, and reading id, type or title clears bit 0, 1 or 2, so a bit still
    // set means that parameter should use its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With only "id" present the mask is 0xfffffffe, not 0xfffffff8, so the reflective path runs
    // and type and title take their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Taxonomy(
          id = id,
          type = type,
          title = title
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructor ?: Taxonomy::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.java,
          JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructor = it }
      return localConstructor.newInstance(
          id,
          type,
          title,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Taxonomy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Taxonomy)"
}
