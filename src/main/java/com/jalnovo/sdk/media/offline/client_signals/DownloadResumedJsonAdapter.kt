/*
 * Reads and writes DownloadResumed events as JSON with Moshi. Keys are matched by index against
 * the options table in any order, and each value is stored in a nullable local. When the object
 * closes, monotonicTimestamp, actionInfoBlock and resumeReason must all be set, or an error is
 * thrown. toJson emits the five keys in a fixed order, with resumeReason going through the adapter
 * Moshi holds for that enum.
 */
package com.jalnovo.sdk.media.offline.client_signals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

@Suppress("NullableProblems", "FieldCanBeLocal", "DEPRECATION", "unused", "ClassName")
class DownloadResumedJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadResumed>() {

    /**
     * Index order must match the when branches below: "resumeReason" is 4.
     */
    private val options = JsonReader.Options.of(
        "monotonicTimestamp",
        "actionInfoBlock",
        "activitySessionId",
        "downloadSessionId",
        "resumeReason"
    )

    /**
     * Non-nullable field types; a JSON null for these is caught by the ?: throw branches in
     * fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "monotonicTimestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "actionInfoBlock")

    /**
     * Reused for activitySessionId and downloadSessionId, both nullable.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "activitySessionId")

    private val resumeReasonAdapter: JsonAdapter<ResumeReason> = moshi.adapter(ResumeReason::class.java, emptySet(), "resumeReason")

    /**
     * 37 is the exact length: 21 for the prefix, 15 for "DownloadResumed" and 1 for the paren.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("DownloadResumed").append(')') }

    override fun fromJson(reader: JsonReader): DownloadResumed {
        var monotonicTimestamp: Long? = null
        var actionInfoBlock: String? = null
        var activitySessionId: String? = null
        var downloadSessionId: String? = null
        var resumeReason: ResumeReason? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws unexpectedNull here; a repeated key keeps only its last
                // value.
                0 -> monotonicTimestamp = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("monotonicTimestamp", "monotonicTimestamp", reader)
                1 -> actionInfoBlock = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("actionInfoBlock", "actionInfoBlock", reader)
                2 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                3 -> downloadSessionId = nullableStringAdapter.fromJson(reader)
                // The resumeReason value is decoded through the adapter Moshi supplies for the
                // enum.
                4 -> resumeReason = resumeReasonAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("resumeReason", "resumeReason", reader)
            }
        }
        reader.endObject()
        // Fields never seen throw missingProperty, checked in constructor order. For example, an
        // object lacking both actionInfoBlock and resumeReason reports actionInfoBlock.
        return DownloadResumed(
            monotonicTimestamp = monotonicTimestamp ?: throw JsonExceptions.missingProperty("monotonicTimestamp", "monotonicTimestamp", reader),
            actionInfoBlock = actionInfoBlock ?: throw JsonExceptions.missingProperty("actionInfoBlock", "actionInfoBlock", reader),
            activitySessionId = activitySessionId,
            downloadSessionId = downloadSessionId,
            resumeReason = resumeReason ?: throw JsonExceptions.missingProperty("resumeReason", "resumeReason", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DownloadResumed?) {
        // Rejects null; use nullSafe() when null output is needed.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("monotonicTimestamp")
        longAdapter.toJson(writer, value_.monotonicTimestamp)
        writer.name("actionInfoBlock")
        stringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("activitySessionId")
        nullableStringAdapter.toJson(writer, value_.activitySessionId)
        writer.name("downloadSessionId")
        nullableStringAdapter.toJson(writer, value_.downloadSessionId)
        writer.name("resumeReason")
        resumeReasonAdapter.toJson(writer, value_.resumeReason)
        writer.endObject()
    }
}
