/*
 * Maps VerticalVideoComponent to and from a JSON object with keys type, data, refresh, tags and
 * associatedData, using one Moshi adapter per value type. fromJson requires type and data and lets
 * the other three be absent. It records which of those three appeared by clearing bits in mask.
 * When all three appeared, the constructor is called directly. Otherwise a defaults constructor,
 * looked up once and kept in constructorRef, receives the mask so that absent ones get their
 * declared defaults.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.verts.VerticalVideo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VerticalVideoComponentJsonAdapter(moshi: Moshi) : JsonAdapter<VerticalVideoComponent>() {
  private val options = JsonReader.Options.of("type", "data", "refresh", "tags", "associatedData")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "type")
  private val verticalVideoAdapter: JsonAdapter<VerticalVideo> = moshi.adapter(VerticalVideo::class.java, setOf(), "data")
  private val nullableUpdatesAdapter: JsonAdapter<Updates> = moshi.adapter(Updates::class.java, setOf(), "refresh")
  private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "tags")
  /**
   * Nested parameterized type for a map from string to a map of string to string, matching
   * associatedData.
   */
  private val associatedDataAdapter: JsonAdapter<Map<String, Map<String, String>>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)), setOf(), "associatedData")

  @Volatile private var constructorRef: Constructor<VerticalVideoComponent>? = null

  override fun fromJson(reader: JsonReader): VerticalVideoComponent {
    var type: String? = null
    var data: VerticalVideo? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    var associatedData: Map<String, Map<String, String>>? = null
    // Bits of defaulted parameters that were read get cleared
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // type and data reject an explicit JSON null at once; an absent key is detected only after
        // the object ends.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> data = verticalVideoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        2 -> {
          refresh = nullableUpdatesAdapter.fromJson(reader)
          // Bits 4, 8 and 16 map to the parameters at positions 2, 3 and 4, which are the three
          // with defaults.
          mask = mask and 4.inv().toInt()
        }
        3 -> {
          // Unlike refresh, a null tags or associatedData throws, so a cleared bit here always
          // comes with a non-null value.
          tags = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
          mask = mask and 8.inv()
        }
        4 -> {
          associatedData = associatedDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("associatedData", "associatedData", reader)
          mask = mask and 16.inv()
        }
      }
    }
    reader.endObject()

    // -1 with bits 4, 8 and 16 cleared is -1 - 28 = -29. Reaching it means tags and associatedData
    // were both read non-null, which makes the !! below hold.
    if (mask == -29) {
      // All parameters with defaults were read, so the constructor is called directly
      @Suppress("UNCHECKED_CAST", "UNNECESSARY_SAFE_CALL")
      return VerticalVideoComponent(
          type ?: throw Util.missingProperty("type", "type", reader),
          data ?: throw Util.missingProperty("data_", "data", reader),
          refresh,
          tags!!,
          associatedData!!
      )
    }

    // Synthetic constructor that fills in defaults for the parameters whose mask bits are still set
    val constructor = constructorRef
        ?: VerticalVideoComponent::class.java.getDeclaredConstructor(String::class.java, VerticalVideo::class.java, Updates::class.java, List::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { constructorRef = this }

    // If only tags is present, mask is -9. Bits 4 and 16 stay set, so refresh becomes null and
    // associatedData an empty map. The trailing null fills the marker parameter.
    return constructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        data ?: throw Util.missingProperty("data_", "data", reader),
        refresh,
        tags,
        associatedData,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: VerticalVideoComponent?) {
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
    writer.name("associatedData")
    associatedDataAdapter.toJson(writer, value.associatedData)
    writer.endObject()
  }

  /**
   * 44 is the length of GeneratedJsonAdapter(VerticalVideoComponent): 20 + 1 + 22 + 1.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter")
    append('(')
    append("VerticalVideoComponent")
    append(')')
  }
}
