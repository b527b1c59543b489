/*
 * Converts PresidentElectionResult to and from JSON objects using Moshi. Reading matches each key
 * against a fixed options table and hands each value to a child adapter taken from the Moshi
 * instance. Unknown keys are skipped, and the object is built once the whole JSON object has been
 * consumed. A bitmask records whether bottomText was present, so the data class default applies
 * when it is absent. Writing emits all seven keys in a fixed order.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PresidentElectionResultJsonAdapter(moshi: Moshi) : JsonAdapter<PresidentElectionResult>() {
    /**
     * The order of these names fixes the indices 0–6 that fromJson branches on, so reordering them
     * would send keys to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "leadingText",
            "showCheck", "checkStyle", "trailingParagraphs", "progressBar", "bottomText")

    private val imageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "image")

    private val leadingTextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "leadingText")

    /**
     * The boxed Boolean type matches the nullable showCheck property.
     */
    private val showCheckAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "showCheck")

    private val trailingParagraphsAdapter: JsonAdapter<List<Paragraph>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Paragraph::class.java),
            emptySet(), "trailingParagraphs")

    private val progressBarAdapter: JsonAdapter<ProgressBar> = moshi.adapter(ProgressBar::class.java,
            emptySet(), "progressBar")

    /**
     * Caches the reflectively looked-up defaults constructor. Volatile makes a value stored by one
     * thread visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PresidentElectionResult>? = null

    /**
     * The capacity of 45 is the exact length: 21 characters for the prefix, 23 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("PresidentElectionResult").append(')') }

    override fun fromJson(reader: JsonReader): PresidentElectionResult {
        var image: String? = null
        var leadingText: String? = null
        var showCheck: Boolean? = null
        var checkStyle: String? = null
        var trailingParagraphs: List<Paragraph>? = null
        var progressBar: ProgressBar? = null
        var bottomText: String? = null
        // Every bit starts set. Only bit 6 is ever cleared, when bottomText is read, and a set bit
        // tells the synthetic constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = imageAdapter.fromJson(reader)
                1 -> {
                    // An explicit JSON null for a required field fails here at once. A key that is
                    // missing entirely is only caught after the loop.
                    leadingText = leadingTextAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("leadingText", "leadingText", reader)
                }
                2 -> showCheck = showCheckAdapter.fromJson(reader)
                3 -> checkStyle = imageAdapter.fromJson(reader)
                4 -> {
                    trailingParagraphs = trailingParagraphsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("trailingParagraphs", "trailingParagraphs",
                            reader)
                }
                5 -> {
                    progressBar = progressBarAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("progressBar", "progressBar", reader)
                }
                6 -> {
                    bottomText = imageAdapter.fromJson(reader)
                    // -1 - 64 = -65 has every bit set except bit 6, so the AND clears just the
                    // bottomText bit. This happens even when the value read is JSON null.
                    mask0 = mask0 and (-1 - 0b1000000)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 is -65 only when the bottomText key appeared, so every argument is known and the
        // ordinary constructor can be called directly.
        if (mask0 == -65) {
            @Suppress("UNCHECKED_CAST")
            return PresidentElectionResult(
                    image = image,
                    leadingText = leadingText ?: throw Util.missingProperty("leadingText",
                    "leadingText", reader),
                    showCheck = showCheck,
                    checkStyle = checkStyle,
                    trailingParagraphs = trailingParagraphs ?: throw Util.missingProperty(
                    "trailingParagraphs", "trailingParagraphs", reader),
                    progressBar = progressBar ?: throw Util.missingProperty("progressBar",
                    "progressBar", reader),
                    bottomText = bottomText
            )
        } else {
            // Looks up the Kotlin synthetic constructor: the seven property types plus an Int mask
            // and a DefaultConstructorMarker. For example, with bottomText absent, mask0 stays -1,
            // bit 6 is set, and the constructor substitutes the default null.
            val localConstructor: Constructor<PresidentElectionResult> =
                this.constructorRef ?:
                    PresidentElectionResult::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Boolean::class.javaObjectType, String::class.java,
                        List::class.java, ProgressBar::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Required fields are still checked before instantiation. A missing one throws
            // missingProperty rather than being passed as null.
            return localConstructor.newInstance(
                image,
                leadingText ?: throw Util.missingProperty("leadingText", "leadingText", reader),
                showCheck,
                checkStyle,
                trailingParagraphs ?: throw Util.missingProperty("trailingParagraphs",
                    "trailingParagraphs", reader),
                progressBar ?: throw Util.missingProperty("progressBar", "progressBar", reader),
                bottomText,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Keys are written in this fixed order whether or not their values are null.
     */
    override fun toJson(writer: JsonWriter, value_: PresidentElectionResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("leadingText")
        leadingTextAdapter.toJson(writer, value_.leadingText)
        writer.name("showCheck")
        showCheckAdapter.toJson(writer, value_.showCheck)
        writer.name("checkStyle")
        imageAdapter.toJson(writer, value_.checkStyle)
        writer.name("trailingParagraphs")
        trailingParagraphsAdapter.toJson(writer, value_.trailingParagraphs)
        writer.name("progressBar")
        progressBarAdapter.toJson(writer, value_.progressBar)
        writer.name("bottomText")
        imageAdapter.toJson(writer, value_.bottomText)
        writer.endObject()
    }
}
