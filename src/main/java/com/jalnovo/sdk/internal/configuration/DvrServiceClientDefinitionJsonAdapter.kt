/*
 * Converts DvrServiceClientDefinition to and from a JSON object keyed baseUrl, endpoints and
 * extras, using one Moshi adapter per value. fromJson clears a mask bit for each key it sees. It
 * then calls the constructor directly when all three keys arrived, or otherwise the reflected
 * defaults constructor, so missing fields get their declared defaults. toJson writes the three
 * keys and never headers.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

internal class DvrServiceClientDefinitionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DvrServiceClientDefinition>() {
  /**
   * selectName returns the index in this list, so 0 is baseUrl, 1 endpoints and 2 extras, matching
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("baseUrl", "endpoints", "extras")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "baseUrl")

  private val mapOfStringConfigurationEndpointAdapter:
      JsonAdapter<Map<String, ConfigurationEndpoint>> =
      moshi.adapter<Map<String, ConfigurationEndpoint>>(Types.newParameterizedType(Map::class.java,
      String::class.java, ConfigurationEndpoint::class.java), emptySet(), "endpoints")

  private val nullClientExtrasAdapter: JsonAdapter<NullClientExtras> =
      moshi.adapter<NullClientExtras>(NullClientExtras::class.java, emptySet(), "extras")

  @Volatile
  private var constructorRef: Constructor<DvrServiceClientDefinition>? = null

  override fun fromJson(reader: JsonReader): DvrServiceClientDefinition {
    var baseUrl: String? = null
    var endpoints: Map<String, ConfigurationEndpoint>? = null
    var extras: NullClientExtras? = null
    // Starts with every bit set; bits 0, 1 and 2 still set mean baseUrl, endpoints and extras have
    // not been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here rather than falling back to the default.
          baseUrl = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("baseUrl",
              "baseUrl", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          endpoints = mapOfStringConfigurationEndpointAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("endpoints", "endpoints", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          extras = nullClientExtrasAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
              "extras", "extras", reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // With all three keys, mask0 is -1 with bits 0, 1 and 2 cleared, which equals 7.inv(); with
    // only baseUrl it is 1.inv(), so bits 1 and 2 stay set.
    if (mask0 == 7.inv()) {
      return DvrServiceClientDefinition(
        baseUrl = baseUrl!!,
        endpoints = endpoints!!,
        extras = extras!!
      )
    } else {
      val localConstructor: Constructor<DvrServiceClientDefinition>? = this.constructorRef
      val constructor: Constructor<DvrServiceClientDefinition> =
          localConstructor ?: DvrServiceClientDefinition::class.java.getDeclaredConstructor(
          String::class.java, Map::class.java, NullClientExtras::class.java, Map::class.java,
          Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Still-set bits, including bit 3 for headers, tell the constructor to substitute defaults
      // for those nulls; the last null fills the marker slot.
      return constructor.newInstance(baseUrl, endpoints, extras, null, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DvrServiceClientDefinition?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("baseUrl")
    stringAdapter.toJson(writer, value_.baseUrl)
    writer.name("endpoints")
    mapOfStringConfigurationEndpointAdapter.toJson(writer, value_.endpoints)
    writer.name("extras")
    nullClientExtrasAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DvrServiceClientDefinition").append(')') }
}
