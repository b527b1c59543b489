/*
 * Converts SsaiVodAdServiceInsertionPointContent to and from JSON through Moshi, passing each
 * property to a delegate adapter obtained once from the Moshi instance. fromJson reads fields by
 * name and records in a bit mask which of the eight properties appeared. It then builds the object
 * either through the primary constructor or through a reflected synthetic constructor that fills
 * in Kotlin defaults for the missing ones. toJson writes all eight properties in a fixed order,
 * and the reflected constructor is cached in a field shared across calls.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

internal class SsaiVodAdServiceInsertionPointContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SsaiVodAdServiceInsertionPointContent>() {
    /**
     * selectName returns the index of the matched name here, 0 to 7. The when branches and the
     * mask bits in fromJson follow this order, so reordering or inserting names means changing
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "adMediaId", "duration",
        "trackingEvents", "clickUrl", "type", "subtype", "playoutRequired")

    /**
     * One Int adapter serves both id and duration; the name argument only labels it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "adMediaId")

    private val nullableListOfInsertionPointContentTrackingEventAdapter:
            JsonAdapter<List<InsertionPointContentTrackingEvent>?> =
            moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
        InsertionPointContentTrackingEvent::class.java), emptySet(),
                    "trackingEvents")

    /**
     * adMediaId and clickUrl both read strings, but only this path keeps a JSON null; a null for
     * adMediaId makes fromJson throw.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "clickUrl")

    private val insertionPointContentTypeAdapter: JsonAdapter<InsertionPointContentType> =
            moshi.adapter(InsertionPointContentType::class.java, emptySet(), "type")

    private val nullableInsertionPointContentSubtypeAdapter:
            JsonAdapter<InsertionPointContentSubtype?> = moshi.adapter(
                    InsertionPointContentSubtype::class.java, emptySet(), "subtype")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "playoutRequired")

    /**
     * Looked up lazily on the first partial object and then reused. Volatile makes a stored
     * reference visible to other threads; threads racing on the first lookup each store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef:
            Constructor<SsaiVodAdServiceInsertionPointContent>? = null

    override fun fromJson(reader: JsonReader): SsaiVodAdServiceInsertionPointContent {
        var id: Int? = 0
        var adMediaId: String? = null
        var duration: Int? = 0
        var trackingEvents: List<InsertionPointContentTrackingEvent>? = null
        var clickUrl: String? = null
        var type: InsertionPointContentType? = null
        var subtype: InsertionPointContentSubtype? = null
        var playoutRequired: Boolean? = false
        // All bits start set, and each property read clears its own bit (id bit 0 through
        // playoutRequired bit 7). Any bit still set at the end marks a property absent from the
        // JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra server fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // An explicit JSON null for a non-null property throws instead of falling back
                    // to the default, because its bit would otherwise be cleared with no value.
                    id = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 0x01.inv()
                    continue
                }
                1 -> {
                    adMediaId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adMediaId",
                            "adMediaId", reader)
                    mask0 = mask0 and 0x02.inv()
                    continue
                }
                2 -> {
                    duration = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("duration",
                            "duration", reader)
                    mask0 = mask0 and 0x04.inv()
                    continue
                }
                3 -> {
                    // A JSON null is kept and still clears bit 3, so an explicit null replaces the
                    // default empty list rather than restoring it.
                    trackingEvents = nullableListOfInsertionPointContentTrackingEventAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                    continue
                }
                4 -> {
                    clickUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                    continue
                }
                5 -> {
                    type = insertionPointContentTypeAdapter.fromJson(reader) ?:
                            throw JsonExceptions.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x20.inv()
                    continue
                }
                6 -> {
                    subtype = nullableInsertionPointContentSubtypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                    continue
                }
                7 -> {
                    playoutRequired = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                            "playoutRequired", "playoutRequired", reader)
                    mask0 = mask0 and 0x80.inv()
                    continue
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // This equality holds only when the low eight bits are all cleared, meaning every property
        // was read. If only duration is missing, mask0 is 0xffffff04 and parsing takes the
        // reflection path below.
        if (mask0 == 0xffffff00.toInt()) {
            // Every property was present, so the primary constructor can be called directly.
            return SsaiVodAdServiceInsertionPointContent(
                id = id!!,
                adMediaId = adMediaId as String,
                duration = duration!!,
                trackingEvents = trackingEvents,
                clickUrl = clickUrl,
                type = type as InsertionPointContentType,
                subtype = subtype,
                playoutRequired = playoutRequired!!
            )
        }
        // Some properties were absent; the synthetic constructor applies their defaults from the mask.
        val localConstructor: Constructor<SsaiVodAdServiceInsertionPointContent> =
                this.constructorRef ?: SsaiVodAdServiceInsertionPointContent::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType,
            List::class.java,
                    String::class.java,
            InsertionPointContentType::class.java,
                    InsertionPointContentSubtype::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The synthetic constructor uses the default for each property whose bit is still set, so
        // the placeholder initial values above never reach the object for absent fields. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            adMediaId,
            duration,
            trackingEvents,
            clickUrl,
            type,
            subtype,
            playoutRequired,
            mask0,
            null
        )
    }

    /**
     * Every property is written, including nulls for trackingEvents, clickUrl and subtype, so
     * output always has all eight keys; a null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SsaiVodAdServiceInsertionPointContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("adMediaId")
        stringAdapter.toJson(writer, value_.adMediaId)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("trackingEvents")
        nullableListOfInsertionPointContentTrackingEventAdapter.toJson(writer,
            value_.trackingEvents)
        writer.name("clickUrl")
        nullableStringAdapter.toJson(writer, value_.clickUrl)
        writer.name("type")
        insertionPointContentTypeAdapter.toJson(writer, value_.type)
        writer.name("subtype")
        nullableInsertionPointContentSubtypeAdapter.toJson(writer, value_.subtype)
        writer.name("playoutRequired")
        booleanAdapter.toJson(writer, value_.playoutRequired)
        writer.endObject()
    }

    /**
     * Only a readable label for the adapter; the argument just sizes the builder.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("SsaiVodAdServiceInsertionPointContent")
        append(')')
    }
}
