/*
 * Converts PlaybackSelectionAdTracking to and from a JSON object whose keys match its seven
 * properties. fromJson walks the entries, matches each name against options and passes the value
 * to the adapter for that property's type. It keeps the results in locals until the object ends.
 * Only limitAdTrackingEnabled is required, and the other six stay null when absent. toJson writes
 * all seven names in the same order as options.
 */
package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.advertising.LimitAdTrackingEnabled
import com.jalnovo.sdk.advertising.PrivacyOptOut
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

public class PlaybackSelectionAdTrackingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlaybackSelectionAdTracking>() {
  /**
   * Each name's position is the index that selectName returns, so the numbers in fromJson's when
   * branches must follow this order; for example, "tcString" is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("limitAdTrackingEnabled",
      "deviceAdId", "privacyOptOut", "tcString", "additionalConsent", "gamParameters", "ageBand")

  private val limitAdTrackingEnabledAdapter: JsonAdapter<LimitAdTrackingEnabled> =
      moshi.adapter(LimitAdTrackingEnabled::class.java, emptySet(), "limitAdTrackingEnabled")

  /**
   * This one string adapter serves deviceAdId, tcString, additionalConsent and ageBand, even
   * though it was requested with the deviceAdId field name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceAdId")

  private val nullablePrivacyOptOutAdapter: JsonAdapter<PrivacyOptOut?> =
      moshi.adapter(PrivacyOptOut::class.java, emptySet(), "privacyOptOut")

  private val nullableGamParametersAdapter: JsonAdapter<PlaybackSession.GamParameters?> =
      moshi.adapter(PlaybackSession.GamParameters::class.java, emptySet(), "gamParameters")

  override fun fromJson(reader: JsonReader): PlaybackSelectionAdTracking {
    var limitAdTrackingEnabled: LimitAdTrackingEnabled? = null
    var deviceAdId: String? = null
    var privacyOptOut: PrivacyOptOut? = null
    var tcString: String? = null
    var additionalConsent: String? = null
    var gamParameters: PlaybackSession.GamParameters? = null
    var ageBand: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for this key throws right away, while an absent key is caught only
        // after endObject, when the constructor arguments are built.
        0 -> limitAdTrackingEnabled = limitAdTrackingEnabledAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("limitAdTrackingEnabled", "limitAdTrackingEnabled", reader)
        // Nullable fields accept JSON null, and if a key repeats, the last value read is kept.
        1 -> deviceAdId = nullableStringAdapter.fromJson(reader)
        2 -> privacyOptOut = nullablePrivacyOptOutAdapter.fromJson(reader)
        3 -> tcString = nullableStringAdapter.fromJson(reader)
        4 -> additionalConsent = nullableStringAdapter.fromJson(reader)
        5 -> gamParameters = nullableGamParametersAdapter.fromJson(reader)
        6 -> ageBand = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, including any nested object or array, so
          // the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlaybackSelectionAdTracking(
        limitAdTrackingEnabled = limitAdTrackingEnabled ?: throw
            JsonExceptions.missingProperty("limitAdTrackingEnabled", "limitAdTrackingEnabled",
                reader),
        deviceAdId = deviceAdId,
        privacyOptOut = privacyOptOut,
        tcString = tcString,
        additionalConsent = additionalConsent,
        gamParameters = gamParameters,
        ageBand = ageBand
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlaybackSelectionAdTracking?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property name is written even when its value is null; whether a null entry stays in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("limitAdTrackingEnabled")
    limitAdTrackingEnabledAdapter.toJson(writer, value_.limitAdTrackingEnabled)
    writer.name("deviceAdId")
    nullableStringAdapter.toJson(writer, value_.deviceAdId)
    writer.name("privacyOptOut")
    nullablePrivacyOptOutAdapter.toJson(writer, value_.privacyOptOut)
    writer.name("tcString")
    nullableStringAdapter.toJson(writer, value_.tcString)
    writer.name("additionalConsent")
    nullableStringAdapter.toJson(writer, value_.additionalConsent)
    writer.name("gamParameters")
    nullableGamParametersAdapter.toJson(writer, value_.gamParameters)
    writer.name("ageBand")
    nullableStringAdapter.toJson(writer, value_.ageBand)
    writer.endObject()
  }

  /**
   * 49 is the exact length of "GeneratedJsonAdapter(PlaybackSelectionAdTracking)", which is 21 +
   * 27 + 1 characters.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PlaybackSelectionAdTracking").append(')') }
}
