/*
 * Converts ContentServiceClientDefinition to and from JSON with keys baseUrl, endpoints and
 * extras, each handled by an adapter obtained from the supplied Moshi. Reading records the keys
 * that arrive as cleared bits in a mask and chooses a constructor from that mask. Headers is never
 * read or written, so a parsed object always carries its default headers.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes
import unnamed.emptySet

public class ContentServiceClientDefinitionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContentServiceClientDefinition>() {
  /**
   * Positions 0, 1 and 2 here are both the branch numbers in fromJson and the bit numbers in
   * mask0, so reordering means changing all three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("baseUrl", "endpoints", "extras")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "baseUrl")

  private val mapOfStringConfigurationEndpointAdapter:
      JsonAdapter<Map<String, ConfigurationEndpoint>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(
          Map::class.java, String::class.java, ConfigurationEndpoint::class.java),
          emptySet(), "endpoints")

  private val contentClientExtrasAdapter: JsonAdapter<ContentClientExtras> =
      moshi.adapter(ContentClientExtras::class.java, emptySet(), "extras")

  @Volatile
  private var constructorRef: Constructor<ContentServiceClientDefinition>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ContentServiceClientDefinition").append(')') }

  override fun fromJson(reader: JsonReader): ContentServiceClientDefinition {
    var baseUrl: String? = null
    var endpoints: Map<String, ConfigurationEndpoint>? = null
    var extras: ContentClientExtras? = null
    // Bits 0, 1 and 2 clear as baseUrl, endpoints and extras arrive; bit 3, for headers, always
    // stays set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any of the three keys throws instead of using the default; unknown
          // keys are skipped along with their whole value.
          baseUrl = stringAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("baseUrl", "baseUrl", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          endpoints = mapOfStringConfigurationEndpointAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("endpoints", "endpoints", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          extras = contentClientExtrasAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("extras", "extras", reader)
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
    // With all three keys present, -1 with bits 0 to 2 cleared equals 0xfffffff8, so the direct
    // call is used and headers takes its default.
    return if (mask0 == 0xfffffff8.toInt()) {
      @Suppress("UNCHECKED_CAST")
      ContentServiceClientDefinition(
        baseUrl = baseUrl!!,
        endpoints = endpoints!!,
        extras = extras!!
      )
    } else {
      // Taken when any key is missing. For example, with only baseUrl present mask0 ends at
      // 0xfffffffe, and set bits 1 to 3 make the four-parameter constructor supply defaults for
      // endpoints, extras and headers. The lookup is cached in the volatile field.
      val localConstructor: Constructor<ContentServiceClientDefinition> = this.constructorRef ?:
          ContentServiceClientDefinition::class.java.getDeclaredConstructor(
          String::class.java, MutableMap::class.java, ContentClientExtras::class.java,
          MutableMap::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).
              also { this.constructorRef = it }
      // Null is passed for headers because its still-set mask bit makes the constructor ignore
      // that argument.
      localConstructor.newInstance(
          baseUrl,
          endpoints,
          extras,
          null,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ContentServiceClientDefinition?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, while fromJson accepts them in any order.
    writer.beginObject()
    writer.name("baseUrl")
    stringAdapter.toJson(writer, value_.baseUrl)
    writer.name("endpoints")
    mapOfStringConfigurationEndpointAdapter.toJson(writer, value_.endpoints)
    writer.name("extras")
    contentClientExtrasAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }
}
