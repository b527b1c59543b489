/*
 * Converts VerticalVideoEndCardComponent to and from a JSON object with keys type, data, refresh
 * and tags. type and data are required, while refresh and tags have defaults. fromJson marks each
 * defaulted key it reads by clearing that key's bit in mask. A fully read object goes straight to
 * the constructor. A partial one goes through a defaults constructor that is found by reflection
 * once and cached in constructorRef. toJson writes all four keys in declared order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.VerticalVideoEndCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VerticalVideoEndCardComponentJsonAdapter(moshi: Moshi) : JsonAdapter<VerticalVideoEndCardComponent>() {
  private val options = JsonReader.Options.of("type", "data", "refresh", "tags")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "type")
  /**
   * Serves the data key with VerticalVideoEndCard values.
   */
  private val verticalVideoAdapter: JsonAdapter<VerticalVideoEndCard> = moshi.adapter(VerticalVideoEndCard::class.java, setOf(), "data")
  private val nullableUpdatesAdapter: JsonAdapter<Updates> = moshi.adapter(Updates::class.java, setOf(), "refresh")
  private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "tags")

  /**
   * Stays null until the first object that lacks refresh or tags is read.
   */
  @Volatile private var constructorRef: Constructor<VerticalVideoEndCardComponent>? = null

  override fun fromJson(reader: JsonReader): VerticalVideoEndCardComponent {
    var type: String? = null
    var data: VerticalVideoEndCard? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    // Bits of defaulted parameters that were read get cleared
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader)
          // An explicit null for a required key throws here, before the object is finished.
          type ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          data = verticalVideoAdapter.fromJson(reader)
          data ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        2 -> {
          refresh = nullableUpdatesAdapter.fromJson(reader)
          // refresh may be null in JSON; the bit is still cleared, so a present null is passed on
          // as it is.
          mask = mask and 4.inv().toInt()
        }
        3 -> {
          tags = stringListAdapter.fromJson(reader)
          tags ?: throw Util.unexpectedNull("tags", "tags", reader)
          // Reached only after a non-null list was read, so a cleared bit 8 implies tags is
          // non-null.
          mask = mask and 8.inv()
        }
      }
    }
    reader.endObject()

    // -1 minus bits 4 and 8 is -13. This means both defaulted keys were seen, which also makes
    // tags!! hold.
    if (mask == -13) {
      // All parameters with defaults were read, so the constructor is called directly
      @Suppress("UNCHECKED_CAST", "UNNECESSARY_SAFE_CALL")
      return VerticalVideoEndCardComponent(
          type ?: throw Util.missingProperty("type", "type", reader),
          data ?: throw Util.missingProperty("data_", "data", reader),
          refresh,
          tags!!
      )
    }

    // Synthetic constructor that fills in defaults for the parameters whose mask bits are still set
    val constructor = constructorRef
        ?: VerticalVideoEndCardComponent::class.java.getDeclaredConstructor(String::class.java, VerticalVideoEndCard::class.java, Updates::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { constructorRef = this }

    // If tags was absent, mask is -5, so the constructor substitutes an empty list. The final null
    // fills the marker parameter.
    return constructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        data ?: throw Util.missingProperty("data_", "data", reader),
        refresh,
        tags,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: VerticalVideoEndCardComponent?) {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    verticalVideoAdapter.toJson(writer, value.data)
    writer.name("refresh")
    nullableUpdatesAdapter.toJson(writer, value.refresh)
    writer.name("tags")
    stringListAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  /**
   * 51 is the length of GeneratedJsonAdapter(VerticalVideoEndCardComponent): 20 + 1 + 29 + 1.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter")
    append('(')
    append("VerticalVideoEndCardComponent")
    append(')')
  }
}
