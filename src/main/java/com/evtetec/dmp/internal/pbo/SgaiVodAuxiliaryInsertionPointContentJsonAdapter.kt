/*
 * Converts SgaiVodAuxiliaryInsertionPointContent to and from JSON objects through Moshi.
 * Per-property delegate adapters are created once from the supplied Moshi, some inline and the
 * rest in the init block. fromJson starts from the class defaults, overwrites each property whose
 * key appears, and records which keys were seen in a bitmask. If every key was seen it calls the
 * constructor directly; otherwise it uses the Kotlin defaults constructor, found by reflection and
 * cached. toJson writes all ten properties in a fixed order.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.SubtitleRendition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [SgaiVodAuxiliaryInsertionPointContent].
 */
class SgaiVodAuxiliaryInsertionPointContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<SgaiVodAuxiliaryInsertionPointContent>() {

    /**
     * The position of each name here is the index selectName returns, so it must match the when
     * branches 0 to 9 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "subtype",
        "path",
        "duration",
        "playoutRequired",
        "visuals",
        "actions",
        "auxId",
        "audio",
        "subtitle"
    )
    private val insertionPointContentTypeAdapter: JsonAdapter<InsertionPointContentType> =
        moshi.adapter(
            InsertionPointContentType::class.java,
            emptySet(),
            "type"
        )
    private val nullableInsertionPointContentSubtypeAdapter:
        JsonAdapter<InsertionPointContentSubtype?> = moshi.adapter(
        InsertionPointContentSubtype::class.java,
        emptySet(),
        "subtype"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "path"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "duration"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "playoutRequired"
    )
    private val nullableListOfInsertionPointVisualElementAdapter:
        JsonAdapter<List<InsertionPointVisualElement>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                InsertionPointVisualElement::class.java
            ),
            emptySet(),
            "visuals"
        )
    /**
     * These four are assigned in the init block; Kotlin runs property initializers and init blocks
     * in declaration order, so they are set before any call to fromJson or toJson.
     */
    private val nullableListOfInsertionPointActionAdapter: JsonAdapter<List<InsertionPointAction>?>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableListOfAudioRenditionAdapter: JsonAdapter<List<AudioRendition>?>
    private val nullableListOfSubtitleRenditionAdapter: JsonAdapter<List<SubtitleRendition>?>

    /**
     * Caches the reflective defaults constructor; concurrent first calls may each look it up, and
     * each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SgaiVodAuxiliaryInsertionPointContent>? = null

    /**
     * Unknown keys are skipped; a repeated key keeps its last value; an explicit null for type,
     * path or playoutRequired throws, while nulls for the other properties are stored.
     */
    override fun fromJson(reader: JsonReader): SgaiVodAuxiliaryInsertionPointContent? {
        // Each bit 0 to 9 stands for one property and starts set, meaning use the default; reading
        // that property clears its bit.
        var _mask0 = -1

        // initialize with data class declared defaults
        var type: InsertionPointContentType? = InsertionPointContentType.AUXILIARY_CONTENT
        var subtype: InsertionPointContentSubtype? = null
        var path = ""
        var duration: Int? = null
        var playoutRequired = false
        var visuals: List<InsertionPointVisualElement>? = null
        var actions: List<InsertionPointAction>? = null
        var auxId: String? = null
        var audio: List<AudioRendition>? = null
        var subtitle: List<SubtitleRendition>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The bit is cleared before reading, so a property whose value then fails to
                    // parse never reaches construction because the exception leaves the method.
                    _mask0 = _mask0 and 1.inv()
                    type = insertionPointContentTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                1 -> {
                    _mask0 = _mask0 and 2.inv()
                    subtype = nullableInsertionPointContentSubtypeAdapter.fromJson(reader)
                }

                2 -> {
                    _mask0 = _mask0 and 4.inv()
                    // Unlike the nullable properties, a JSON null for path is rejected instead of
                    // being stored.
                    path = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("path", "path", reader)
                    }
                }

                3 -> {
                    _mask0 = _mask0 and 8.inv()
                    duration = nullableIntAdapter.fromJson(reader)
                }

