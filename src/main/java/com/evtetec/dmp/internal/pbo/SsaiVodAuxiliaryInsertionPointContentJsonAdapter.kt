/*
 * Converts SsaiVodAuxiliaryInsertionPointContent to and from a JSON object with Moshi. The
 * constructor resolves one delegate adapter per property type, and fromJson and toJson route each
 * field through its delegate. While reading, fromJson clears one bit of mask0 for each known key
 * it sees. The final mask decides between the plain constructor and a reflective call to the
 * defaults-aware constructor, which is cached in constructorRef.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.SubtitleRendition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SsaiVodAuxiliaryInsertionPointContentJsonAdapter(moshi: Moshi) :
        JsonAdapter<SsaiVodAuxiliaryInsertionPointContent>() {
    /**
     * The key order fixes the indices that selectName returns, so the when branches 0 to 8 and the
     * mask bits in fromJson depend on it; any reordering must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "duration", "type", "subtype",
            "playoutRequired", "visuals", "actions", "audio", "subtitle")

    /**
     * One instance serves both id and duration.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "id")

    private val insertionPointContentTypeAdapter: JsonAdapter<InsertionPointContentType> =
            moshi.adapter(InsertionPointContentType::class.java, emptySet(), "type")

    /**
     * This adapter is nullable, so a JSON null subtype is kept as null instead of being rejected
     * as it is for type.
     */
    private val nullableInsertionPointContentSubtypeAdapter:
            JsonAdapter<InsertionPointContentSubtype?> =
            moshi.adapter(InsertionPointContentSubtype::class.java, emptySet(),
                    "subtype")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "playoutRequired")

    /**
     * The four list adapters use parameterized List types, so the element adapters are resolved
     * too; a JSON null list stays null in the object.
     */
    private val nullableListOfInsertionPointVisualElementAdapter:
            JsonAdapter<List<InsertionPointVisualElement>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    InsertionPointVisualElement::class.java), emptySet(), "visuals")

    private val nullableListOfInsertionPointActionAdapter:
            JsonAdapter<List<InsertionPointAction>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    InsertionPointAction::class.java), emptySet(), "actions")

    private val nullableListOfAudioRenditionAdapter: JsonAdapter<List<AudioRendition>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AudioRendition::class.java),
                    emptySet(), "audio")

    private val nullableListOfSubtitleRenditionAdapter: JsonAdapter<List<SubtitleRendition>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SubtitleRendition::class.java), emptySet(), "subtitle")

    @Volatile
    private var constructorRef: Constructor<SsaiVodAuxiliaryInsertionPointContent>? = null

    override fun fromJson(reader: JsonReader): SsaiVodAuxiliaryInsertionPointContent {
        var id: Int = 0
        var duration: Int = 0
        var type: InsertionPointContentType? = null
        var subtype: InsertionPointContentSubtype? = null
        var playoutRequired: Boolean = false
        var visuals: List<InsertionPointVisualElement>? = null
        var actions: List<InsertionPointAction>? = null
        var audio: List<AudioRendition>? = null
        var subtitle: List<SubtitleRendition>? = null
        // mask0 starts with all 32 bits set, and bit i (0 to 8) is cleared when key i is read;
        // bits still set tell the defaults constructor to use those parameters' defaults. For
        // example, JSON holding only id and type clears bits 0 and 2, which leaves 0xfffffffa.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id throws rather than falling back to 0, and
                    // duration, type and playoutRequired behave the same way.
                    id = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id",  reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    duration = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("duration", "duration",  reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    type = insertionPointContentTypeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("type", "type",  reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // subtype, visuals, actions, audio and subtitle accept null and still clear
                    // their bit, so an explicit null is passed to the constructor as a value.
                    subtype = nullableInsertionPointContentSubtypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    playoutRequired = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("playoutRequired", "playoutRequired",
                                    reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    visuals = nullableListOfInsertionPointVisualElementAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    actions = nullableListOfInsertionPointActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    audio = nullableListOfAudioRenditionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    subtitle = nullableListOfSubtitleRenditionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next key, even when the
                    // unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        // If a key appears twice, its branch runs twice and the last value wins, because the
        // variable is simply overwritten.
        reader.endObject()

        // The value 0xfffffe00 means all nine low bits are cleared, so every key was present; only
        // then is type guaranteed non-null, which is why type!! cannot fail here.
        return if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SsaiVodAuxiliaryInsertionPointContent(
                    id = id,
                    duration = duration,
                    type = type!!,
                    subtype = subtype,
                    playoutRequired = playoutRequired,
                    visuals = visuals,
                    actions = actions,
                    audio = audio,
                    subtitle = subtitle)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SsaiVodAuxiliaryInsertionPointContent> =
                    this.constructorRef ?:
                            SsaiVodAuxiliaryInsertionPointContent::class.java.getDeclaredConstructor(
                            Integer.TYPE, Integer.TYPE, InsertionPointContentType::class.java,
                            InsertionPointContentSubtype::class.java, Boolean::class.javaPrimitiveType, List::class.java, List::class.java, List::class.java, List::class.java,
                            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // The constructor is stored after the first lookup, so later objects with
                        // missing keys skip getDeclaredConstructor.
                        this.constructorRef = it
                    }
            // The arguments are the nine properties, then mask0, then a null marker; each set bit
            // makes the constructor replace that argument with its default. For example, if "type"
            // was absent, bit 2 is still set and the null type becomes AUXILIARY_CONTENT.
            localConstructor.newInstance(
                    id,
                    duration,
                    type,
                    subtype,
                    playoutRequired,
                    visuals,
                    actions,
                    audio,
                    subtitle,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Writes all nine keys in a fixed order, including null ones; whether null fields show up in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SsaiVodAuxiliaryInsertionPointContent?) {
        // A null object is refused outright, and callers that need nulls must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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

    /**
     * The returned string only labels the adapter, for example in debug output and error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SsaiVodAuxiliaryInsertionPointContent)"
    }
}
