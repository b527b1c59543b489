/*
 * Converts SsaiVodAuxiliaryInsertionPointContent to and from a JSON object with Moshi. The
 * constructor gets one delegate adapter per field type from the given Moshi. fromJson matches each
 * name against options, reads the value through its delegate and clears that field's bit in a
 * mask. It then builds the object through the plain constructor when every field was present, or
 * otherwise through a defaults constructor found by reflection and cached in constructorRef.
 * toJson writes the nine fields in a fixed order through the same delegates.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.SubtitleRendition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor
import java.util.Objects

import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes

class SsaiVodAuxiliaryInsertionPointContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<SsaiVodAuxiliaryInsertionPointContent>() {

    /**
     * selectName returns a name's position in this list, so the order must match the when branches
     * in fromJson: "id" gives 0, "subtitle" gives 8, and any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "duration",
        "type",
        "subtype",
        "playoutRequired",
        "visuals",
        "actions",
        "audio",
        "subtitle"
    )

    /**
     * One int adapter serves both id and duration.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(), "id")

    private val insertionPointContentTypeAdapter: JsonAdapter<InsertionPointContentType> =
        moshi.adapter(InsertionPointContentType::class.java, setOf(), "type")

    private val nullableInsertionPointContentSubtypeAdapter: JsonAdapter<InsertionPointContentSubtype?> =
        moshi.adapter(InsertionPointContentSubtype::class.java, setOf(), "subtype")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, setOf(), "playoutRequired")

    private val nullableListOfInsertionPointVisualElementAdapter:
            JsonAdapter<List<InsertionPointVisualElement>?> =
        moshi.adapter(
            ParameterizedTypes.newParameterizedType(List::class.java, InsertionPointVisualElement::class.java),
            setOf(),
            "visuals"
        )

    private val nullableListOfInsertionPointActionAdapter:
            JsonAdapter<List<InsertionPointAction>?> =
        moshi.adapter(
            ParameterizedTypes.newParameterizedType(List::class.java, InsertionPointAction::class.java),
            setOf(),
            "actions"
        )

    private val nullableListOfAudioRenditionAdapter:
            JsonAdapter<List<AudioRendition>?> =
        moshi.adapter(
            ParameterizedTypes.newParameterizedType(List::class.java, AudioRendition::class.java),
            setOf(),
            "audio"
        )

    private val nullableListOfSubtitleRenditionAdapter:
            JsonAdapter<List<SubtitleRendition>?> =
        moshi.adapter(
            ParameterizedTypes.newParameterizedType(List::class.java, SubtitleRendition::class.java),
            setOf(),
            "subtitle"
        )

    @Volatile
    private var constructorRef: Constructor<SsaiVodAuxiliaryInsertionPointContent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SsaiVodAuxiliaryInsertionPointContent)"

    /**
     * Unknown names are skipped, and a repeated name keeps its last value. JSON null for id,
     * duration, type or playoutRequired throws, while null for subtype or a list is kept and still
     * counts as present.
     */
    override fun fromJson(reader: JsonReader): SsaiVodAuxiliaryInsertionPointContent? {
        // Locals start at the same values as the constructor defaults. They are read only on the
        // path where every field was present.
        var id: Int? = 0
        var duration: Int? = 0
        var type: InsertionPointContentType? = null
        var subtype: InsertionPointContentSubtype? = null
        var playoutRequired: Boolean? = false
        var visuals: List<InsertionPointVisualElement>? = null
        var actions: List<InsertionPointAction>? = null
        var audio: List<AudioRendition>? = null
        var subtitle: List<SubtitleRendition>? = null
        // Each bit still set marks a parameter that was absent and takes its default value.
        var mask = 0xffffffff.toInt()

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName consumes the name only when it matches, which is why the unknown branch
            // must skip the name before the value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // skipValue passes over a whole nested object or array, so unknown structured
                    // fields are ignored too.
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    // Bit 0 stands for id, and each later branch clears the next bit (2, 4, 8 up
                    // to 0x100), matching the parameter's position in the constructor.
                    mask = mask and 1.inv()
                }

                1 -> {
                    duration = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "duration",
                        "duration",
                        reader
                    )
                    mask = mask and 2.inv()
                }

                2 -> {
                    type =
                        insertionPointContentTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                    mask = mask and 4.inv()
                }

                3 -> {
                    // A present null still clears bit 3, so the constructor receives the explicit
                    // null rather than its own default.
                    subtype = nullableInsertionPointContentSubtypeAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    playoutRequired = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "playoutRequired",
                        "playoutRequired",
                        reader
                    )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    // The list branches follow the same rule as subtype: null is stored as given
                    // and the field counts as supplied.
                    visuals = nullableListOfInsertionPointVisualElementAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    actions = nullableListOfInsertionPointActionAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    audio = nullableListOfAudioRenditionAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    subtitle = nullableListOfSubtitleRenditionAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

            }
        }

        // endObject must see the closing brace, so the object is fully consumed before any
        // construction starts.
        reader.endObject()

        // All nine parameters were present, so no defaults are needed.
        if (mask == 0xfffffe00.toInt()) {
            // The !! and requireNonNull calls cannot fail here. id, duration and playoutRequired
            // start non-null and only receive non-null values, and type's bit is cleared only
            // after a non-null read.
            return SsaiVodAuxiliaryInsertionPointContent(
                id = id!!,
                duration = duration!!,
                type = Objects.requireNonNull(type)!!,
                subtype = subtype,
                playoutRequired = playoutRequired!!,
                visuals = visuals,
                actions = actions,
                audio = audio,
                subtitle = subtitle
            )
        }

        // Create the cached constructor.
        var localConstructor = constructorRef

        // The parameter list is the nine fields in order, then an Int mask and a marker, which is
        // the shape Kotlin gives a constructor with default arguments.
        if (localConstructor == null) {
            localConstructor =
                SsaiVodAuxiliaryInsertionPointContent::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    InsertionPointContentType::class.java,
                    InsertionPointContentSubtype::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
        }

        // For example, JSON with only id and type leaves mask 0xfffffffa. Bits 1 and 3 to 8 are
        // still set, so duration, subtype, playoutRequired and the four lists take the class
        // defaults. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            duration,
            type,
            subtype,
            playoutRequired,
            visuals,
            actions,
            audio,
            subtitle,
            mask,
            null
        )
    }

    /**
     * Every name is written, even when subtype or a list is null, and the order follows the
     * constructor, not the input.
     */
    override fun toJson(writer: JsonWriter, value_: SsaiVodAuxiliaryInsertionPointContent?) {
        // Without a value nothing is written, and the return lets value_ be treated as non-null
        // below.
        if (value_ == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        // The names written here must stay equal to those in options, or the output could not be
        // read back into the same fields.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)

        writer.name("type")
        insertionPointContentTypeAdapter.toJson(writer, value_.type)

        writer.name("subtype")
        nullableInsertionPointContentSubtypeAdapter.toJson(writer, value_.subtype)

        writer.name("playoutRequired")
        booleanAdapter.toJson(writer, value_.playoutRequired)

        writer.name("visuals")
        nullableListOfInsertionPointVisualElementAdapter.toJson(writer, value_.visuals)

        writer.name("actions")
        nullableListOfInsertionPointActionAdapter.toJson(writer, value_.actions)

        writer.name("audio")
        nullableListOfAudioRenditionAdapter.toJson(writer, value_.audio)

        writer.name("subtitle")
        nullableListOfSubtitleRenditionAdapter.toJson(writer, value_.subtitle)

        writer.endObject()
    }
}
