/*
 * Converts a StackedBarSegment to and from a JSON object through Moshi, using nested adapters for
 * the string, integer, colour and boolean fields. Reading gathers each known key into a local. If
 * initiallyExpanded was present, it builds the object with the primary constructor. If it was
 * absent, it uses a constructor found by reflection that applies the declared default. A bitmask
 * carries whether that key was present from the read loop to the construction step, and writing
 * emits all five keys in a fixed order.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class StackedBarSegmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StackedBarSegment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "proportion", "color",
      "labelColor", "initiallyExpanded")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val proportionAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "proportion")

  private val colorAdapter: JsonAdapter<HexColor> =
      moshi.adapter(HexColor::class.java, emptySet(), "color")

  private val initiallyExpandedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "initiallyExpanded")

  /**
   * Holds the reflective constructor after its first lookup. It is volatile so other threads see
   * the stored value; threads that race only repeat the same lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<StackedBarSegment>? = null

  override fun fromJson(reader: JsonReader): StackedBarSegment {
    var initiallyExpanded: Boolean? = false
    // Each set bit marks a constructor parameter still to be defaulted. -1 starts with every bit
    // set, and only bit 4, for initiallyExpanded, is ever cleared.
    var mask0 = -1
    var id: String? = null
    var proportion: Int? = null
    var color: HexColor? = null
    var labelColor: HexColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> proportion = proportionAdapter.fromJson(reader)
        2 -> color = colorAdapter.fromJson(reader)
        3 -> labelColor = colorAdapter.fromJson(reader)
        4 -> {
          // An explicit JSON null for this key throws instead of falling back to false.
          initiallyExpanded = initiallyExpandedAdapter.fromJson(reader)
              ?: throw unexpectedNull("initiallyExpanded", "initiallyExpanded", reader)
          // Clearing bit 4 (0x10) turns -1 (0xffffffff) into 0xffffffef, which is -17 as an Int.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return if (mask0 == 0xffffffef.toInt()) {
      // The defaulted parameter was read, so the primary constructor can be used
      StackedBarSegment(
          id,
          proportion,
          color,
          labelColor,
          initiallyExpanded!!
      )
    } else {
      // Reflectively invoke the synthetic constructor
      val localConstructor = this.cachedConstructor ?: StackedBarSegment::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaObjectType,
          HexColor::class.java,
          HexColor::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
        this.cachedConstructor = it
      }
      // When the key was absent, mask0 is still -1, so bit 4 is set and the placeholder false is
      // replaced by the declared default. The trailing null fills the marker parameter.
      localConstructor.newInstance(
          id,
          proportion,
          color,
          labelColor,
          initiallyExpanded,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StackedBarSegment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("proportion")
    proportionAdapter.toJson(writer, value_.proportion)
    writer.name("color")
    colorAdapter.toJson(writer, value_.color)
    writer.name("labelColor")
    colorAdapter.toJson(writer, value_.labelColor)
    writer.name("initiallyExpanded")
    initiallyExpandedAdapter.toJson(writer, value_.initiallyExpanded)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("StackedBarSegment").append(')')
  }
}
