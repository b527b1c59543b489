/*
 * Converts Progress.Nested to and from a JSON object through Moshi, with one adapter per property
 * type taken from the Moshi instance when this adapter is built. fromJson gathers nine properties
 * into nullable locals in any name order and skips unknown names. For each of origin, originId and
 * hidden that it reads, it clears a bit in an int mask. When the object ends, contentId,
 * completed, postedTime, position and total must all be present or it throws. It then uses the
 * plain constructor if the mask shows all three optional properties were read, and a cached
 * reflective constructor taking the mask otherwise. toJson writes every property in a fixed order.
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

internal class Progress_NestedJsonAdapter(moshi: Moshi) : JsonAdapter<Progress.Nested>() {
    /**
     * The when branches in fromJson match on indices into this list, so its order and theirs must
     * change together.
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
     * Handles total; fromJson throws if it reads null for it.
     */
    private val totalAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "total")

    @Volatile
    private var constructor: Constructor<Progress.Nested>? = null

    /**
     * Serves origin and originId, whose reads keep a JSON null instead of throwing.
     */
    private val originAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "origin")

    override fun fromJson(reader: JsonReader): Progress.Nested {
        var contentId: String? = null
        var completed: Boolean? = null
        var postedTime: String? = null
        var parent: Parent? = null
        var position: String? = null
        var total: Int? = null
        var origin: String? = null
        var originId: String? = null
        // Starts as false rather than null, so when hidden is absent the reflective constructor
        // still receives a non-null value while its mask bit stays set.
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
                    // position goes through the same string adapter as contentId, and a JSON null
                    // here throws.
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
                    // Clears bit 6 (0x40), origin's position among the constructor parameters; an
                    // explicit JSON null still clears it, so null replaces the default.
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
        // Required properties are checked after the whole object, since names may come in any
        // order. The test below needs bits 6, 7 and 8 (0x1c0) cleared: if only hidden arrived,
        // mask is 0xfffffeff, not 0xfffffe3f, so the reflective branch runs.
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

            // The cast cannot fail: a matching mask means hidden was read, and a null read would
            // have thrown.
            @Suppress("UNCHECKED_CAST")
            return Progress.Nested(contentId,
                    completed,
                    postedTime,
                    parent,
                    position,
                    total,
                    origin,
                    originId,
                    hidden as Boolean)
        } else {
            // The types listed must match the primary constructor's parameters in order, then the
            // int mask and the marker type; if the class's properties change, this list must
            // change too, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<Progress.Nested> = this.constructor ?:
                    Progress.Nested::class.java.getDeclaredConstructor(String::class.java,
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
                        this@Progress_NestedJsonAdapter.constructor = this
                    }
            // Repeated here so a missing required property fails on this path as well as the
            // other.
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

            // Set bits left in the mask mark the optional properties that were not read; the
            // closing null fills the marker parameter.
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

    override fun toJson(writer: JsonWriter, value_: Progress.Nested?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Writing follows this fixed order regardless of input order; nullable values go to
            // their adapters unchanged.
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
        // The capacity 37 equals the label's length: 21 + 15 + 1 characters.
        return StringBuilder(37)
                .append("GeneratedJsonAdapter(").append("Progress.Nested")
                .append(')')
                .toString()
    }
}
