/*
 * Converts ContentExtras to and from a JSON object whose single key, queryIdDefaults, holds a
 * string-to-string map. Reading records in a bitmask whether that key arrived. It then calls the
 * constructor directly, or uses a defaults-taking constructor found by reflection and cached after
 * first use.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes
import unnamed.emptySet

public class ContentExtrasJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContentExtras>() {
  /**
   * selectName returns this list's index of the matched name, or -1, so the order here must match
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("queryIdDefaults")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(
          Map::class.java, String::class.java, String::class.java),
          emptySet(), "queryIdDefaults")

  @Volatile
  private var constructorRef: Constructor<ContentExtras>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ContentExtras").append(')') }

  override fun fromJson(reader: JsonReader): ContentExtras {
    var queryIdDefaults: Map<String, String>? = null
    // All bits start set; reading queryIdDefaults clears bit 0, so the value 0xfffffffe after the
    // loop means the key was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default, and a repeated
          // key simply overwrites the earlier value.
          queryIdDefaults = mapOfStringStringAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("queryIdDefaults", "queryIdDefaults", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      ContentExtras(
        queryIdDefaults = queryIdDefaults!!
      )
    } else {
      // Reached for input such as {}, where mask0 stays -1 and the set bit 0 makes the constructor
      // use the declared default for the null argument.
      val localConstructor: Constructor<ContentExtras> = this.constructorRef ?:
          ContentExtras::class.java.getDeclaredConstructor(MutableMap::class.java,
          Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          queryIdDefaults,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ContentExtras?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("queryIdDefaults")
    mapOfStringStringAdapter.toJson(writer, value_.queryIdDefaults)
    writer.endObject()
  }
}
