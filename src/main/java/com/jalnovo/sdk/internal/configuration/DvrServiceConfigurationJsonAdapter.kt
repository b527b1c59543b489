/*
 * Converts DvrServiceConfiguration to and from a JSON object with keys client and extras, nesting
 * the client through the DvrServiceClientDefinition adapter that Moshi supplies. fromJson tracks
 * seen keys in a two-bit mask and uses the direct constructor only when both were present.
 * Otherwise missing fields take their defaults through a reflected constructor that is cached
 * after first use.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import java.lang.reflect.Constructor

internal class DvrServiceConfigurationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DvrServiceConfiguration>() {
  /**
   * Index 0 is client and 1 is extras, as the when branches expect.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

  private val dvrServiceClientDefinitionAdapter: JsonAdapter<DvrServiceClientDefinition> =
      moshi.adapter<DvrServiceClientDefinition>(DvrServiceClientDefinition::class.java, emptySet(),
      "client")

  private val nullServiceExtrasAdapter: JsonAdapter<NullServiceExtras> =
      moshi.adapter<NullServiceExtras>(NullServiceExtras::class.java, emptySet(), "extras")

  @Volatile
  private var constructorRef: Constructor<DvrServiceConfiguration>? = null

  override fun fromJson(reader: JsonReader): DvrServiceConfiguration {
    var client: DvrServiceClientDefinition? = null
    var extras: NullServiceExtras? = null
    // Bit 0 set means client is still missing; bit 1 set means extras is.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys and their values are skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          client = dvrServiceClientDefinitionAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("client", "client", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          extras = nullServiceExtrasAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
              "extras", "extras", reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // Seeing both keys clears bits 0 and 1 of -1, giving 3.inv(); an object with only extras
    // leaves mask0 at 1.inv(), so the defaults constructor builds a default client.
    if (mask0 == 3.inv()) {
      return DvrServiceConfiguration(
        client = client!!,
        extras = extras!!
      )
    } else {
      // Reading constructorRef once into a local avoids a second volatile read; a concurrent first
      // call just repeats the lookup.
      val localConstructor: Constructor<DvrServiceConfiguration>? = this.constructorRef
      val constructor: Constructor<DvrServiceConfiguration> =
          localConstructor ?: DvrServiceConfiguration::class.java.getDeclaredConstructor(
          DvrServiceClientDefinition::class.java, NullServiceExtras::class.java,
          Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return constructor.newInstance(client, extras, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DvrServiceConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client")
    dvrServiceClientDefinitionAdapter.toJson(writer, value_.client)
    writer.name("extras")
    nullServiceExtrasAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DvrServiceConfiguration").append(')') }
}
