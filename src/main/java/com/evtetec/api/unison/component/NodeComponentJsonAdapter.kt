/*
 * Converts NodeComponent values to and from JSON, requiring non-null type and data while letting
 * refresh and tags fall back to their Kotlin defaults when absent. fromJson records which
 * defaulted keys appeared by clearing bits in an int mask. It then uses the plain constructor when
 * both keys appeared, or otherwise a reflectively found defaults constructor cached in a volatile
 * field. toJson writes all four names in declaration order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Node
 */
class NodeComponentJsonAdapter(moshi: Moshi) : JsonAdapter<NodeComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<Node> = moshi.adapter(Node::class.java, emptySet(),
      "data")

  private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, emptySet(),
      "refresh")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * Looked up on first need without locking; concurrent first calls may each reflect, and they all
   * find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<NodeComponent>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): NodeComponent {
    var type: String? = null
    var data_: Node? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    // a cleared bit marks a defaulted parameter that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required key throws at once, while an absent key is only reported
          // after the object ends.
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        2 -> {
          refresh = refreshAdapter.fromJson(reader)
          // Bit positions follow constructor parameter order: refresh is parameter 2 and tags is
          // parameter 3.
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
          mask = mask and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 2 and 3 from -1 gives 0xfffffff3, so this matches only when both refresh and
    // tags were read.
    if (mask == 0xfffffff3.toInt()) {
      // every defaulted parameter was present, so the primary constructor is enough
      return NodeComponent(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          data = data_ ?: throw Util.missingProperty("data_", "data", reader),
          refresh = refresh,
          tags = tags as List<String>
      )
    }
    // the synthetic defaults constructor fills in the missing parameters
    val constructor: Constructor<NodeComponent> = this.constructorRef
        ?: NodeComponent::class.java.getDeclaredConstructor(String::class.java, Node::class.java,
            Updates::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // At least one default bit is still set here; e.g. JSON with only type, data and tags leaves
    // mask 0xfffffff7, so refresh takes its default null. The trailing null fills the marker
    // parameter.
    return constructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        data_ ?: throw Util.missingProperty("data_", "data", reader),
        refresh,
        tags,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: NodeComponent?) {
    // A null value throws instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("refresh")
    refreshAdapter.toJson(writer, value.refresh)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  override fun toString(): String {
    // 35 = 21 prefix characters + 13 for the class name + 1 closing parenthesis.
    return (StringBuilder(35)).append("GeneratedJsonAdapter(").append("NodeComponent").append(')')
        .toString()
  }
}
