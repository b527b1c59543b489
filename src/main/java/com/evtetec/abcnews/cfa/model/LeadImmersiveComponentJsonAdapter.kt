/*
 * Maps LeadImmersiveComponent to and from a JSON object through Moshi, delegating each property to
 * an adapter obtained when this adapter is built. While reading, it tracks in a mask whether
 * refresh and tags were present. When both were present, it calls the normal constructor;
 * otherwise it calls the synthetic defaults constructor, looked up once and cached.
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

internal class LeadImmersiveComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeadImmersiveComponent>() {
  /**
   * The index that selectName returns from this list selects the when branch, so the order must
   * stay in step with branches 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<LeadImmersive> =
      moshi.adapter(LeadImmersive::class.java, emptySet(), "data")

  private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java,
      emptySet(), "refresh")

  private val tagsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * Kept after the first reflective lookup so later parses skip getDeclaredConstructor.
   */
  @Volatile
  private var constructor: Constructor<LeadImmersiveComponent>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LeadImmersiveComponent").append(')') }

  override fun fromJson(reader: JsonReader): LeadImmersiveComponent {
    var type: String? = null
    var data_: LeadImmersive? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    // Starts as -1 with all bits set. Clearing bit 2 (value 4) records refresh, and clearing bit 3
    // (value 8) records tags, whether the JSON value was null or not.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected immediately; a missing type or data key is reported only after
        // endObject.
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
    // The mask equals 0xfffffff3 only when both bit 2 and bit 3 were cleared. For example, JSON
    // with refresh but no tags leaves 0xfffffffb and falls through.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LeadImmersiveComponent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        refresh = refresh,
        tags = tags
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructor ?: LeadImmersiveComponent::class.java.getDeclaredConstructor(
        String::class.java, LeadImmersive::class.java, Updates::class.java, List::class.java,
        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
      .also { this.constructor = it }
    // The mask tells the synthetic constructor which arguments to replace with defaults: null for
    // refresh and emptyList for tags. An explicit JSON null for tags therefore stays null.
    return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        data_ ?: throw Util.missingProperty("data_", "data", reader),
        refresh,
        tags,
        mask0,
        null)
  }

  /**
   * Always emits type, data, refresh and tags in that order, delegating null values to the
   * nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: LeadImmersiveComponent?) {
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
