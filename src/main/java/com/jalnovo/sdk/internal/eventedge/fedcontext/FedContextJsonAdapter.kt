/*
 * Converts FedContext to and from a JSON object with the keys application, device and sdk, handing
 * each nested object to an adapter obtained from Moshi. fromJson gathers the three parts in any
 * key order and skips unknown keys with their whole value. Only after closing the object does it
 * reject any part that never appeared. toJson writes the parts in the fixed order application,
 * device, sdk.
 */
package com.jalnovo.sdk.internal.eventedge.fedcontext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

public class FedContextJsonAdapter(moshi: Moshi) : JsonAdapter<FedContext>() {
  private val options: JsonReader.Options = JsonReader.Options.of("application", "device", "sdk")

  /**
   * Looked up once at construction; nested parsing and writing depend on whatever Moshi returns
   * for each type.
   */
  private val applicationContextAdapter: JsonAdapter<ApplicationContext> =
      moshi.adapter(ApplicationContext::class.java, emptySet(), "application")

  private val deviceContextAdapter: JsonAdapter<DeviceContext> =
      moshi.adapter(DeviceContext::class.java, emptySet(), "device")

  private val sdkContextAdapter: JsonAdapter<SdkContext> = moshi.adapter(SdkContext::class.java,
      emptySet(), "sdk")

  public override fun fromJson(reader: JsonReader): FedContext {
    var application: ApplicationContext? = null
    var device: DeviceContext? = null
    var sdk: SdkContext? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a nested object is rejected at once, whereas a missing key is caught
          // only after endObject.
          application = applicationContextAdapter.fromJson(reader) ?: throw unexpectedNull("application",
              "application", reader)
        }
        1 -> {
          device = deviceContextAdapter.fromJson(reader) ?: throw unexpectedNull("device", "device",
              reader)
        }
        2 -> {
          sdk = sdkContextAdapter.fromJson(reader) ?: throw unexpectedNull("sdk", "sdk", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards an entire nested object or array, keeping the reader aligned on the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FedContext(
        application = application ?: throw missingProperty("application", "application", reader),
        device = device ?: throw missingProperty("device", "device", reader),
        sdk = sdk ?: throw missingProperty("sdk", "sdk", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FedContext?) {
    // Passing null throws NullPointerException before anything has been written to the writer.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("application")
    applicationContextAdapter.toJson(writer, value.application)
    writer.name("device")
    deviceContextAdapter.toJson(writer, value.device)
    writer.name("sdk")
    sdkContextAdapter.toJson(writer, value.sdk)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("FedContext").append(')') }
}
