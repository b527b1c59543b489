/*
 * Converts InterestTagComponent to and from a JSON object with the keys type, data and refresh.
 * fromJson requires type and data and throws when either is absent or null, while refresh is
 * optional. A bitmask records whether refresh was seen. If it was, the primary constructor is
 * called directly. If it was not, Kotlin's default-argument constructor is found by reflection,
 * cached in constructorRef and invoked, so the class's own default for refresh applies.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InterestTagComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InterestTagComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<InterestTagComponentData> =
      moshi.adapter(InterestTagComponentData::class.java, emptySet(), "data")

  private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, emptySet(),
      "refresh")

  @Volatile
  private var constructorRef: Constructor<InterestTagComponent>? = null

  override fun fromJson(reader: JsonReader): InterestTagComponent {
    var type: String? = null
    var data: InterestTagComponentData? = null
    var refresh: Updates? = null
    // mask0 starts with every bit set. Bit 2 (value 4) stands for refresh, the third parameter,
    // and a set bit asks for its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
        2 -> {
          refresh = refreshAdapter.fromJson(reader)
          // -1 and -5 gives -5, which clears bit 2, and a repeated refresh key leaves it at -5. An
          // explicit JSON null still counts as present.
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
    // Example: {"type":"t","data":{...}} leaves mask0 at -1 and takes the reflective branch, while
    // adding "refresh":null makes it -5 and passes null straight in.
    return if (mask0 == -5) {
      InterestTagComponent(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          data = data ?: throw Util.missingProperty("data_", "data", reader),
          refresh = refresh
      )
    } else {
      val localConstructor = this.constructorRef ?:
          InterestTagComponent::class.java.getDeclaredConstructor(String::class.java,
          InterestTagComponentData::class.java, Updates::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter. type and data are checked first, so a
      // missing one throws before anything is constructed.
      localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          data ?: throw Util.missingProperty("data_", "data", reader),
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
      append("GeneratedJsonAdapter(")
      append("InterestTagComponent")
      append(')')
  }
}
