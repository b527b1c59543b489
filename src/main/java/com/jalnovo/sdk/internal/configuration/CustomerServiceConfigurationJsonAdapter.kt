/*
 * Converts CustomerServiceConfiguration to and from a JSON object with client and extras keys,
 * handing each nested value to the Moshi adapter for its declared type. Reading keeps a bitmask of
 * the keys that arrived. When both are present it builds the object directly; otherwise it calls a
 * defaults-taking constructor, looked up once by reflection and then cached.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.emptySet

public class CustomerServiceConfigurationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerServiceConfiguration>() {
  /**
   * selectName returns the index in this list, so 0 selects client and 1 selects extras below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

  private val defaultServiceClientDefinitionAdapter: JsonAdapter<DefaultServiceClientDefinition> =
      moshi.adapter(DefaultServiceClientDefinition::class.java, emptySet(), "client")

  private val nullServiceExtrasAdapter: JsonAdapter<NullServiceExtras> =
      moshi.adapter(NullServiceExtras::class.java, emptySet(), "extras")

  @Volatile
  private var constructorRef: Constructor<CustomerServiceConfiguration>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CustomerServiceConfiguration").append(')') }

  override fun fromJson(reader: JsonReader): CustomerServiceConfiguration {
    var client: DefaultServiceClientDefinition? = null
    var extras: NullServiceExtras? = null
    // -1 has all 32 bits set; reading client clears bit 0 and reading extras clears bit 1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with a null value is an error, unlike an absent key, which falls
          // back to its default.
          client = defaultServiceClientDefinitionAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("client", "client", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          extras = nullServiceExtrasAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("extras", "extras", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the entire value of an unrecognised key, so the loop resumes at the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"client":{...},"extras":{...}} mask0 ends at 0xfffffffc; each cleared bit follows a
    // non-null assignment, so the !! below cannot throw.
    return if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      CustomerServiceConfiguration(
        client = client!!,
        extras = extras!!
      )
    } else {
      // Concurrent first calls may each do the lookup, and each stores its result in the volatile
      // cache.
      val localConstructor: Constructor<CustomerServiceConfiguration> = this.constructorRef ?:
          CustomerServiceConfiguration::class.java.getDeclaredConstructor(
          DefaultServiceClientDefinition::class.java, NullServiceExtras::class.java,
          Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          client,
          extras,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CustomerServiceConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client")
    defaultServiceClientDefinitionAdapter.toJson(writer, value_.client)
    writer.name("extras")
    nullServiceExtrasAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }
}
