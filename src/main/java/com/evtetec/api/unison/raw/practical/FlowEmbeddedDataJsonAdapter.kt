/*
 * Converts FlowEmbeddedData to and from JSON with "type", "data" and "tags" keys, where "tags" may
 * be absent. fromJson records in mask0 whether tags arrived. If they did, it calls the normal
 * constructor. Otherwise it calls the Kotlin-generated defaults constructor by reflection, so the
 * declared empty-list default applies. That constructor is looked up once and cached in
 * defaultConstructorMarker, and toJson always writes all three keys.
 */
package com.evtetec.api.unison.raw.practical

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

class FlowEmbeddedDataJsonAdapter(moshi: Moshi) : JsonAdapter<FlowEmbeddedData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val embeddedFlowAdapter: JsonAdapter<EmbeddedFlow> =
      moshi.adapter(EmbeddedFlow::class.java, emptySet(), "data")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  @Volatile
  private var defaultConstructorMarker: Constructor<FlowEmbeddedData>? = null

  override fun fromJson(reader: JsonReader): FlowEmbeddedData {
    reader.beginObject()

    var type: String? = null
    var data: EmbeddedFlow? = null
    var tags: List<String>? = null
    // Starts with every bit set. Bit 2 (value 4) stands for the third parameter, tags, and stays
    // set while tags still needs its default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> data = embeddedFlowAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        2 -> {
          // A JSON null for "tags" throws rather than falling back to the empty default.
          tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)

          // Clear the bit for tags so its default value is not used.
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: once tags are read, -1 and not 4 gives 0xfffffffb (-5), so the direct branch runs.
    // Without tags, mask0 stays -1 and the reflective branch runs.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      FlowEmbeddedData(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          data = data ?: throw Util.missingProperty("data_", "data", reader),
          tags = checkNotNull(tags)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var constructor: Constructor<FlowEmbeddedData>? = this.defaultConstructorMarker
      // Two threads may both see null here and both look up the constructor; the results are
      // equivalent, and whichever write lands last is kept.
      if (constructor == null) {
        // Matches the generated defaults constructor's signature: the three declared parameter
        // types, then the Int bitmask, then the marker type.
        val parameters = arrayOf(String::class.java, EmbeddedFlow::class.java, List::class.java,
            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructor = FlowEmbeddedData::class.java.getDeclaredConstructor(*parameters)
        this.defaultConstructorMarker = constructor
      }

      // In this branch tags is null and its mask bit is set, so the constructor substitutes
      // emptyList(). type and data still throw if they were missing.
      constructor.newInstance(type ?: throw Util.missingProperty("type", "type", reader),
          data ?: throw Util.missingProperty("data_", "data", reader), tags,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: FlowEmbeddedData?) {
    if (value_ == null) {
      // Null is refused; wrap the adapter with nullSafe() to write JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    embeddedFlowAdapter.toJson(writer, value_.data)
    // Tags are written even when the list is empty, so the output always carries all three keys.
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("FlowEmbeddedData").append(')') }
}
