/*
 * Reads and writes CommerceServiceConfiguration as a JSON object with the keys client and extras,
 * passing each value to the nested definition and extras adapters. fromJson skips unknown keys,
 * rejects explicit nulls and tracks which keys it saw in a bit mask. If both keys are present it
 * builds the object with the normal constructor. If either is missing it calls the reflective
 * defaults constructor, which applies the class defaults for any field whose bit is still set.
 * toJson always writes both keys.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.emptySet

/** ADAPTER NAME: CommerceServiceConfigurationJsonAdapter */
class CommerceServiceConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<CommerceServiceConfiguration>() {
    /**
     * Positions 0 and 1 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

    private val commerceServiceClientDefinitionAdapter: JsonAdapter<CommerceServiceClientDefinition> = moshi.adapter(CommerceServiceClientDefinition::class.java, emptySet(), "client")
    private val commerceServiceExtrasAdapter: JsonAdapter<CommerceServiceExtras> = moshi.adapter(CommerceServiceExtras::class.java, emptySet(), "extras")

    /**
     * Holds the defaults constructor after its first lookup; it is volatile so other threads see
     * the stored reference.
     */
    @Volatile private var constructorRef: Constructor<CommerceServiceConfiguration>? = null

    override fun fromJson(reader: JsonReader): CommerceServiceConfiguration {
      reader.beginObject()
      var client: CommerceServiceClientDefinition? = null
      var extras: CommerceServiceExtras? = null
      // Bit 0 marks client as missing and bit 1 marks extras; reading a key clears its bit.
      var mask = -1
      while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> {
              // A null client in the JSON throws rather than using the default definition.
              client = commerceServiceClientDefinitionAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("client", "client", reader)
              mask = mask and 0xfffffffe.toInt()
          }
          1 -> {
              extras = commerceServiceExtrasAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("extras", "extras", reader)
              mask = mask and 0xfffffffd.toInt()
          }
          -1 -> {
            // Unknown name, skip.
            reader.skipName()
            reader.skipValue()
          }
      }
      }
      reader.endObject()
      // 0xfffffffc means both low bits are cleared. For example, input with only extras leaves
      // 0xfffffffe, so the code takes the reflective path and client gets its default.
      if (mask == 0xfffffffc.toInt()) {
          return CommerceServiceConfiguration(
              client = client!!,
              extras = extras!!
          )
      }
      var localConstructor: Constructor<CommerceServiceConfiguration>? = constructorRef
      if (localConstructor == null) {
          // The parameter list is the two field types plus the Int mask and the marker type, in
          // the order the synthetic constructor declares them.
          localConstructor = CommerceServiceConfiguration::class.java.getDeclaredConstructor(CommerceServiceClientDefinition::class.java, CommerceServiceExtras::class.java, Integer.TYPE, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
          constructorRef = localConstructor
      }
      // A missing field is passed as null here, but its mask bit tells the constructor to replace
      // it with the default.
      return localConstructor.newInstance(
          client,
          extras,
          mask,
          null
      )
    }

    /**
     * Writing a null value throws, so callers need nullSafe to emit JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CommerceServiceConfiguration?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("client")
      commerceServiceClientDefinitionAdapter.toJson(writer, value_.client)
      writer.name("extras")
      commerceServiceExtrasAdapter.toJson(writer, value_.extras)
      writer.endObject()
    }

    /**
     * The 50 only sizes the builder up front.
     */
    override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CommerceServiceConfiguration").append(')')
    }
  }
