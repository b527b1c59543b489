/*
 * Converts AdSlot to and from a JSON object whose keys are index, pathSuffix, parameters, ap and
 * style; the last two carry adProfile and adStyle. One String adapter serves all three optional
 * strings, while index and the parameters map get their own adapters. fromJson records in a bit
 * mask which defaulted properties were present. It uses the direct constructor when all four
 * appeared and otherwise the reflective defaults constructor cached in constructorRef. index must
 * be present either way. toJson writes all five keys in the same order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

public class AdSlotJsonAdapter(moshi: Moshi) : JsonAdapter<AdSlot>() {
    /**
     * Position in this list is what selectName returns: index 0, pathSuffix 1, parameters 2, ap 3,
     * style 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("index", "pathSuffix",
            "parameters", "ap", "style")

    private val indexAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "index")

    /**
     * Shared by pathSuffix, ap and style, since all three are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "pathSuffix")

    private val parametersAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "parameters")

    @Volatile
    private var constructorRef: Constructor<AdSlot>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("AdSlot").append(')')
    }

    override fun fromJson(reader: JsonReader): AdSlot {
        var index: Int? = null
        var pathSuffix: String? = null
        var parameters: Map<String, String>? = null
        var adProfile: String? = null
        var adStyle: String? = null
        // Bit n is cleared when the property at constructor position n is read: pathSuffix 1,
        // parameters 2, adProfile 3, adStyle 4. index at position 0 has no default and keeps its
        // bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // index uses the primitive Int adapter. An explicit null throws here, while a
                    // missing key throws only after the object ends.
                    index = indexAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("index", "index",
                            reader)
                }
                1 -> {
                    pathSuffix = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // The map itself may not be null, but the key may be absent, which leaves the
                    // empty default.
                    parameters = parametersAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                            "parameters", "parameters", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    adProfile = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    adStyle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, nested content included, lets the loop resume at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when all four defaulted keys were read: -1 with bits 1 through 4 cleared is
        // 0xffffffe1. parameters!! holds because a present parameters key is non-null or has
        // already thrown.
        if (mask0 == 0xffffffe1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AdSlot(
                    index = index ?: throw JsonExceptions.missingProperty("index", "index", reader),
                    pathSuffix = pathSuffix,
                    parameters = parameters!!,
                    adProfile = adProfile,
                    adStyle = adStyle
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    AdSlot::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Map::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // For example, JSON with only index and style leaves bits 1 to 3 set. pathSuffix and
            // adProfile then take null and parameters takes an empty map, while adStyle keeps the
            // value read. The final null fills the marker parameter.
            return localConstructor.newInstance(
                    index ?: throw JsonExceptions.missingProperty("index", "index", reader),
                    pathSuffix,
                    parameters,
                    adProfile,
                    adStyle,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: AdSlot?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("index")
        indexAdapter.toJson(writer, value.index)
        writer.name("pathSuffix")
        stringAdapter.toJson(writer, value.pathSuffix)
        writer.name("parameters")
        parametersAdapter.toJson(writer, value.parameters)
        // adProfile and adStyle go out under ap and style, the same names that fromJson reads
        // back.
        writer.name("ap")
        stringAdapter.toJson(writer, value.adProfile)
        writer.name("style")
        stringAdapter.toJson(writer, value.adStyle)
        writer.endObject()
    }
}
