/*
 * Reads and writes Insertion objects as JSON, handing each field to a Moshi adapter obtained once
 * in the constructor. fromJson collects each known name into a local variable, skips unknown names
 * together with their values, and builds the Insertion at the end. A missing mode falls back to
 * SSAI, while the other fields stay null. toJson writes all five names in a fixed order.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.JsonExceptions

public class InsertionJsonAdapter(moshi: Moshi) : JsonAdapter<Insertion>() {
    /**
     * The index order here must match the branches in fromJson. selectName returns 0 for mode
     * through 4 for seekEnforcementBehaviors, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mode",
            "adSession",
            "points",
            "ranges",
            "seekEnforcementBehaviors")

    private val insertionModeAdapter: JsonAdapter<InsertionMode> =
            moshi.adapter(InsertionMode::class.java, emptySet(), "mode")

    private val nullableAdSessionAdapter: JsonAdapter<AdSession?> =
            moshi.adapter(AdSession::class.java, emptySet(), "adSession")

    /**
     * Types.newParameterizedType builds the List<InsertionPoint> type, so Moshi supplies an
     * adapter that also decodes each element as an InsertionPoint.
     */
    private val nullableListOfInsertionPointAdapter: JsonAdapter<List<InsertionPoint>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InsertionPoint::class.java),
            emptySet(), "points")

    private val nullableListOfRangeReplacementOptionAdapter:
            JsonAdapter<List<RangeReplacementOption>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            RangeReplacementOption::class.java), emptySet(), "ranges")

    private val nullableSeekEnforcementBehaviorsAdapter: JsonAdapter<SeekEnforcementBehaviors?> =
            moshi.adapter(SeekEnforcementBehaviors::class.java, emptySet(),
            "seekEnforcementBehaviors")

    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Insertion").append(')') }

    public override fun fromJson(reader: JsonReader): Insertion {
        var mode0: InsertionMode? = null
        var adSession1: AdSession? = null
        var points2: List<InsertionPoint>? = null
        var ranges3: List<RangeReplacementOption>? = null
        var seekEnforcementBehaviors4: SeekEnforcementBehaviors? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // mode may be absent but not null. An explicit JSON null throws, while a missing
                // key leaves mode0 null so the SSAI fallback below applies.
                0 -> mode0 = insertionModeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("mode", "mode", reader)
                // The remaining four fields accept JSON null, and if a name repeats, the last
                // value read overwrites the earlier one.
                1 -> adSession1 = nullableAdSessionAdapter.fromJson(reader)
                2 -> points2 = nullableListOfInsertionPointAdapter.fromJson(reader)
                3 -> ranges3 = nullableListOfRangeReplacementOptionAdapter.fromJson(reader)
                4 -> seekEnforcementBehaviors4 = nullableSeekEnforcementBehaviorsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName then skipValue discard an unknown member, so the loop goes on at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Insertion(
            mode = mode0 ?: InsertionMode.SSAI,
            adSession = adSession1,
            points = points2,
            ranges = ranges3,
            seekEnforcementBehaviors = seekEnforcementBehaviors4
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Insertion?) {
        // A null Insertion cannot be written by this adapter. Callers that need to write null must
        // wrap it with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mode")
        insertionModeAdapter.toJson(writer, value_.mode)
        writer.name("adSession")
        nullableAdSessionAdapter.toJson(writer, value_.adSession)
        writer.name("points")
        nullableListOfInsertionPointAdapter.toJson(writer, value_.points)
        writer.name("ranges")
        nullableListOfRangeReplacementOptionAdapter.toJson(writer, value_.ranges)
        writer.name("seekEnforcementBehaviors")
        nullableSeekEnforcementBehaviorsAdapter.toJson(writer, value_.seekEnforcementBehaviors)
        writer.endObject()
    }
}
