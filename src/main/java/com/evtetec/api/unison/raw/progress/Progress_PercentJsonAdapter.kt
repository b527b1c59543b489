/*
 * Converts Progress.Percent values to and from JSON objects with eight known keys. fromJson reads
 * the keys in any order into local variables and rejects an explicit null for a required field. It
 * also keeps a bit mask of which of origin, originId and hidden were present. It then builds the
 * object with the plain constructor when all three appeared, or otherwise with the defaults
 * constructor, found by reflection and cached. toJson writes each property back under the same
 * keys, and both directions share the per-type adapters obtained once from the Moshi instance.
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

/** Moshi-generated [JsonAdapter] for [Progress.Percent]. */
internal class Progress_PercentJsonAdapter(moshi: Moshi) : JsonAdapter<Progress.Percent>() {
    /**
     * The order of these keys fixes the indices that selectName returns in fromJson: 0 for
     * contentId through 7 for hidden, and -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId",
            "completed", "postedTime", "parent", "position", "origin", "originId", "hidden")

    /**
     * Shared by contentId and postedTime, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "contentId")

    /**
     * Primitive boolean adapter shared by completed and hidden.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "completed")

    /**
     * Parent is optional: whatever this adapter reads is stored as is, with no null check.
     */
    private val parentAdapter: JsonAdapter<Parent?> = moshi.adapter(Parent::class.java, emptySet(),
            "parent")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "position")

    /**
     * Used for both origin and originId; a null read through it is kept rather than rejected.
     */
    private val originAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "origin")

    /**
     * Defaults constructor, looked up on the first read that lacks origin, originId or hidden and
     * reused afterwards. Concurrent first calls may each look it up, and the value stored last is
     * kept.
     */
    @Volatile
    private var cachedConstructor: Constructor<Progress.Percent>? = null

    override fun fromJson(reader: JsonReader): Progress.Percent {
        var contentId: String? = null
        var completed: Boolean? = null
        var postedTime: String? = null
        var parent: Parent? = null
        var position: Double? = null
        var origin: String? = null
        var originId: String? = null
        // Starts non-null so it can be passed to the primitive boolean parameter on either
        // construction path, even when the key never appears.
        var hidden: Boolean? = false
        // All bits start set, and a set bit marks a constructor parameter whose declared default
        // should apply. Bits 5, 6 and 7 match the parameter positions of origin, originId and
        // hidden, and each is cleared when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one; the mask bit is
            // simply cleared again.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here; a key that never
                    // appears is caught after the loop by missingProperty.
                    if (contentId == null) {
                        throw unexpectedNull("contentId", "contentId", reader)
                    }
                }
                1 -> {
                    completed = booleanAdapter.fromJson(reader)
                    if (completed == null) {
                        throw unexpectedNull("completed", "completed", reader)
                    }
                }
                2 -> {
                    postedTime = stringAdapter.fromJson(reader)
                    if (postedTime == null) {
                        throw unexpectedNull("postedTime", "postedTime", reader)
                    }
                }
                3 -> {
                    parent = parentAdapter.fromJson(reader)
                }
                4 -> {
                    position = doubleAdapter.fromJson(reader)
                    if (position == null) {
                        throw unexpectedNull("position", "position", reader)
                    }
                }
                5 -> {
                    origin = originAdapter.fromJson(reader)
                    // Clears bit 5 even when the value read is null, so an explicit null replaces
                    // the default instead of falling back to it.
                    mask0 = mask0 and 0x0000_0020.inv()
                }
                6 -> {
                    originId = originAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0040.inv()
                }
                7 -> {
                    hidden = booleanAdapter.fromJson(reader)
                    if (hidden == null) {
                        throw unexpectedNull("hidden", "hidden", reader)
                    }
                    mask0 = mask0 and 0x0000_0080.inv()
                }
            }
        }
        reader.endObject()
        // 0xffff_ff1f is -1 with bits 5 to 7 cleared, so the direct constructor is used only when
        // origin, originId and hidden all appeared. For example, input with origin alone leaves
        // the mask at 0xffff_ffdf, which takes the reflective path with originId and hidden left
        // to their defaults.
        return if (mask0 == 0xffff_ff1f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Progress.Percent(
                    contentId = contentId ?: throw missingProperty("contentId", "contentId", reader),
                    completed = completed ?: throw missingProperty("completed", "completed", reader),
                    postedTime = postedTime ?: throw missingProperty("postedTime", "postedTime", reader),
                    parent = parent,
                    position = position ?: throw missingProperty("position", "position", reader),
                    origin = origin,
                    originId = originId,
                    hidden = hidden!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Progress.Percent> =
                cachedConstructor ?:
                Progress.Percent::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, Parent::class.java,
                    Double::class.javaPrimitiveType, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // Arguments follow the declared parameter order, then the mask whose set bits select
            // defaults, then null for the trailing marker parameter. Required fields still throw
            // missingProperty if absent.
            localConstructor.newInstance(
                contentId ?: throw missingProperty("contentId", "contentId", reader),
                    completed ?: throw missingProperty("completed", "completed", reader),
                    postedTime ?: throw missingProperty("postedTime", "postedTime", reader),
                    parent,
                    position ?: throw missingProperty("position", "position", reader),
                    origin,
                    originId,
                    hidden,
                    mask0,
                    null
            )
        }
    }

    /**
     * Handles non-null values only; callers that need null support must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Progress.Percent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Writes each property under the same key that fromJson reads, in the order of options.
        writer.name("contentId")
        stringAdapter.toJson(writer, value_.contentId)
        writer.name("completed")
        booleanAdapter.toJson(writer, value_.completed)
        writer.name("postedTime")
        stringAdapter.toJson(writer, value_.postedTime)
        writer.name("parent")
        parentAdapter.toJson(writer, value_.parent)
        writer.name("position")
        doubleAdapter.toJson(writer, value_.position)
        writer.name("origin")
        originAdapter.toJson(writer, value_.origin)
        writer.name("originId")
        originAdapter.toJson(writer, value_.originId)
        writer.name("hidden")
        booleanAdapter.toJson(writer, value_.hidden)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Progress.Percent)"
}
