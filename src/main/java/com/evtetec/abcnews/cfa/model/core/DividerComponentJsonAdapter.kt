/*
 * Reads and writes DividerComponent JSON objects with the keys type, data and tags. fromJson
 * collects the values into locals and records in mask0 whether the defaulted tags parameter was
 * seen. If it was, the normal constructor runs. Otherwise a constructor taking the mask is found
 * by reflection, cached in constructorRef and called, so that tags falls back to its default. type
 * and data are required and must be non-null on both paths.
 */
package com.evtetec.abcnews.cfa.model.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class DividerComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DividerComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val dataAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "data")

  private val tagsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(unnamed.ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * Holds the constructor after the first reflective lookup; Volatile makes that write visible to
   * other threads.
   */
  @Volatile
  private var constructorRef: Constructor<DividerComponent>? = null

  override fun fromJson(reader: JsonReader): DividerComponent {
    var type: String? = null
    var data_: Any? = null
    var tags: List<String>? = null
    // All bits start set. Reading tags, parameter index 2, clears bit value 4, which leaves
    // 0xfffffffb.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.unexpectedNull("type", "type",
            reader)
        1 -> data_ = dataAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.unexpectedNull("data_", "data",
            reader)
        2 -> {
          tags = tagsAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.unexpectedNull("tags", "tags",
              reader)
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
    // Example: {"type":"x","data":1} leaves mask0 at -1, so the else branch passes -1 and the
    // constructor uses the empty-list default for tags.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      if (type == null) {
        throw unnamed.JsonExceptions.missingProperty("type", "type", reader)
      }
      if (data_ == null) {
        throw unnamed.JsonExceptions.missingProperty("data_", "data", reader)
      }
      DividerComponent(
          type = type,
          data = data_,
          tags = tags!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DividerComponent> = this.constructorRef ?:
          DividerComponent::class.java.getDeclaredConstructor(String::class.java, Object::class.java,
          List::class.java, Int::class.javaPrimitiveType, unnamed.JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the marker parameter. Every parameter whose bit is still set in
      // mask0 takes its default value.
      localConstructor.newInstance(
          type ?: throw unnamed.JsonExceptions.missingProperty("type", "type", reader),
          data_ ?: throw unnamed.JsonExceptions.missingProperty("data_", "data", reader),
          tags,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DividerComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DividerComponent").append(')') }
}
