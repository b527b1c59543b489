/*
 * Converts TokenServiceClientDefinition to and from a JSON object with the keys baseUrl, endpoints
 * and extras, using String, endpoint-map and NullClientExtras adapters taken from Moshi once.
 * headers is never read or written, so it always gets its default. fromJson tracks the keys it has
 * read in a bitmask. It then builds the object directly, or through a cached reflective
 * constructor that applies defaults for the bits still set.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes
import unnamed.emptySet

public class TokenServiceClientDefinitionJsonAdapter(moshi: Moshi) :
    JsonAdapter<TokenServiceClientDefinition>() {
  /**
   * selectName returns 0, 1 or 2 for baseUrl, endpoints or extras, and -1 for an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("baseUrl", "endpoints",
      "extras")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "baseUrl")

  private val mapOfStringConfigurationEndpointAdapter: JsonAdapter<Map<String,
      ConfigurationEndpoint>> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java,
      String::class.java, ConfigurationEndpoint::class.java), emptySet(), "endpoints")

  private val nullClientExtrasAdapter: JsonAdapter<NullClientExtras> =
      moshi.adapter(NullClientExtras::class.java, emptySet(), "extras")

  @Volatile
  private var constructorRef: Constructor<TokenServiceClientDefinition>? = null

  override fun fromJson(reader: JsonReader): TokenServiceClientDefinition? {
    var baseUrl1: String? = null
    var endpoints1: Map<String, ConfigurationEndpoint>? = null
    var extras1: NullClientExtras? = null
    reader.beginObject()
    // Bits 0 to 2 clear as baseUrl, endpoints and extras are read; bit 3, for headers, is never
    // cleared, so with all keys present the mask is 0xfffffff8.
    var mask0 = -1
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
          continue@loop
        }
        0 -> {
          baseUrl1 = stringAdapter.fromJson(reader)
          // A JSON null for a known key throws instead of using the default, and duplicate keys
          // keep the last value.
          if (baseUrl1 == null) {
            throw JsonExceptions.unexpectedNull("baseUrl", "baseUrl", reader)
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          endpoints1 = mapOfStringConfigurationEndpointAdapter.fromJson(reader)
          if (endpoints1 == null) {
            throw JsonExceptions.unexpectedNull("endpoints", "endpoints", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          extras1 = nullClientExtrasAdapter.fromJson(reader)
          if (extras1 == null) {
            throw JsonExceptions.unexpectedNull("extras", "extras", reader)
          }
          mask0 = mask0 and 0x4.inv()
        }
      }
    }
    reader.endObject()
    // This is true only when all three keys were read; headers is left out of the call and gets
    // its emptyMap() default.
    if (mask0 == 0xfffffff8.toInt()) {
      return TokenServiceClientDefinition(
          baseUrl = baseUrl1!!,
          endpoints = endpoints1!!,
          extras = extras1!!
      )
    } else {
      val localConstructor: Constructor<TokenServiceClientDefinition> =
          this.constructorRef ?: TokenServiceClientDefinition::class.java.getDeclaredConstructor(String::class.java,
              Map::class.java, NullClientExtras::class.java, Map::class.java,
              Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The null for headers is ignored because bit 3 is set; for example, input with only baseUrl
      // gives mask 0xfffffffe, so endpoints and extras also default, and the last null is the
      // marker argument.
      return localConstructor.newInstance(
          baseUrl1,
          endpoints1,
          extras1,
          null,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TokenServiceClientDefinition?) {
    if (value_ == null) {
      NullChecks.throwNullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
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

  /**
   * 50 is the length of the result: 21 + 28 + 1.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("TokenServiceClientDefinition").append(')')
      }
}
