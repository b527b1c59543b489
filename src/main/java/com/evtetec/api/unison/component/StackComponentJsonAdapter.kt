/*
 * Converts StackComponent objects to and from JSON objects with the keys type, data and refresh,
 * passing each value to the adapter that Moshi supplies for its type. fromJson collects the three
 * values and uses mask0 to record whether refresh appeared. That mask decides between the direct
 * constructor and a reflectively found constructor that takes a default mask; the reflective
 * constructor is cached for later calls. toJson writes the same three keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.Stack
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [StackComponent].
 */
class StackComponentJsonAdapter(moshi: Moshi) : JsonAdapter<StackComponent>() {
  /**
   * The position of each name here is the value selectName returns: 0 for type, 1 for data, 2 for
   * refresh.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val typeAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val dataAdapter: JsonAdapter<Stack> =
      moshi.adapter(Stack::class.java, emptySet(), "data")

  private val refreshAdapter: JsonAdapter<Updates?> =
      moshi.adapter(Updates::class.java, emptySet(), "refresh")

  /**
   * Filled by the first fromJson call that lacks refresh. Two threads may both look it up, and the
   * later write replaces the earlier one.
   */
  @Volatile
  private var constructorCache: Constructor<StackComponent>? = null

  override fun fromJson(reader: JsonReader): StackComponent {
    // All bits set means every parameter that has a default uses it. Reading refresh clears the
    // bit with value 4, the third parameter, so -1 and -5 gives -5.
    var mask0 = -1
    var type: String? = null
    var data: Stack? = null
    var refresh: Updates? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit JSON null for type or data fails
      // at once, while a missing key is reported only after the object ends.
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
            "type", "type", reader)

        1 -> {
          data = dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
              "data_", "data", reader)
        }

        2 -> {
          refresh = refreshAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with type, data and "refresh": null yields mask0 -5 and the direct call
    // with refresh null. Leaving refresh out keeps mask0 at -1 and takes the reflective path.
    return if (mask0 == -5) {

      // These elvis statements throw for absent keys and smart-cast type and data to non-null for
      // the call below.
      @Suppress("UNCHECKED_CAST")   // Will not be null
      type ?: throw JsonExceptions.missingProperty("type", "type", reader)
      @Suppress("UNCHECKED_CAST")   // Will not be null
      data ?: throw JsonExceptions.missingProperty("data_", "data", reader)

      StackComponent(
          type = type,
          data = data,
          refresh = refresh
      )
    } else {

      // The lookup runs only while the cache is empty. The trailing null passed below fills the
      // marker slot.
      val constructor = constructorCache ?: StackComponent::class.java.getDeclaredConstructor(
          String::class.java,
          Stack::class.java, Updates::class.java, Int::class.javaPrimitiveType,
          JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorCache = it }
      @Suppress("UNCHECKED_CAST")   // Will not be null
      constructor.newInstance(
          type ?: throw JsonExceptions.missingProperty("type", "type", reader),
          data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
          refresh,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StackComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("refresh")
    refreshAdapter.toJson(writer, value_.refresh)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("StackComponent").append(')')
  }
}