                4 -> {
                    _mask0 = _mask0 and 0x10.inv()
                    playoutRequired = booleanAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("playoutRequired", "playoutRequired", reader)
                    }
                }

                5 -> {
                    _mask0 = _mask0 and 0x20.inv()
                    visuals = nullableListOfInsertionPointVisualElementAdapter.fromJson(reader)
                }

                6 -> {
                    _mask0 = _mask0 and 0x40.inv()
                    actions = nullableListOfInsertionPointActionAdapter.fromJson(reader)
                }

                7 -> {
                    _mask0 = _mask0 and 0x80.inv()
                    auxId = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    _mask0 = _mask0 and 0x100.inv()
                    audio = nullableListOfAudioRenditionAdapter.fromJson(reader)
                }

                9 -> {
                    _mask0 = _mask0 and 0x200.inv()
                    subtitle = nullableListOfSubtitleRenditionAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unmatched names need both the name and its value consumed so the reader
                    // stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The value -1024 is -1 with the low ten bits cleared, reached only when all ten keys were
        // present. For example, with only "type" and "path" the mask is -1 & ~1 & ~4 = -6, so the
        // reflective branch runs. type!! holds because type starts non-null and a null value
        // throws.
        if (_mask0 == -1024) {
            return SgaiVodAuxiliaryInsertionPointContent(
                type!!,
                subtype,
                path,
                duration,
                playoutRequired,
                visuals,
                actions,
                auxId,
                audio,
                subtitle
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?: run {
                // The parameter list is the ten property types, an Int carrying the mask and the
                // default-constructor marker type, matching the synthetic constructor Kotlin emits
                // for classes with default arguments.
                val constructor = SgaiVodAuxiliaryInsertionPointContent::class.java.getDeclaredConstructor(
                    *arrayOf<Class<*>?>(
                        InsertionPointContentType::class.java,
                        InsertionPointContentSubtype::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                )
                constructor.also { constructorRef = it }
            }
            // Set mask bits make the synthetic constructor substitute each property's declared
            // default for the value passed; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                type,
                subtype,
                path,
                duration,
                playoutRequired,
                visuals,
                actions,
                auxId,
                audio,
                subtitle,
                _mask0,
                null
            )
        }
    }

    /**
     * The null check comes first because every property read below assumes a non-null value.
     * Nullable properties are handed to their adapters even when null, so whether their names
     * appear then depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value: SgaiVodAuxiliaryInsertionPointContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        insertionPointContentTypeAdapter.toJson(writer, value.type)
        writer.name("subtype")
        nullableInsertionPointContentSubtypeAdapter.toJson(
            writer,
            value.subtype
        )
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)
        writer.name("playoutRequired")
        booleanAdapter.toJson(writer, value.playoutRequired)
        writer.name("visuals")
        nullableListOfInsertionPointVisualElementAdapter.toJson(
            writer,
            value.visuals
        )
        writer.name("actions")
        nullableListOfInsertionPointActionAdapter.toJson(writer, value.actions)
        writer.name("auxId")
        nullableStringAdapter.toJson(writer, value.auxId)
        writer.name("audio")
        nullableListOfAudioRenditionAdapter.toJson(writer, value.audio)
        writer.name("subtitle")
        nullableListOfSubtitleRenditionAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }

    /**
     * Identifies the adapter and its target class in diagnostics.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SgaiVodAuxiliaryInsertionPointContent)"
    }

    /**
     * List element types need parameterized Type objects from Types.newParameterizedType so Moshi
     * can pick the element adapter; the last argument of each adapter call names the property.
     */
    init {
        val nullableListOfInsertionPointActionType = Types.newParameterizedType(
            List::class.java,
            InsertionPointAction::class.java
        )
        nullableListOfInsertionPointActionAdapter =
            moshi.adapter(nullableListOfInsertionPointActionType, emptySet(), "actions")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "auxId")
        val nullableListOfAudioRenditionType = Types.newParameterizedType(
            List::class.java,
            AudioRendition::class.java
        )
        nullableListOfAudioRenditionAdapter =
            moshi.adapter(nullableListOfAudioRenditionType, emptySet(), "audio")
        val nullableListOfSubtitleRenditionType = Types.newParameterizedType(
            List::class.java,
            SubtitleRendition::class.java
        )
        nullableListOfSubtitleRenditionAdapter =
            moshi.adapter(nullableListOfSubtitleRenditionType, emptySet(), "subtitle")
    }
}
