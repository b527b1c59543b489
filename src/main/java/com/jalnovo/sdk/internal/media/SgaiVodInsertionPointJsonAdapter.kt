/*
 * Converts SgaiVodInsertionPoint to and from a JSON object with the keys id, offset, placement and
 * content. Each value is handled by an adapter obtained from the given Moshi at construction.
 * While reading, a bit mask records which keys appeared. When all four are present the public
 * constructor is called; otherwise a cached reflective constructor fills the missing ones with
 * their declared defaults. Writing always emits all four keys in the same order.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes

class SgaiVodInsertionPointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SgaiVodInsertionPoint>() {
    /**
     * The key order here fixes the indices selectName returns (0 id, 1 offset, 2 placement, 3
     * content), so reordering it means changing the when branches and mask bits to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "offset", "placement",
            "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "offset")

    private val insertionPointPlacementAdapter: JsonAdapter<InsertionPointPlacement> =
            moshi.adapter(InsertionPointPlacement::class.java, emptySet(), "placement")

    private val listOfSgaiVodInsertionPointContentAdapter:
            JsonAdapter<List<SgaiVodInsertionPointContent>> =
            moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
            SgaiVodInsertionPointContent::class.java), emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<SgaiVodInsertionPoint>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SgaiVodInsertionPoint").append(')') }

    override fun fromJson(reader: JsonReader): SgaiVodInsertionPoint {
        reader.beginObject()
        var id: String? = null
        // Starts at 0 rather than null so that, when offset is absent, the reflective call still
        // gets a non-null value for its primitive int parameter; the set mask bit makes the
        // constructor use the default anyway.
        var offset: Int? = 0
        var placement: InsertionPointPlacement? = null
        var content: List<SgaiVodInsertionPointContent>? = null
        // Bit i (0 id, 1 offset, 2 placement, 3 content) stays set while that key is missing; each
        // branch clears its bit, and a repeated key simply overwrites the earlier value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected for every field even though each has a
                    // default; only an absent key falls back to the default.
                    if (id == null) {
                        throw JsonExceptions.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    offset = intAdapter.fromJson(reader)
                    if (offset == null) {
                        throw JsonExceptions.unexpectedNull("offset", "offset", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    placement = insertionPointPlacementAdapter.fromJson(reader)
                    if (placement == null) {
                        throw JsonExceptions.unexpectedNull("placement", "placement", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    content = listOfSgaiVodInsertionPointContentAdapter.fromJson(reader)
                    if (content == null) {
                        throw JsonExceptions.unexpectedNull("content", "content", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when bits 0 to 3 are all cleared, meaning every key was read; for example
        // JSON with only id and content leaves 0xfffffff6, with bits 1 and 2 set, so offset and
        // placement become 0 and MIDROLL through the reflective path.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SgaiVodInsertionPoint(
                id = id!!,
                offset = offset!!,
                placement = placement!!,
                content = content!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: SgaiVodInsertionPoint::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, InsertionPointPlacement::class.java,
                    List::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Arguments follow the synthetic constructor: the four fields, the mask telling it
            // which to replace with defaults, and null for the trailing marker parameter.
            return localConstructor.newInstance(id, offset, placement, content, mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SgaiVodInsertionPoint?) {
        if (value == null) {
            // A null value never reaches the writing steps below; the message points callers to
            // nullSafe() for nullable values.
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("placement")
        insertionPointPlacementAdapter.toJson(writer, value.placement)
        writer.name("content")
        listOfSgaiVodInsertionPointContentAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
