/*
 * Converts CommerceServiceClientDefinition to and from a JSON object with the keys baseUrl,
 * endpoints and extras, handing each value to a Moshi adapter fetched once in the constructor.
 * fromJson accepts the keys in any order, skips unknown ones, and records which keys appeared by
 * clearing bits in an int mask. When all three appear it calls the Kotlin constructor directly.
 * Otherwise it calls the synthetic defaults constructor through reflection, so the class's own
 * default values fill the missing fields. toJson writes all three keys every time.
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

/** ADAPTER NAME: CommerceServiceClientDefinitionJsonAdapter */
class CommerceServiceClientDefinitionJsonAdapter(moshi: Moshi) : JsonAdapter<CommerceServiceClientDefinition>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * reordering these names would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baseUrl", "endpoints", "extras")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "baseUrl")
    private val mapOfStringConfigurationEndpointAdapter: JsonAdapter<Map<String, ConfigurationEndpoint>> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, ConfigurationEndpoint::class.java), emptySet(), "endpoints")
    private val commerceClientExtrasAdapter: JsonAdapter<CommerceClientExtras> = moshi.adapter(CommerceClientExtras::class.java, emptySet(), "extras")

    /**
     * Caches the reflective constructor after the first partial read. It is volatile so other
     * threads can see it. If two threads race, both just repeat the lookup.
     */
    @Volatile private var constructorRef: Constructor<CommerceServiceClientDefinition>? = null

    override fun fromJson(reader: JsonReader): CommerceServiceClientDefinition {
      reader.beginObject()
      var baseUrl: String? = null
      var endpoints: Map<String, ConfigurationEndpoint>? = null
      var extras: CommerceClientExtras? = null
      // Starts with every bit set, and each key that is read clears one bit: bit 0 for baseUrl,
      // bit 1 for endpoints and bit 2 for extras. For example, JSON with only baseUrl and extras
      // leaves 0xfffffffa, which fails the all-present check, and bit 1 stays set so endpoints
      // takes its default.
      var mask = -1
      while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> {
              // An explicit JSON null throws instead of falling back to the default; only a
              // missing key gets the default.
              baseUrl = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("baseUrl", "baseUrl", reader)
              mask = mask and 0xfffffffe.toInt()
          }
          1 -> {
              endpoints = mapOfStringConfigurationEndpointAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("endpoints", "endpoints", reader)
              mask = mask and 0xfffffffd.toInt()
          }
          2 -> {
              extras = commerceClientExtrasAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("extras", "extras", reader)
              mask = mask and 0xfffffffb.toInt()
          }
          -1 -> {
            // Unknown name, skip.
            reader.skipName()
            reader.skipValue()
          }
      }
      }
      reader.endObject()
      // Matches only when bits 0 to 2 are all cleared, meaning every key was read, so the non-null
      // assertions below cannot fail.
      if (mask == 0xfffffff8.toInt()) {
          return CommerceServiceClientDefinition(
              baseUrl = baseUrl!!,
              endpoints = endpoints!!,
              extras = extras!!
          )
      }
      var localConstructor: Constructor<CommerceServiceClientDefinition>? = constructorRef
      if (localConstructor == null) {
          // The parameters are the three fields, a fourth Map parameter, the Int mask and the
          // marker.
          localConstructor = CommerceServiceClientDefinition::class.java.getDeclaredConstructor(String::class.java, Map::class.java, CommerceClientExtras::class.java, Map::class.java, Integer.TYPE, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
          constructorRef = localConstructor
      }
      // The fourth parameter gets null, and its bit in the mask is still set, so the constructor
      // uses that parameter's default.
      return localConstructor.newInstance(
          baseUrl,
          endpoints,
          extras,
          null,
          mask,
          null
      )
    }

    /**
     * A null value throws here, so nullable values must be written through a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: CommerceServiceClientDefinition?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("baseUrl")
      stringAdapter.toJson(writer, value_.baseUrl)
      writer.name("endpoints")
      mapOfStringConfigurationEndpointAdapter.toJson(writer, value_.endpoints)
      writer.name("extras")
      commerceClientExtrasAdapter.toJson(writer, value_.extras)
      writer.endObject()
    }

    /**
     * The 53 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CommerceServiceClientDefinition").append(')')
    }
  }
