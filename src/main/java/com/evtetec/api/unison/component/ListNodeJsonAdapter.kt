/*
 * Converts ListNode to and from a JSON object with six keys: id, title, style, icons, components
 * and tags. One nullable string adapter serves id, title and style, and nested components go
 * through an adapter for the generic Component type. fromJson accepts nulls for the first four
 * fields but not for components or tags. It tracks in mask0 whether those two defaulted lists
 * appeared and builds the result directly or through the cached default-argument constructor.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.Component
import unnamed.Errors
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

public class ListNodeJsonAdapter(moshi: Moshi) : JsonAdapter<ListNode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "style", "icons",
      "components", "tags")

  /**
   * Shared by id, title and style, all of which accept JSON null and stay null when absent.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val iconsAdapter: JsonAdapter<List<Icon>?> = moshi.adapter<List<Icon>?>(ParameterizedTypes.newParameterizedType(
      List::class.java, Icon::class.java), emptySet(), "icons")

  /**
   * Built for List<Component<out Any>>, so how each element is decoded depends on what the Moshi
   * instance has registered for Component.
   */
  private val componentsAdapter: JsonAdapter<List<Component<*>>> =
      moshi.adapter<List<Component<*>>>(ParameterizedTypes.newParameterizedType(List::class.java,
      ParameterizedTypes.newParameterizedType(Component::class.java, ParameterizedTypes.subtypeOf(Any::class.java))),
      emptySet(), "components")

  private val tagsAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ListNode").append(')') }

  @Volatile
  private var cachedConstructor: Constructor<ListNode>? = null

  public override fun fromJson(reader: JsonReader): ListNode {
    // Bits 4 and 5 stand for components and tags, the fifth and sixth constructor parameters; a
    // set bit means the constructor should use that parameter's default.
    var mask0 = -1
    var id: String? = null
    var title: String? = null
    var style: String? = null
    var icons: List<Icon>? = null
    var components: List<Component<*>>? = null
    var tags: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
        }
        2 -> {
          style = stringAdapter.fromJson(reader)
        }
        3 -> {
          icons = iconsAdapter.fromJson(reader)
        }
        4 -> {
          components = componentsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("components", "components",
              reader)
          // Mark the defaulted parameter as present
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          tags = tagsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("tags", "tags", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffcf is -1 with bits 4 and 5 cleared. For example, {"title":"A","tags":["x"]} clears
    // only bit 5, giving 0xffffffdf. The else branch then builds a ListNode whose components
    // default to an empty list and whose id, style and icons are null.
    if (mask0 == 0xffffffcf.toInt()) {
      // Every defaulted parameter was read, so call the constructor directly
      return ListNode(
          id = id,
          title = title,
          style = style,
          icons = icons,
          components = components!!,
          tags = tags!!
      )
    }
    else {
      // Parameter types are listed in declaration order: three Strings, three Lists, the int mask,
      // then the marker type. The lookup result is kept in cachedConstructor for later calls.
      val localConstructor = cachedConstructor ?: ListNode::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, List::class.java,
          List::class.java, List::class.java, Integer.TYPE,
          JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also{ this.cachedConstructor =
          it }

      return localConstructor.newInstance(
          id,
          title,
          style,
          icons,
          components,
          tags,
          mask0,
          null
      )
    }
  }

  internal fun writeValue(writer: JsonWriter, value_: ListNode?): Unit {
    if (value_ == null) {
      Errors.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("style")
    stringAdapter.toJson(writer, value_.style)
    writer.name("icons")
    iconsAdapter.toJson(writer, value_.icons)
    writer.name("components")
    componentsAdapter.toJson(writer, value_.components)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  public override fun toJson(writer: JsonWriter, value_: ListNode?): Unit {
    writeValue(writer, value_)
  }
}
