/*
 * Reads and writes SessionAuthenticationMessage as a JSON object with the same five keys and rules
 * as AuthenticationMessageJsonAdapter: every key is required, none may be JSON null, and unknown
 * keys are skipped. Per-field adapters come from the Moshi passed to the constructor. fromJson
 * collects values into nullable locals and validates them after the closing brace, and toJson
 * writes them in declaration order.
 */
package com.jalnovo.sdk.internal.eventedge.messages.controlframes.socket

import com.jalnovo.sdk.internal.eventedge.fedcontext.ApplicationContext
import com.jalnovo.sdk.internal.eventedge.fedcontext.DeviceContext
import com.jalnovo.sdk.internal.eventedge.fedcontext.SdkContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class SessionAuthenticationMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionAuthenticationMessage>() {
  /**
   * selectName returns the index into this list, which the when in fromJson matches as 0 to 4, so
   * adding or reordering a name means updating those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "accessToken",
      "application", "device", "sdk")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  private val applicationContextAdapter: JsonAdapter<ApplicationContext> =
      moshi.adapter(ApplicationContext::class.java, emptySet(), "application")

  private val deviceContextAdapter: JsonAdapter<DeviceContext> =
      moshi.adapter(DeviceContext::class.java, emptySet(), "device")

  private val sdkContextAdapter: JsonAdapter<SdkContext> = moshi.adapter(SdkContext::class.java,
      emptySet(), "sdk")

  /**
   * {"accessToken":"t","sessionId":"s","application":{…},"device":{…},"sdk":{…}} succeeds because
   * key order does not matter. Dropping "device" fails only at the checks below, after the whole
   * object is read.
   */
  override fun fromJson(reader: JsonReader): SessionAuthenticationMessage {
    var sessionId: String? = null
    var accessToken: String? = null
    var application: ApplicationContext? = null
    var device: DeviceContext? = null
    var sdk: SdkContext? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
            "sessionId", reader)
        1 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "accessToken", reader)
        2 -> application = applicationContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "application", "application", reader)
        3 -> device = deviceContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device",
            "device", reader)
        4 -> sdk = sdkContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdk", "sdk", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, and nested
          // objects or arrays under an unknown key are skipped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a missing key is reported only once the object has been
    // fully consumed, and the first absent field in this order is the one named.
    if (sessionId == null) {
      throw Util.missingProperty("sessionId", "sessionId", reader)
    }
    if (accessToken == null) {
      throw Util.missingProperty("accessToken", "accessToken", reader)
    }
    if (application == null) {
      throw Util.missingProperty("application", "application", reader)
    }
    if (device == null) {
      throw Util.missingProperty("device", "device", reader)
    }
    if (sdk == null) {
      throw Util.missingProperty("sdk", "sdk", reader)
    }
    return SessionAuthenticationMessage(
        sessionId = sessionId,
        accessToken = accessToken,
        application = application,
        device = device,
        sdk = sdk
    )
  }

  /**
   * Throws NullPointerException for a null message. The fields themselves are non-null, so each
   * nested adapter is always handed a value.
   */
  override fun toJson(writer: JsonWriter, value_: SessionAuthenticationMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("application")
    applicationContextAdapter.toJson(writer, value_.application)
    writer.name("device")
    deviceContextAdapter.toJson(writer, value_.device)
    writer.name("sdk")
    sdkContextAdapter.toJson(writer, value_.sdk)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SessionAuthenticationMessage)"
}
