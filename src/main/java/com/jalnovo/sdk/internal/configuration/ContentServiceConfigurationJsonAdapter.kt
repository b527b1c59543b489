/*
 * Converts ContentServiceConfiguration to and from a JSON object with client and extras keys,
 * handing each nested object to the adapter Moshi supplies for its type. fromJson tracks the keys
 * that arrive in a bitmask and uses reflection only when one is missing, through a cached
 * defaults-taking constructor. toJson always writes both keys.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.emptySet

public class ContentServiceConfigurationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContentServiceConfiguration>() {
  /**
   * Name positions 0 and 1 match the when branches and mask bits 0 and 1 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

  private val contentServiceClientDefinitionAdapter:
      JsonAdapter<ContentServiceClientDefinition> =
      moshi.adapter(ContentServiceClientDefinition::class.java, emptySet(), "client")

  private val contentExtrasAdapter: JsonAdapter<ContentExtras> =
      moshi.adapter(ContentExtras::class.java, emptySet(), "extras")

  @Volatile
  private var constructorRef: Constructor<ContentServiceConfiguration>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ContentServiceConfiguration").append(')') }

  override fun fromJson(reader: JsonReader): ContentServiceConfiguration {
    var client: ContentServiceClientDefinition? = null
    var extras: ContentExtras? = null
    // Starts with every bit set; each key that is read clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null value throws; unknown keys below are skipped with their whole value, nested
          // objects included.
          client = contentServiceClientDefinitionAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("client", "client", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          extras = contentExtrasAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("extras", "extras", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Having both keys clears bits 0 and 1, which leaves exactly 0xfffffffc.
    return if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      ContentServiceConfiguration(
        client = client!!,
        extras = extras!!
      )
    } else {
      // For input such as {"client":{...}}, mask0 ends at 0xfffffffd, and the set bit 1 makes the
      // constructor build a default ContentExtras in place of the null passed for extras.
      val localConstructor: Constructor<ContentServiceConfiguration> = this.constructorRef ?:
          ContentServiceConfiguration::class.java.getDeclaredConstructor(
          ContentServiceClientDefinition::class.java, ContentExtras::class.java,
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

  /**
   * Throws on a null value rather than writing JSON null, so nullable uses need nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ContentServiceConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client")
    contentServiceClientDefinitionAdapter.toJson(writer, value_.client)
    writer.name("extras")
    contentExtrasAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }
}
