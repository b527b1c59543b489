/*
 * Converts EventPlaybackConfig to and from a JSON object. fromJson reads the four keys into locals
 * and uses mask0 to record whether the one defaulted property, minSegmentTargetDuration, was seen.
 * If it was, fromJson calls the plain constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor, which is looked up by reflection and cached in constructorRef.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

internal class EventPlaybackConfigJsonAdapter(moshi: Moshi) : JsonAdapter<EventPlaybackConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("scenario",
        "maxVideoHeight",
        "maxVideoWidth",
        "minSegmentTargetDuration")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "scenario")

    /**
     * One boxed-Integer adapter serves all three optional int fields, so a JSON null becomes a
     * Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxVideoHeight")

    /**
     * The field is volatile so that a constructor found on one thread is seen by others, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EventPlaybackConfig>? = null

    override fun fromJson(reader: JsonReader): EventPlaybackConfig? {
        var scenario: String? = null
        var maxVideoHeight: Int? = null
        var maxVideoWidth: Int? = null
        var minSegmentTargetDuration: Int? = null
        // A set bit tells the defaults constructor to use that parameter's default. Starting at -1
        // marks every parameter, and only bit 3 (value 8) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    scenario = stringAdapter.fromJson(reader)
                    // scenario has no default, so a JSON null fails here at once.
                    if (scenario == null) {
                        throw JsonExceptions.unexpectedNull("scenario", "scenario", reader)
                    }
                }
                1 -> {
                    maxVideoHeight = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    maxVideoWidth = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    minSegmentTargetDuration = nullableIntAdapter.fromJson(reader)
                    // Clearing bit 3 turns -1 into -9. An explicit null also clears it, so a
                    // present null is used instead of the default.
                    mask0 = mask0 and -9
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -9 means no parameter needs its default, so the plain constructor is enough.
        if (mask0 == -9) {
            @Suppress("UNCHECKED_CAST")
            return EventPlaybackConfig(
                scenario = scenario ?: throw JsonExceptions.missingProperty("scenario", "scenario", reader),
                maxVideoHeight = maxVideoHeight,
                maxVideoWidth = maxVideoWidth,
                minSegmentTargetDuration = minSegmentTargetDuration
            )
        } else {
            // The parameters are the four properties, then the int mask, then the marker type, and
            // the marker argument is passed as null.
            val localConstructor: Constructor<EventPlaybackConfig> =
                this.constructorRef ?:
                    EventPlaybackConfig::class.java.getDeclaredConstructor(String::class.java,
                    Integer::class.java, Integer::class.java, Integer::class.java,
                    Integer.TYPE, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // maxVideoHeight and maxVideoWidth have no defaults, so when they are missing they are
            // passed as null here too.
            val `result` = localConstructor.newInstance(
                scenario ?: throw JsonExceptions.missingProperty("scenario", "scenario", reader),
                maxVideoHeight,
                maxVideoWidth,
                minSegmentTargetDuration,
                mask0,
                null
            )
            return `result`
        }
    }

    override fun toJson(writer: JsonWriter, value: EventPlaybackConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scenario")
        stringAdapter.toJson(writer, value.scenario)
        writer.name("maxVideoHeight")
        nullableIntAdapter.toJson(writer, value.maxVideoHeight)
        writer.name("maxVideoWidth")
        nullableIntAdapter.toJson(writer, value.maxVideoWidth)
        writer.name("minSegmentTargetDuration")
        nullableIntAdapter.toJson(writer, value.minSegmentTargetDuration)
        writer.endObject()
    }

    /**
     * 41 is the exact length: 21 characters, plus 19 for "EventPlaybackConfig", plus 1.
     */
    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("EventPlaybackConfig").append(')')
        }
    }
}
