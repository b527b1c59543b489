/*
 * Converts PlaybackSelectionAdTracking to and from a JSON object with five keys. Only
 * limitAdTrackingEnabled must be present and non-null. fromJson matches each key against the
 * options table, decodes its value into a local with the adapter for that type, and builds the
 * object once the whole JSON object has been read. toJson writes all five keys in a fixed order.
 * The type adapters are fetched from Moshi once in the constructor and reused on every call.
 */
package com.jalnovo.sdk.media

import com.jalnovo.sdk.advertising.LimitAdTrackingEnabled
import com.jalnovo.sdk.advertising.PrivacyOptOut
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class PlaybackSelectionAdTrackingJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackSelectionAdTracking>() {
    /**
     * Each key's position here is the index selectName returns, and the when branches in fromJson
     * depend on it, so reordering keys means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "limitAdTrackingEnabled", "deviceAdId", "privacyOptOut", "tcString", "additionalConsent"
    )
    private val limitAdTrackingEnabledAdapter: JsonAdapter<LimitAdTrackingEnabled> =
        moshi.adapter(LimitAdTrackingEnabled::class.java, emptySet(), "limitAdTrackingEnabled")
    /**
     * This one String adapter reads and writes deviceAdId, tcString and additionalConsent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deviceAdId")
    private val nullablePrivacyOptOutAdapter: JsonAdapter<PrivacyOptOut?> = moshi.adapter(PrivacyOptOut::class.java, emptySet(), "privacyOptOut")

    override fun fromJson(reader: JsonReader): PlaybackSelectionAdTracking {
        var limitAdTrackingEnabled: LimitAdTrackingEnabled? = null
        var deviceAdId: String? = null
        var privacyOptOut: PrivacyOptOut? = null
        var tcString: String? = null
        var additionalConsent: String? = null

        reader.beginObject()
        // A key that appears twice keeps its last value, because each branch simply reassigns its
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here at once, but a missing key is caught only when
                    // the object is built: {"deviceAdId":"x"} gets through the loop and ends in
                    // the missingProperty throw below.
                    limitAdTrackingEnabled = limitAdTrackingEnabledAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "limitAdTrackingEnabled", "limitAdTrackingEnabled", reader
                    )
                }
                1 -> deviceAdId = nullableStringAdapter.fromJson(reader)
                2 -> privacyOptOut = nullablePrivacyOptOutAdapter.fromJson(reader)
                3 -> tcString = nullableStringAdapter.fromJson(reader)
                4 -> additionalConsent = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it cannot match, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlaybackSelectionAdTracking(
            limitAdTrackingEnabled ?: throw JsonExceptions.missingProperty("limitAdTrackingEnabled", "limitAdTrackingEnabled", reader),
            deviceAdId, privacyOptOut, tcString, additionalConsent
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackSelectionAdTracking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional fields are still passed to their adapters, so whether those keys appear
        // with a null value depends on the writer's serializeNulls setting.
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
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 49 is exactly the length of the appended text, so the builder never grows.
        return StringBuilder(49).append("GeneratedJsonAdapter(PlaybackSelectionAdTracking)").toString()
    }
}
