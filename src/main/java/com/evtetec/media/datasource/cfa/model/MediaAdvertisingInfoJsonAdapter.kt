/*
 * Converts MediaAdvertisingInfo to and from a JSON object with six keys. fromJson stores the value
 * of each recognised key and clears one mask bit per key. If all six keys appeared, it calls the
 * plain constructor. Otherwise it calls a defaults constructor that takes the mask, found by
 * reflection and cached for later calls. toJson writes all six keys in a fixed order.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class MediaAdvertisingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MediaAdvertisingInfo>() {

    /**
     * Key order here fixes the indices selectName returns, and these must match the when branches
     * and the bit each branch clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("base", "custom", "iu", "descriptionUrl", "adUnit", "affiliateStationCode")

    private val mapAdapter: JsonAdapter<Map<String?, String?>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "base"
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "iu")

    override fun fromJson(reader: JsonReader): MediaAdvertisingInfo? {
        reader.beginObject()
        var base: Map<String?, String?>? = null
        var custom: Map<String?, String?>? = null
        var iu: String? = null
        var descriptionUrl: String? = null
        var adUnit: String? = null
        var affiliateStationCode: String? = null
        // Starts with all bits set; reading the key at options index n clears bit n, so seeing all
        // six keys leaves 0xFFFFFFC0.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name is skipped here
                    // together with its value; unknown keys never change mask.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    base = mapAdapter.fromJson(reader)
                    // A key counts as present whatever its value, so an explicit null also clears
                    // the bit; a repeated key overwrites the earlier value.
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    custom = mapAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    iu = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    descriptionUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    adUnit = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    affiliateStationCode = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"iu":"x"} leaves mask at 0xFFFFFFFB, so the else branch runs with bits 0, 1,
        // 3, 4 and 5 marking defaulted parameters; every default here is null.
        if (mask == 0xFFFFFFC0.toInt()) {
            // All parameters present - invoke the constructor
            return MediaAdvertisingInfo(
                base,
                custom,
                iu,
                descriptionUrl,
                adUnit,
                affiliateStationCode,
            )
        } else {
            // Some parameters missing - use the synthetic constructor that applies the defaults
            val constructorRef: Constructor<MediaAdvertisingInfo> =
                cachedConstructor ?: (
                    MediaAdvertisingInfo::class.java.getDeclaredConstructor(
                        Map::class.java, Map::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        JsonExceptions.DefaultConstructorMarker2,
                    )
                        .also {
                            cachedConstructor = it
                        }
                    )
            // The mask goes in after the six values and null fills the final marker parameter,
            // matching the order of the parameter types looked up above.
            return constructorRef.newInstance(base, custom, iu, descriptionUrl, adUnit, affiliateStationCode, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MediaAdvertisingInfo?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("base")
        mapAdapter.toJson(writer, value_.base)
        writer.name("custom")
        mapAdapter.toJson(writer, value_.custom)
        writer.name("iu")
        stringAdapter.toJson(writer, value_.iu)
        writer.name("descriptionUrl")
        stringAdapter.toJson(writer, value_.descriptionUrl)
        writer.name("adUnit")
        stringAdapter.toJson(writer, value_.adUnit)
        writer.name("affiliateStationCode")
        stringAdapter.toJson(writer, value_.affiliateStationCode)
        writer.endObject()
    }

    /**
     * The capacity 42 is the exact length of the appended text.
     */
    override fun toString() = buildString(42) {
        append("GeneratedJsonAdapter(MediaAdvertisingInfo)")
    }

    @Volatile
    private var cachedConstructor: Constructor<MediaAdvertisingInfo>? = null
}
