/*
 * Converts StackCardComponent to and from JSON with the keys type, data and refresh. fromJson
 * follows a fixed sequence: it reads the fields in any order, records in a bitmask whether refresh
 * appeared, and then builds the object. That is done directly when refresh is present, or
 * otherwise through a cached reflective constructor that applies defaults. toJson emits the keys
 * in a fixed order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.StackCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import java.lang.reflect.Constructor

public class StackCardComponentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StackCardComponent>() {
  /**
   * The order defines the indices returned by selectName: type 0, data 1, refresh 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val dataAdapter: JsonAdapter<StackCard> = moshi.adapter(StackCard::class.java, emptySet(),
      "data")

  private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, emptySet(),
      "refresh")

  /**
   * Volatile so a constructor cached by one thread is visible to the others; a duplicate lookup
   * during a race does no harm beyond the extra work.
   */
  @Volatile
  private var cachedConstructor: Constructor<StackCardComponent>? = null

  override fun fromJson(reader: JsonReader): StackCardComponent {
    reader.beginObject()
    var type: String? = null
    var data: StackCard? = null
    var refresh: Updates? = null
    // Starts at -1, so every default bit is set; only bit 2, for refresh, is ever cleared.
    var _mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("type", "type", reader)
        1 -> data = dataAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("data_", "data", reader)
        2 -> {
          refresh = refreshAdapter.fromJson(reader)
          // Clears bit 2 whether or not the value was null: -1 becomes 0xfffffffb.
          _mask = _mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality holds only when refresh was read, because no other bit is touched.
    if (_mask == 0xfffffffb.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return StackCardComponent(
        type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
        data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
        refresh = refresh
      )
    }
    val constructorRef = cachedConstructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<StackCardComponent> = constructorRef ?:
        StackCardComponent::class.java.getDeclaredConstructor(String::class.java,
        StackCard::class.java, Updates::class.java, Int::class.javaPrimitiveType,
        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
    // Arguments follow the synthetic signature: the three fields, then the int mask and then a
    // null marker. With a mask of -1 the defaults constructor substitutes refresh's default.
    return localConstructor.newInstance(
        type ?: throw JsonExceptions.missingProperty("type", "type", reader),
        data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
        refresh,
        _mask,
        null
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: StackCardComponent?) {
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

  /**
   * The capacity is 21 + 18 + 1 = 40, the exact length of the appended pieces.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("StackCardComponent").append(')') }
}
