/*
 * Converts Progress.Fixed to and from a JSON object through Moshi, using one adapter per property
 * type taken from the Moshi instance when this adapter is built. fromJson collects the nine
 * properties in nullable locals in whatever order the names arrive and skips unknown names. For
 * each of origin, originId and hidden that it reads, it clears a bit in an int mask. After the
 * object closes, it throws if contentId, completed, postedTime, position or total is missing. It
 * then calls the plain constructor if all three optional properties were read, or else a cached
 * reflective constructor that also takes the mask. toJson writes the nine properties back in a
 * fixed order.
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

internal class Progress_FixedJsonAdapter(moshi: Moshi) : JsonAdapter<Progress.Fixed>() {
    /**
     * The index selectName returns is a name's place in this list, so the when branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId",
            "completed", "postedTime", "parent", "position", "total", "origin", "originId", "hidden")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "contentId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "completed")

    private val parentAdapter: JsonAdapter<Parent> = moshi.adapter(Parent::class.java, emptySet(),
            "parent")

    /**
     * Reads and writes total; a null result is rejected in fromJson.
     */
    private val totalAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "total")

    @Volatile
    private var constructor: Constructor<Progress.Fixed>? = null

    /**
     * Serves origin and originId, the two properties whose reads accept a JSON null without
     * throwing.
     */
    private val originAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "origin")

    override fun fromJson(reader: JsonReader): Progress.Fixed {
        var contentId: String? = null
        var completed: Boolean? = null
        var postedTime: String? = null
        var parent: Parent? = null
        var position: String? = null
        var total: Int? = null
        var origin: String? = null
        var originId: String? = null
        // Begins as false, so on the reflective path a missing hidden still passes a non-null
        // value while its mask bit stays set.
        var hidden: Boolean? = false
        // Each defaulted property that is read clears its bit
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentId = this.stringAdapter.fromJson(reader)
                    if (contentId == null) {
                        throw JsonExceptions.unexpectedNull("contentId", "contentId", reader)
                    }
                }
                1 -> {
                    completed = this.booleanAdapter.fromJson(reader)
                    if (completed == null) {
                        throw JsonExceptions.unexpectedNull("completed", "completed", reader)
                    }
                }
                2 -> {
                    postedTime = this.stringAdapter.fromJson(reader)
                    if (postedTime == null) {
                        throw JsonExceptions.unexpectedNull("postedTime", "postedTime", reader)
                    }
                }
                3 -> parent = this.parentAdapter.fromJson(reader)
                4 -> {
                    // position reuses the string adapter and, unlike origin, treats a JSON null as
                    // an error.
                    position = this.stringAdapter.fromJson(reader)
                    if (position == null) {
                        throw JsonExceptions.unexpectedNull("position", "position", reader)
                    }
                }
                5 -> {
                    total = this.totalAdapter.fromJson(reader)
                    if (total == null) {
                        throw JsonExceptions.unexpectedNull("total", "total", reader)
                    }
                }
                6 -> {
                    origin = this.originAdapter.fromJson(reader)
                    // Clears bit 6 (0x40), origin's position among the constructor parameters;
                    // originId and hidden use bits 7 and 8 below.
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    originId = this.originAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    hidden = this.booleanAdapter.fromJson(reader)
                    if (hidden == null) {
                        throw JsonExceptions.unexpectedNull("hidden", "hidden", reader)
                    }

                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        // Required properties can only be checked once the whole object is read. The test below
        // needs bits 6, 7 and 8 (0x1c0) cleared: with origin and originId read but hidden absent,
        // mask is 0xffffff3f, not 0xfffffe3f, so the reflective branch runs.
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used
        if (mask == 0xfffffe3f.toInt()) {
            if (contentId == null) {
                throw JsonExceptions.missingProperty("contentId", "contentId", reader)
            }

            if (completed == null) {
                throw JsonExceptions.missingProperty("completed", "completed", reader)
            }

            if (postedTime == null) {
                throw JsonExceptions.missingProperty("postedTime", "postedTime", reader)
            }

            if (position == null) {
                throw JsonExceptions.missingProperty("position", "position", reader)
            }

            if (total == null) {
                throw JsonExceptions.missingProperty("total", "total", reader)
            }

            // The cast cannot fail: the mask proves hidden was read, and a null read would have
            // thrown.
            @Suppress("UNCHECKED_CAST")
            return Progress.Fixed(contentId,
                    completed,
                    postedTime,
                    parent,
                    position,
                    total,
                    origin,
                    originId,
                    hidden as Boolean)
        } else {
            // The parameter types must match the primary constructor in order, followed by the int
            // mask and the marker type; adding, removing or reordering a property requires editing
            // this list, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<Progress.Fixed> = this.constructor ?:
                    Progress.Fixed::class.java.getDeclaredConstructor(String::class.java,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            Parent::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            JsonExceptions.DefaultConstructorMarker2).apply {
                        this@Progress_FixedJsonAdapter.constructor = this
                    }
            // These checks repeat those of the other branch, so a missing required property fails
            // whichever constructor would be used.
            if (contentId == null) {
                throw JsonExceptions.missingProperty("contentId", "contentId", reader)
            }

            if (completed == null) {
                throw JsonExceptions.missingProperty("completed", "completed", reader)
            }

            if (postedTime == null) {
                throw JsonExceptions.missingProperty("postedTime", "postedTime", reader)
            }

            if (position == null) {
                throw JsonExceptions.missingProperty("position", "position", reader)
            }

            if (total == null) {
                throw JsonExceptions.missingProperty("total", "total", reader)
            }

            // The mask's remaining set bits mark the optional properties that were not read; the
            // final null fills the marker parameter.
            return localConstructor.newInstance(contentId,
                    completed,
                    postedTime,
                    parent,
                    position,
                    total,
                    origin,
                    originId,
                    hidden,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Progress.Fixed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // The order of writing is fixed and need not match the order of the input that was
            // read.
            writer.beginObject()
            writer.name("contentId")
            this.stringAdapter.toJson(writer, value_.contentId)
            writer.name("completed")
            this.booleanAdapter.toJson(writer, value_.completed)
            writer.name("postedTime")
            this.stringAdapter.toJson(writer, value_.postedTime)
            writer.name("parent")
            this.parentAdapter.toJson(writer, value_.parent)
            writer.name("position")
            this.stringAdapter.toJson(writer, value_.position)
            writer.name("total")
            this.totalAdapter.toJson(writer, value_.total)
            writer.name("origin")
            this.originAdapter.toJson(writer, value_.origin)
            writer.name("originId")
            this.originAdapter.toJson(writer, value_.originId)
            writer.name("hidden")
            this.booleanAdapter.toJson(writer, value_.hidden)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // The capacity 36 equals the label's length: 21 + 14 + 1 characters.
        return StringBuilder(36)
                .append("GeneratedJsonAdapter(").append("Progress.Fixed")
                .append(')')
                .toString()
    }
}
