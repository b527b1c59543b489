/*
 * Converts InlineAmbientComponent to and from JSON with Moshi, using per-property adapters fetched
 * once from the Moshi instance. fromJson accepts keys in any order, skips unknown ones and records
 * in a bitmask which defaulted properties appeared. It then calls either the plain constructor or
 * a cached synthetic defaults constructor.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class InlineAmbientComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InlineAmbientComponent>() {
  /**
   * selectName returns a key's index in this list, and the branches 0 to 3 in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<InlineAmbient> =
      moshi.adapter(InlineAmbient::class.java, emptySet(), "data")

  private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, emptySet(),
      "refresh")

  private val tagsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  @Volatile
  private var constructor: Constructor<InlineAmbientComponent>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("InlineAmbientComponent").append(')') }

  override fun fromJson(reader: JsonReader): InlineAmbientComponent {
    var type: String? = null
    var data_: InlineAmbient? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    // All bits start set. Bit 2 stands for refresh and bit 3 for tags, and a cleared bit means the
    // key was present, even if its value was a JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null here throws at once, while an absent key throws only after the
        // whole object has been read.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        2 -> {
          refresh = refreshAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          tags = tagsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, meaning both keys appeared. If only tags
    // appeared, the mask stays 0xfffffff7 and the reflective path runs.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return InlineAmbientComponent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        refresh = refresh,
        tags = tags
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructor ?: InlineAmbientComponent::class.java.getDeclaredConstructor(
        String::class.java, InlineAmbient::class.java, Updates::class.java, List::class.java,
        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
      .also { this.constructor = it }
    // Parameters whose bit is still set get their declared defaults, so a missing refresh becomes
    // null and missing tags become an empty list; the trailing null fills the marker slot.
    return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        data_ ?: throw Util.missingProperty("data_", "data", reader),
        refresh,
        tags,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: InlineAmbientComponent?) {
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
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }
}
