/*
 * Converts AppUpdateResponse to and from a JSON object that has one required key, "android", whose
 * value is handled by the VersionCheck adapter obtained from Moshi. fromJson walks every key of
 * the object. If "android" appears more than once, the last value wins, and any other keys are
 * skipped.
 */
package com.evtetec.libupdate.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Util

public class AppUpdateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppUpdateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("android")

    private val versionCheckAdapter: JsonAdapter<VersionCheck> =
        moshi.adapter<VersionCheck>(VersionCheck::class.java, emptySet(),
            "versionCheck")

    public override fun fromJson(reader: JsonReader): AppUpdateResponse {
        var versionCheck: VersionCheck? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name within options, so 0 means "android" and -1
            // means any other name. Both the unknown name and its whole value are then skipped.
            when (reader.selectName(options)) {
                0 -> {
                    versionCheck = versionCheckAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("versionCheck", "android", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only after the object is closed, so an object lacking "android", such as
        // {}, fails here with missingProperty. An explicit null fails earlier with unexpectedNull.
        return AppUpdateResponse(
            versionCheck = versionCheck ?: throw Util.missingProperty("versionCheck", "android", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AppUpdateResponse?) {
        // Null is rejected rather than written as JSON null, so callers needing nullable output
        // must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        versionCheckAdapter.toJson(writer, value_.versionCheck)
        writer.endObject()
    }

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AppUpdateResponse").append(')')
    }
}
