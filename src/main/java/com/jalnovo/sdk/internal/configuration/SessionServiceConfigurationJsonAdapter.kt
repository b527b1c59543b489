/*
 * Converts SessionServiceConfiguration to and from a JSON object with the keys client and extras.
 * Each value is handled by an adapter taken from the Moshi instance given at construction.
 * fromJson skips unknown keys and clears one bit of mask0 for each known key it reads. If both
 * keys were read, it calls the primary constructor. Otherwise it reflectively calls the defaults
 * constructor, cached in constructorRef, and that constructor uses the mask to pick Kotlin
 * defaults. toJson always writes both keys.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.JsonExceptions.unexpectedNull

class SessionServiceConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<SessionServiceConfiguration>() {
  /**
   * selectName returns 0 or 1 by position in this list, and those indexes drive the when branches
   * below, so the order must stay in step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

  private val defaultServiceClientDefinitionAdapter: JsonAdapter<DefaultServiceClientDefinition> =
      moshi.adapter(DefaultServiceClientDefinition::class.java, emptySet(), "client")

  private val nullServiceExtrasAdapter: JsonAdapter<NullServiceExtras> =
      moshi.adapter(NullServiceExtras::class.java, emptySet(), "extras")

  @Volatile
  private var constructorRef: Constructor<SessionServiceConfiguration>? = null

  override fun fromJson(reader: JsonReader): SessionServiceConfiguration? {
    var client: DefaultServiceClientDefinition? = null
    var extras: NullServiceExtras? = null
    // mask0 starts as all ones, and a set bit means that property is absent and takes its default.
    // If only client is read, mask0 ends as -2 rather than the full-read value -4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected here instead of being replaced by the default.
          client = defaultServiceClientDefinitionAdapter.fromJson(reader) ?: throw unexpectedNull("client",
              "client", reader)
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          extras = nullServiceExtrasAdapter.fromJson(reader) ?: throw unexpectedNull("extras", "extras", reader)
          mask0 = mask0 and (0x2.inv())
        }
      }
    }
    reader.endObject()
    // Every property was read; otherwise the defaults constructor fills in the missing ones.
    if (mask0 == (0x0.inv() and (0x2 or 0x1).inv())) {
      return SessionServiceConfiguration(
              client = client!!,
              extras = extras!!
          )
    } else {
      val localConstructor: Constructor<SessionServiceConfiguration> = this.constructorRef ?:
          SessionServiceConfiguration::class.java.getDeclaredConstructor(DefaultServiceClientDefinition::class.java, 
          NullServiceExtras::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(client, extras, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SessionServiceConfiguration?) {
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

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SessionServiceConfiguration").append(')') }
}
