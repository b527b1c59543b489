/*
 * Converts Progress.Completed to and from a JSON object through Moshi, using one adapter per
 * property type taken from the Moshi instance when this adapter is built. fromJson reads names in
 * any order into nullable locals and skips names it does not know. It also records in an int mask
 * which of origin, originId and hidden appeared. Once the object is closed it throws if contentId,
 * completed or postedTime is missing. It then uses the plain constructor when all three optional
 * properties were read, or else a cached constructor found by reflection that also takes the mask.
 * toJson writes all seven properties in one fixed order.
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

internal class Progress_CompletedJsonAdapter(moshi: Moshi) : JsonAdapter<Progress.Completed>() {
    /**
     * selectName returns a name's index in this list, so this order fixes the numbers matched in
     * fromJson; reordering one without the other puts values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId",
            "completed", "postedTime", "parent", "origin", "originId", "hidden")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "contentId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "completed")

    private val parentAdapter: JsonAdapter<Parent> = moshi.adapter(Parent::class.java, emptySet(),
            "parent")

    @Volatile
    private var constructor: Constructor<Progress.Completed>? = null

    /**
     * Used for origin and originId, whose reads are not null-checked, so a JSON null is kept as
     * null.
     */
    private val originAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "origin")

    override fun fromJson(reader: JsonReader): Progress.Completed {
        var contentId: String? = null
        var completed: Boolean? = null
        var postedTime: String? = null
        var parent: Parent? = null
        var origin: String? = null
        var originId: String? = null
        // Starts as false, not null; on the reflective path this false is passed as is when hidden
        // was absent, with its mask bit still set.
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
                    origin = this.originAdapter.fromJson(reader)
                    // Clears bit 4 (0x10), origin's position among the constructor parameters; an
                    // explicit JSON null clears it too, so null is used instead of the default.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    originId = this.originAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    hidden = this.booleanAdapter.fromJson(reader)
                    if (hidden == null) {
                        throw JsonExceptions.unexpectedNull("hidden", "hidden", reader)
                    }

                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        // Required properties are checked only after the whole object is read, because names can
        // come in any order. The test below needs bits 4, 5 and 6 (0x70) cleared: if only origin
        // arrived, mask is 0xffffffef, not 0xffffff8f, so the reflective branch runs.
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used
        if (mask == 0xffffff8f.toInt()) {
            if (contentId == null) {
                throw JsonExceptions.missingProperty("contentId", "contentId", reader)
            }

            if (completed == null) {
                throw JsonExceptions.missingProperty("completed", "completed", reader)
            }

            if (postedTime == null) {
                throw JsonExceptions.missingProperty("postedTime", "postedTime", reader)
            }

            // The cast cannot fail here: a matching mask means hidden was read, and a null read
            // would already have thrown.
            @Suppress("UNCHECKED_CAST")
            return Progress.Completed(contentId,
                    completed,
                    postedTime,
                    parent,
                    origin,
                    originId,
                    hidden as Boolean)
        } else {
            // The lookup lists the primary constructor's parameter types in order, then the int
            // mask and the marker type. Changing the class's properties means changing this list,
            // or getDeclaredConstructor throws NoSuchMethodException. Bits still set in the mask
            // mark optional properties that were not read.
            val localConstructor: Constructor<Progress.Completed> = this.constructor ?:
                    Progress.Completed::class.java.getDeclaredConstructor(String::class.java,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            Parent::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            JsonExceptions.DefaultConstructorMarker2).apply {
                        this@Progress_CompletedJsonAdapter.constructor = this
                    }
            if (contentId == null) {
                throw JsonExceptions.missingProperty("contentId", "contentId", reader)
            }

            if (completed == null) {
                throw JsonExceptions.missingProperty("completed", "completed", reader)
            }

            if (postedTime == null) {
                throw JsonExceptions.missingProperty("postedTime", "postedTime", reader)
            }

            return localConstructor.newInstance(contentId,
                    completed,
                    postedTime,
                    parent,
                    origin,
                    originId,
                    hidden,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Progress.Completed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // The properties are always written in this order, whatever order they were read in;
            // nullable values go to their adapters as they stand.
            writer.beginObject()
            writer.name("contentId")
            this.stringAdapter.toJson(writer, value_.contentId)
            writer.name("completed")
            this.booleanAdapter.toJson(writer, value_.completed)
            writer.name("postedTime")
            this.stringAdapter.toJson(writer, value_.postedTime)
            writer.name("parent")
            this.parentAdapter.toJson(writer, value_.parent)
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
        // The capacity 40 equals the label's length: 21 + 18 + 1 characters.
        return StringBuilder(40)
                .append("GeneratedJsonAdapter(").append("Progress.Completed")
                .append(')')
                .toString()
    }
}
