/*
 * Converts AbcMessageData to and from JSON, requiring commandName and letting params fall back to
 * its Kotlin default when absent. fromJson records in a bit mask which optional keys appeared. It
 * then calls the primary constructor when params was present, otherwise a reflectively found
 * defaults constructor. That constructor is looked up on first need and cached. toJson writes both
 * keys in a fixed order.
 */
package com.evtetec.abcnews.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AbcMessageDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AbcMessageData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("commandName", "params")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "commandName")

  private val nullableMessageParamsAdapter: JsonAdapter<MessageParams?> =
      moshi.adapter(MessageParams::class.java,
      emptySet(), "params")

  @Volatile
  private var constructorRef: Constructor<AbcMessageData>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AbcMessageData").append(')') }

  override fun fromJson(reader: JsonReader): AbcMessageData {
    var commandName: String? = null
    var params: MessageParams? = null
    // Each bit stands for a constructor parameter, and a set bit means use its default; -1 starts
    // with all bits set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          commandName = stringAdapter.fromJson(reader)
          // An explicit JSON null for commandName fails here, while a missing key fails only after
          // the object is read.
          if (commandName == null) {
            throw Util.unexpectedNull("commandName", "commandName", reader)
          }
        }
        // Bit 1 of the mask is params; clearing it from -1 gives 0xfffffffd.
        1 -> {
          params = nullableMessageParamsAdapter.fromJson(reader)
          // params was present, so its default is not used
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Mask 0xfffffffd means params was in the JSON, so the primary constructor gets every value
    // directly. For example, {"commandName":"x","params":null} takes this path with params null.
    if (mask0 == 0xfffffffd.toInt()) {
      return AbcMessageData(
          commandName = commandName ?: throw Util.missingProperty("commandName", "commandName",
              reader),
          params = params
      )
    }
    // Absent params fall back to the synthetic constructor that applies the defaults
    val localConstructor: Constructor<AbcMessageData> = this.constructorRef
        ?: AbcMessageData::class.java.getDeclaredConstructor(String::class.java,
            MessageParams::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The constructor takes the values, the mask and a null marker; with mask -1 it substitutes
    // the default for params. A concurrent first call may repeat the lookup and store an
    // equivalent constructor.
    return localConstructor.newInstance(
        commandName ?: throw Util.missingProperty("commandName", "commandName", reader),
        params,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AbcMessageData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("commandName")
    stringAdapter.toJson(writer, value_.commandName)
    writer.name("params")
    nullableMessageParamsAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
