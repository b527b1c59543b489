/*
 * Converts Node values to and from JSON. Every property may be null or absent except components
 * and tags, which reject JSON null and fall back to empty lists when missing. fromJson tracks
 * those two keys in an int mask and uses the plain constructor when both were read. Otherwise it
 * uses a cached reflective constructor that applies the Kotlin defaults. toJson writes all six
 * names in declaration order and reuses one banner adapter for header and footer.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.Component

/**
 * Node
 */
class NodeJsonAdapter(moshi: Moshi) : JsonAdapter<Node>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "header", "footer",
      "attributes", "components", "tags")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by header and footer, which have the same type.
   */
  private val bannerAdapter: JsonAdapter<NodeBanner> = moshi.adapter(NodeBanner::class.java,
      emptySet(), "header")

  private val attributesAdapter: JsonAdapter<Attributes?> = moshi.adapter(Attributes::class.java,
      emptySet(), "attributes")

  /**
   * Requests a List of Component with a wildcard element type; how each component object is read
   * depends on the adapter the Moshi instance supplies for Component.
   */
  private val componentsAdapter: JsonAdapter<List<Component<*>>> = moshi.adapter(
      Types.newParameterizedType(List::class.java,
          Types.newParameterizedType(Component::class.java, Types.subtypeOf(Any::class.java))), emptySet(),
      "components")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * Filled on the first fromJson call that lacks components or tags.
   */
  @Volatile
  private var constructorRef: Constructor<Node>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Node {
    var id: String? = null
    var header: NodeBanner? = null
    var footer: NodeBanner? = null
    var attributes: Attributes? = null
    var components_: List<Component<*>>? = null
    var tags: List<String>? = null
    // a cleared bit marks a defaulted parameter that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The id result is stored without a check, so JSON null gives a null id.
          id = idAdapter.fromJson(reader)
        }
        1 -> {
          header = bannerAdapter.fromJson(reader)
        }
        2 -> {
          footer = bannerAdapter.fromJson(reader)
        }
        3 -> {
          attributes = attributesAdapter.fromJson(reader)
        }
        4 -> {
          components_ = componentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("components", "components", reader)
          // Bit 4 matches components' position as the fifth constructor parameter.
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
          mask = mask and (1 shl 5).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 4 and 5 cleared is 0xffffffcf, reached only when both lists were read.
    if (mask == 0xffffffcf.toInt()) {
      // every defaulted parameter was present, so the primary constructor is enough
      return Node(
          id = id,
          header = header,
          footer = footer,
          attributes = attributes,
          components = components_ as List<Component<*>>,
          tags = tags as List<String>
      )
    }
    // the synthetic defaults constructor fills in the missing parameters
    val constructor: Constructor<Node> = this.constructorRef
        ?: Node::class.java.getDeclaredConstructor(String::class.java, NodeBanner::class.java,
            NodeBanner::class.java, Attributes::class.java, List::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For JSON {"id":"a","components":[]}, the mask is 0xffffffef; bit 5 is still set, so tags
    // becomes emptyList() while components keeps the parsed list.
    return constructor.newInstance(
        id,
        header,
        footer,
        attributes,
        components_,
        tags,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Node?) {
    // A null Node is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("header")
    bannerAdapter.toJson(writer, value.header)
    writer.name("footer")
    bannerAdapter.toJson(writer, value.footer)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.name("components")
    componentsAdapter.toJson(writer, value.components)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  override fun toString(): String {
    // 26 = 21 prefix characters + 4 for the class name + 1 closing parenthesis.
    return (StringBuilder(26)).append("GeneratedJsonAdapter(").append("Node").append(')').toString()
  }
}
