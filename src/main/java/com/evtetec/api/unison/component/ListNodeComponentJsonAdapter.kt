/*
 * Reads and writes ListNodeComponent as a JSON object with type, data, refresh and tags, passing
 * each value to a Moshi adapter created once per adapter instance. type and data are required and
 * non-null, refresh may be null, and tags may be absent but not null. fromJson records in mask0
 * which defaulted keys appeared and picks either the plain constructor or the cached reflective
 * one.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.Errors
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

public class ListNodeComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ListNodeComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh",
      "tags")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<ListNode> = moshi.adapter<ListNode>(ListNode::class.java,
      emptySet(), "data")

  private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter<Updates?>(Updates::class.java,
      emptySet(), "refresh")

  private val tagsAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ListNodeComponent").append(')') }

  @Volatile
  private var cachedConstructor: Constructor<ListNodeComponent>? = null

  public override fun fromJson(reader: JsonReader): ListNodeComponent {
    var type: String? = null
    var data_: ListNode? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = typeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
        }
        1 -> {
          data_ = dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_", "data", reader)
        }
        2 -> {
          // A JSON null is accepted here and still counts as present. ListNodeComponent's default
          // for refresh is also null, so an absent refresh and a null one give the same result.
          refresh = refreshAdapter.fromJson(reader)
          // Mark the defaulted parameter as present
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit null for tags throws instead of falling back to the empty-list default.
          tags = tagsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("tags", "tags", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Reached only when both the refresh and tags keys were read, so tags holds a non-null value
    // and tags!! cannot fail.
    if (mask0 == 0xfffffff3.toInt()) {
      // Every defaulted parameter was read, so call the constructor directly
      return ListNodeComponent(
          type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
          data = data_ ?: throw JsonExceptions.missingProperty("data_", "data", reader),
          refresh = refresh,
          tags = tags!!
      )
    }
    else {
      // The default-argument constructor takes the four properties, then the int mask, then a
      // marker argument passed as null; a set bit in the mask makes it use that parameter's
      // default. For example, mask0 0xfffffffb (refresh read, tags absent) gives tags an empty
      // list.
      val localConstructor = cachedConstructor ?:
          ListNodeComponent::class.java.getDeclaredConstructor(String::class.java,
          ListNode::class.java, Updates::class.java, List::class.java, Integer.TYPE,
          JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also{
          this.cachedConstructor = it }

      return localConstructor.newInstance(
          type ?: throw JsonExceptions.missingProperty("type", "type", reader),
          data_ ?: throw JsonExceptions.missingProperty("data_", "data", reader),
          refresh,
          tags,
          mask0,
          null
      )
    }
  }

  internal fun writeValue(writer: JsonWriter, value_: ListNodeComponent?): Unit {
    // A null value is routed to Errors.fail and nothing is written.
    if (value_ == null) {
      Errors.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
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

  public override fun toJson(writer: JsonWriter, value_: ListNodeComponent?): Unit {
    writeValue(writer, value_)
  }
}
