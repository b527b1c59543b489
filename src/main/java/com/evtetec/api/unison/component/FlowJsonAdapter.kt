/*
 * Reads and writes Flow as JSON through Moshi. fromJson gathers id, components and tags into
 * nullable locals and skips unknown keys. id may be null or absent, while components and tags may
 * be absent but not null. mask0 records which defaulted lists were read and decides between the
 * plain constructor and the reflective defaults constructor, which fills absent lists with empty
 * lists.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.Component
import unnamed.JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
import unnamed.JsonExceptions.unexpectedNull
import unnamed.ParameterizedTypes

class FlowJsonAdapter(moshi: Moshi) : JsonAdapter<Flow>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "components", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Elements are read as Component with any type argument, resolved by the adapter Moshi returns
   * for that type.
   */
  private val listOfComponentAdapter: JsonAdapter<List<Component<*>>> =
      moshi.adapter<List<Component<*>>>(ParameterizedTypes.newParameterizedType(List::class.java,
          ParameterizedTypes.newParameterizedType(Component::class.java,
              ParameterizedTypes.subtypeOf(Any::class.java))), emptySet(), "components")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(ParameterizedTypes.newParameterizedType(List::class.java,
          String::class.java), emptySet(), "tags")

  /**
   * Holds the looked-up defaults constructor from the first time the reflective path runs.
   */
  @Volatile
  private var constructorRef: Constructor<Flow>? = null

  override fun fromJson(reader: JsonReader): Flow {
    var id: String? = null
    var components: List<Component<*>?>? = null
    var tags: List<String?>? = null
    // Bit 1 stands for components and bit 2 for tags, matching their constructor positions; id has
    // no default and so no bit.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null is allowed because id is nullable.
        0 -> id = stringAdapter.fromJson(reader)
        1 -> {
          components = listOfComponentAdapter.fromJson(reader) ?: throw unexpectedNull("components",
              "components", reader)
          // $mask = $mask and (0b1 shl 1).inv()
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          tags = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("tags", "tags",
              reader)
          // $mask = $mask and (0b1 shl 2).inv()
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
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both lists were read. If only components
    // appeared, the mask is 0xfffffffb and tags defaults to empty.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly

      return Flow(
          id = id,
          components = components as List<Component<*>>,
          tags = tags as List<String>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor

      val localConstructor: Constructor<Flow> = this.constructorRef
          ?: Flow::class.java.getDeclaredConstructor(String::class.java, List::class.java,
              List::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The defaults constructor takes the three properties, then the mask, then a marker slot
      // passed as null.
      return localConstructor.newInstance(
          id,
          components,
          tags,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Flow?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("components")
    listOfComponentAdapter.toJson(writer, value.components)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(26).append("GeneratedJsonAdapter(")
      .append("Flow").append(')').toString()
}
