/*
 * Reads and writes FlowComponent as JSON through Moshi, passing each property to its own adapter.
 * fromJson collects keys into nullable locals and tracks in mask0 which defaulted parameters were
 * supplied. type and data are required, refresh may be null, and tags may be absent but not null.
 * When both defaulted keys appear, the constructor is called directly. Otherwise a reflective call
 * to the Kotlin defaults constructor fills the absent ones with their declared defaults.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull
import unnamed.ParameterizedTypes

class FlowComponentJsonAdapter(moshi: Moshi) : JsonAdapter<FlowComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val flowAdapter: JsonAdapter<Flow> = moshi.adapter<Flow>(Flow::class.java, emptySet(),
      "data")

  private val updatesAdapter: JsonAdapter<Updates> = moshi.adapter<Updates>(Updates::class.java,
      emptySet(), "refresh")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(ParameterizedTypes.newParameterizedType(List::class.java,
          String::class.java), emptySet(), "tags")

  @Volatile
  private var constructorRef: Constructor<FlowComponent>? = null

  override fun fromJson(reader: JsonReader): FlowComponent {
    var type: String? = null
    var data: Flow? = null
    var refresh: Updates? = null
    var tags: List<String?>? = null
    // Each set bit marks a parameter that takes its default; bit 2 is refresh and bit 3 is tags,
    // matching their positions in the constructor.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        1 -> data =
            flowAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
        2 -> {
          // A JSON null is accepted here, since refresh is nullable.
          refresh = updatesAdapter.fromJson(reader)
          // $mask = $mask and (0b1 shl 2).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          tags = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("tags", "tags",
              reader)
          // $mask = $mask and (0b1 shl 3).inv()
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
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, so both refresh and tags were read. If only
    // refresh was read, the mask is 0xfffffffb and bit 3 stays set, so the reflective path gives
    // tags its empty-list default.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly

      return FlowComponent(
          type = type ?: throw missingProperty("type", "type", reader),
          data = data ?: throw missingProperty("data_", "data", reader),
          refresh = refresh,
          tags = tags as List<String>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor

      val localConstructor: Constructor<FlowComponent> = this.constructorRef
          ?: FlowComponent::class.java.getDeclaredConstructor(String::class.java, Flow::class.java,
              Updates::class.java, List::class.java, Int::class.javaPrimitiveType,
              DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // After the four properties come mask0 and null, which fill the mask and marker slots of the
      // defaults constructor; type and data are still checked first.
      return localConstructor.newInstance(
          type ?: throw missingProperty("type", "type", reader),
          data ?: throw missingProperty("data_", "data", reader),
          refresh,
          tags,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: FlowComponent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    flowAdapter.toJson(writer, value.data)
    writer.name("refresh")
    updatesAdapter.toJson(writer, value.refresh)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(35)
      .append("GeneratedJsonAdapter(").append("FlowComponent").append(')').toString()
}
