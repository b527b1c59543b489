/*
 * Reads and writes InterestTagComponent JSON objects with the keys type, data and refresh, and
 * hands data to the InterestTagComponentData adapter obtained from Moshi. mask0 records whether
 * the refresh key appeared at all. When it did, the plain constructor is used. When it did not,
 * the defaults constructor is looked up once by reflection, cached in constructorRef and invoked
 * with the mask. type and data must be present and non-null on either path.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class InterestTagComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InterestTagComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val dataAdapter: JsonAdapter<InterestTagComponentData> =
      moshi.adapter(InterestTagComponentData::class.java, emptySet(), "data")

  /**
   * Nullable, so "refresh": null is accepted and still counts as present in mask0.
   */
  private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, emptySet(),
      "refresh")

  @Volatile
  private var constructorRef: Constructor<InterestTagComponent>? = null

  override fun fromJson(reader: JsonReader): InterestTagComponent {
    var type: String? = null
    var data_: InterestTagComponentData? = null
    var refresh: Updates? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.unexpectedNull("type", "type",
            reader)
        1 -> data_ = dataAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.unexpectedNull("data_", "data",
            reader)
        2 -> {
          refresh = refreshAdapter.fromJson(reader)
          // The bit is cleared even when the value read was null, because presence rather than
          // value decides which constructor runs.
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
    // Example: with refresh present, mask0 is -1 with bit 4 cleared, which equals 0xfffffffb, so
    // the direct branch runs. With refresh absent, mask0 stays -1 and the reflective branch runs.
    // Both paths yield refresh = null when the value was null or missing.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      if (type == null) {
        throw unnamed.JsonExceptions.missingProperty("type", "type", reader)
      }
      if (data_ == null) {
        throw unnamed.JsonExceptions.missingProperty("data_", "data", reader)
      }
      InterestTagComponent(
          type = type,
          data = data_,
          refresh = refresh
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<InterestTagComponent> = this.constructorRef ?:
          InterestTagComponent::class.java.getDeclaredConstructor(String::class.java,
          InterestTagComponentData::class.java, Updates::class.java, Int::class.javaPrimitiveType,
          unnamed.JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the order of the lookup above: type, data, refresh, the mask, then
      // null for the marker parameter.
      localConstructor.newInstance(
          type ?: throw unnamed.JsonExceptions.missingProperty("type", "type", reader),
          data_ ?: throw unnamed.JsonExceptions.missingProperty("data_", "data", reader),
          refresh,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: InterestTagComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("refresh")
    refreshAdapter.toJson(writer, value_.refresh)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("InterestTagComponent").append(')') }
}
