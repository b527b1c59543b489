/*
 * Reads and writes RegisterDeviceInput as a JSON object with seven keys. fromJson stores each
 * value in a local variable as its key arrives, in any order, and builds the object only after the
 * whole JSON object has been consumed. toJson writes all seven keys in declaration order. The five
 * required properties fail at once on an explicit null and fail at construction time when the key
 * is absent. deviceLanguage and metadata accept both null and absence. One non-null String adapter
 * serves all four required strings.
 */
package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.device.DeviceAttributes
import com.jalnovo.sdk.internal.graphql.MetadataInput
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

public class RegisterDeviceInputJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterDeviceInput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("applicationRuntime", "attributes",
      "deviceFamily", "deviceLanguage", "deviceProfile", "metadata", "devicePlatformId")

  /**
   * The property name passed here only labels the lookup; the same adapter reads and writes
   * applicationRuntime, deviceFamily, deviceProfile and devicePlatformId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "applicationRuntime")

  private val deviceAttributesAdapter: JsonAdapter<DeviceAttributes> =
      moshi.adapter(DeviceAttributes::class.java, emptySet(), "attributes")

  /**
   * It is typed as nullable, so a null result for deviceLanguage is stored without the checks that
   * the required strings get.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceLanguage")

  private val nullableMetadataInputAdapter: JsonAdapter<MetadataInput?> =
      moshi.adapter(MetadataInput::class.java, emptySet(), "metadata")

  public override fun fromJson(reader: JsonReader): RegisterDeviceInput {
    var applicationRuntime: String? = null
    var attributes: DeviceAttributes? = null
    var deviceFamily: String? = null
    var deviceLanguage: String? = null
    var deviceProfile: String? = null
    var metadata: MetadataInput? = null
    var devicePlatformId: String? = null
    // Every local starts as null, so a required local that is still null after the loop means its
    // key never appeared; for deviceLanguage and metadata, absence and an explicit null both end
    // as null.
    reader.beginObject()
    while (reader.hasNext()) {
      // The returned index is the position of the name in options, so the branch numbers must keep
      // the order of the names listed there; -1 means an unlisted name, and a repeated key
      // overwrites the earlier value.
      when (reader.selectName(this.options)) {
        0 -> {
          applicationRuntime = this.stringAdapter.fromJson(reader)
          applicationRuntime ?: throw unexpectedNull("applicationRuntime", "applicationRuntime",
              reader)
        }
        1 -> {
          attributes = this.deviceAttributesAdapter.fromJson(reader)
          attributes ?: throw unexpectedNull("attributes", "attributes", reader)
        }
        2 -> {
          deviceFamily = this.stringAdapter.fromJson(reader)
          deviceFamily ?: throw unexpectedNull("deviceFamily", "deviceFamily", reader)
        }
        // There is no null check here: a JSON null is kept as null, the same as a missing key.
        3 -> deviceLanguage = this.nullableStringAdapter.fromJson(reader)
        4 -> {
          deviceProfile = this.stringAdapter.fromJson(reader)
          deviceProfile ?: throw unexpectedNull("deviceProfile", "deviceProfile", reader)
        }
        5 -> metadata = this.nullableMetadataInputAdapter.fromJson(reader)
        6 -> {
          devicePlatformId = this.stringAdapter.fromJson(reader)
          devicePlatformId ?: throw unexpectedNull("devicePlatformId", "devicePlatformId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated left to right, so the first missing required property in this order
    // is reported; for example, an object lacking both deviceFamily and devicePlatformId reports
    // deviceFamily.
    return RegisterDeviceInput(
        applicationRuntime = applicationRuntime ?: throw missingProperty("applicationRuntime",
            "applicationRuntime", reader),
        attributes = attributes ?: throw missingProperty("attributes", "attributes", reader),
        deviceFamily = deviceFamily ?: throw missingProperty("deviceFamily", "deviceFamily",
            reader),
        deviceLanguage = deviceLanguage,
        deviceProfile = deviceProfile ?: throw missingProperty("deviceProfile", "deviceProfile",
            reader),
        metadata = metadata,
        devicePlatformId = devicePlatformId ?: throw missingProperty("devicePlatformId",
            "devicePlatformId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterDeviceInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationRuntime")
    this.stringAdapter.toJson(writer, value_.applicationRuntime)
    writer.name("attributes")
    this.deviceAttributesAdapter.toJson(writer, value_.attributes)
    writer.name("deviceFamily")
    this.stringAdapter.toJson(writer, value_.deviceFamily)
    writer.name("deviceLanguage")
    // Null values are passed to the writer as well; whether the key then appears in the output
    // depends on the writer's serializeNulls setting.
    this.nullableStringAdapter.toJson(writer, value_.deviceLanguage)
    writer.name("deviceProfile")
    this.stringAdapter.toJson(writer, value_.deviceProfile)
    writer.name("metadata")
    this.nullableMetadataInputAdapter.toJson(writer, value_.metadata)
    writer.name("devicePlatformId")
    this.stringAdapter.toJson(writer, value_.devicePlatformId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("RegisterDeviceInput").append(')') }
}
