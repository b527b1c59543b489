/*
 * Converts BodyComponent to and from a JSON object with the keys type, data, refresh and tags,
 * handing each value to an adapter taken from the shared Moshi instance. Reading gathers the
 * fields into locals, rejects explicit nulls for type, data and tags, and records in a bitmask
 * which defaulted fields appeared. That mask decides whether the plain constructor or the
 * reflective defaults constructor builds the result. Writing emits all four keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes

class BodyComponentJsonAdapter(moshi: Moshi) : JsonAdapter<BodyComponent>() {
  /**
   * The key order here fixes the indices that selectName returns, and the when branches below
   * match on those positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val bodyAdapter: JsonAdapter<Body> = moshi.adapter(Body::class.java, emptySet(),
      "data")

  private val nullableUpdatesAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java,
      emptySet(), "refresh")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  @Volatile
  private var constructorCache: Constructor<BodyComponent>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BodyComponent)"

  override fun fromJson(reader: JsonReader): BodyComponent? {
    var type: String? = null
    var data: Body? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    // A bit is cleared for each property with a default value that was read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra keys don't fail the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
        1 -> data = bodyAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_", "data", reader)
        2 -> {
          refresh = nullableUpdatesAdapter.fromJson(reader)
          // Bit 2 matches refresh's parameter position, so clearing it turns -1 into 0xfffffffb.
          mask0 = mask0 and (0x00000004.inv())
        }
        3 -> {
          tags = listOfStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("tags",
              "tags", reader)
          mask0 = mask0 and (0x00000008.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, so both refresh and tags were present and every
    // argument is known. tags is non-null here because reading it rejects null.
    return if (mask0 == 0xfffffff3.toInt()) {
      BodyComponent(
          type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
          data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
          refresh = refresh,
          tags = tags!!
      )
    } else {
      // Otherwise the synthetic constructor takes the mask and a marker and fills the default for
      // each parameter whose bit is still set. For example, mask 0xfffffffb means refresh was read
      // and only tags takes its default.
      val localConstructor: Constructor<BodyComponent> = this.constructorCache ?:
          BodyComponent::class.java.getDeclaredConstructor(
	      String::class.java, 
	      Body::class.java, 
	      Updates::class.java, 
	      List::class.java,
          Int::class.javaPrimitiveType!!, 
	      JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      // A missing type or data still throws before the call, since neither of them has a default.
      localConstructor.newInstance(
          type ?: throw JsonExceptions.missingProperty("type", "type", reader),
          data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
          refresh,
          tags,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: BodyComponent?) {
    // A null value is handed to NullChecks instead of being written, and the message points
    // callers to nullSafe().
    if (value == null) {
      NullChecks.failOnNull(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    bodyAdapter.toJson(writer, value.data)
    writer.name("refresh")
    nullableUpdatesAdapter.toJson(writer, value.refresh)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value.tags)
    writer.endObject()
  }
}
