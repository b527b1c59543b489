/*
 * Converts Progress.TimeInterval values to and from JSON objects with nine known keys. It follows
 * the same scheme as the percent adapter, except that position is a string and there is an extra
 * required total of type long, which moves the optional fields to bits 6 to 8. fromJson collects
 * values in any key order and fails on explicit nulls for required fields. It then chooses between
 * the plain constructor and the cached, reflectively found defaults constructor, depending on
 * whether origin, originId and hidden were all present. toJson writes each property under its key
 * in a fixed order.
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

/** Moshi-generated [JsonAdapter] for [Progress.TimeInterval]. */
internal class Progress_TimeIntervalJsonAdapter(moshi: Moshi) : JsonAdapter<Progress.TimeInterval>() {
    /**
     * selectName returns each key's index in this list: 4 is position, 5 is total and 6 to 8 are
     * origin, originId and hidden. Any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId",
            "completed", "postedTime", "parent", "position", "total", "origin", "originId",
            "hidden")

    /**
     * Shared by contentId, postedTime and position.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "contentId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "completed")

    private val parentAdapter: JsonAdapter<Parent?> = moshi.adapter(Parent::class.java, emptySet(),
            "parent")

    /**
     * Primitive long adapter, used only for total.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "total")

    /**
     * Reads and writes both origin and originId, and a null value passes through without error.
     */
    private val originAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "origin")

    /**
     * Reflective defaults constructor, resolved lazily on the first read that needs defaults and
     * then reused. Racing first calls may each resolve it, and the last one stored is kept.
     */
    @Volatile
    private var cachedConstructor: Constructor<Progress.TimeInterval>? = null

    override fun fromJson(reader: JsonReader): Progress.TimeInterval {
        var contentId: String? = null
        var completed: Boolean? = null
        var postedTime: String? = null
        var parent: Parent? = null
        var position: String? = null
        var total: Long? = null
        var origin: String? = null
        var originId: String? = null
        // Non-null from the start, so it can fill the primitive boolean parameter even when the
        // key is absent and bit 8 selects the default.
        var hidden: Boolean? = false
        // Every bit starts set. Bits 6, 7 and 8 correspond to the parameter positions of origin,
        // originId and hidden and are cleared as those keys are read, while a set bit tells the
        // defaults constructor to use the declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and unknown keys have both their name
            // and value skipped so the reader stays aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentId = stringAdapter.fromJson(reader)
                    // Required field: an explicit null fails here, while absence is reported only
                    // after the whole object is read.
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
                    // Position is read as a string here, through the same adapter as contentId.
                    position = stringAdapter.fromJson(reader)
                    if (position == null) {
                        throw unexpectedNull("position", "position", reader)
                    }
                }
                5 -> {
                    total = longAdapter.fromJson(reader)
                    // A JSON null for total is rejected, and a value that does not fit a long is
                    // left to longAdapter to reject.
                    if (total == null) {
                        throw unexpectedNull("total", "total", reader)
                    }
                }
                6 -> {
                    origin = originAdapter.fromJson(reader)
                    // The bit is cleared whatever value was read, so an explicit null overrides
                    // the default.
                    mask0 = mask0 and 0x0000_0040.inv()
                }
                7 -> {
                    originId = originAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0080.inv()
                }
                8 -> {
                    hidden = booleanAdapter.fromJson(reader)
                    if (hidden == null) {
                        throw unexpectedNull("hidden", "hidden", reader)
                    }
                    // The mask is updated only after the null check, so a rejected null never
                    // reaches construction.
                    mask0 = mask0 and 0x0000_0100.inv()
                }
            }
        }
        reader.endObject()
        // 0xffff_fe3f is -1 with bits 6 to 8 cleared, so the direct path needs all three optional
        // keys. For example, input with origin and hidden but no originId gives 0xffff_febf, which
        // takes the reflective path so that originId gets its default.
        return if (mask0 == 0xffff_fe3f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Progress.TimeInterval(
                    contentId = contentId ?: throw missingProperty("contentId", "contentId",
                            reader),
                    completed = completed ?: throw missingProperty("completed", "completed",
                            reader),
                    postedTime = postedTime ?: throw missingProperty("postedTime", "postedTime",
                            reader),
                    parent = parent,
                    position = position ?: throw missingProperty("position", "position", reader),
                    total = total ?: throw missingProperty("total", "total", reader),
                    origin = origin,
                    originId = originId,
                    hidden = hidden!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Progress.TimeInterval> =
                cachedConstructor ?:
                Progress.TimeInterval::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, Parent::class.java,
                    String::class.java, Long::class.javaPrimitiveType, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.cachedConstructor = it }
            // Arguments in declared order, then the mask selecting defaults, then null for the
            // final marker parameter; missing required fields throw before the call is made.
            localConstructor.newInstance(
                contentId ?: throw missingProperty("contentId", "contentId", reader),
                    completed ?: throw missingProperty("completed", "completed", reader),
                    postedTime ?: throw missingProperty("postedTime", "postedTime", reader),
                    parent,
                    position ?: throw missingProperty("position", "position", reader),
                    total ?: throw missingProperty("total", "total", reader),
                    origin,
                    originId,
                    hidden,
                    mask0,
                    null
            )
        }
    }

    /**
     * Rejects a null value; wrapping the adapter with nullSafe() is needed to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: Progress.TimeInterval?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Properties are written in the order of options, each under the key fromJson expects,
        // with position written as a string.
        writer.name("contentId")
        stringAdapter.toJson(writer, value_.contentId)
        writer.name("completed")
        booleanAdapter.toJson(writer, value_.completed)
        writer.name("postedTime")
        stringAdapter.toJson(writer, value_.postedTime)
        writer.name("parent")
        parentAdapter.toJson(writer, value_.parent)
        writer.name("position")
        stringAdapter.toJson(writer, value_.position)
        writer.name("total")
        longAdapter.toJson(writer, value_.total)
        writer.name("origin")
        originAdapter.toJson(writer, value_.origin)
        writer.name("originId")
        originAdapter.toJson(writer, value_.originId)
        writer.name("hidden")
        booleanAdapter.toJson(writer, value_.hidden)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Progress.TimeInterval)"
}
