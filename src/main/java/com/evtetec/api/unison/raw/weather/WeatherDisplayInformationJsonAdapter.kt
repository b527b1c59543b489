/*
 * Converts WeatherDisplayInformation to and from a JSON object with keys title and value. fromJson
 * reads the keys in any order and keeps a bit mask that records whether title was present. If it
 * was, the object is built through the primary constructor; if not, it is built through a
 * default-argument constructor found by reflection and cached in constructorRef. toJson writes
 * both keys in a fixed order.
 */
package com.evtetec.api.unison.raw.weather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WeatherDisplayInformationJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherDisplayInformation>() {

    /**
     * The position in this list is what selectName returns, so in fromJson 0 means title and 1
     * means value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "value")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "title")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<WeatherDisplayInformation>? = null

    override fun fromJson(reader: JsonReader): WeatherDisplayInformation {
        // All bits set means every defaulted parameter is absent; bit 0 stands for title.
        var mask = -1
        reader.beginObject()

        var title: String? = null
        var value: String? = null
        
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and any key not in options returns -1
            // and is skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    
                    // This clears bit 0 even when the JSON title is null, so {"title":null} keeps
                    // a null title rather than the empty-string default.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("value__", "value", reader)
                }
            }
        }

        reader.endObject()

        // -2 means only bit 0 was cleared, so title appeared; for {"value":"5"} the mask stays -1
        // and the reflective path fills title with "".
        val localConstructor = if (mask == -2) {
            WeatherDisplayInformation(title, value ?: throw Util.missingProperty("value__", "value", reader)
                    )
        } else {
            // Absent parameters are filled with their defaults by the synthetic constructor.
            updateConstructor().newInstance(title,
                    value ?: throw Util.missingProperty("value__", "value", reader), mask, null)
        }

        return localConstructor
    }

    override fun toJson(writer: JsonWriter, value: WeatherDisplayInformation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WeatherDisplayInformation)"
    }

    /**
     * Looks up the constructor on first use and caches it; concurrent first calls may each repeat
     * the lookup before one reference is kept.
     */
    private fun updateConstructor(): Constructor<WeatherDisplayInformation> {
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = WeatherDisplayInformation::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            
            this.constructorRef = localConstructor
        }
        return localConstructor
    }
}
