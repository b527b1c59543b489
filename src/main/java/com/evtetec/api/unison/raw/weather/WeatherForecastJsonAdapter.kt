/*
 * Converts WeatherForecast to and from a JSON object with keys title, type and items. fromJson
 * requires title and type and treats items as optional, recording whether items was present in bit
 * 2 of a mask. That mask decides between calling the primary constructor and calling a cached
 * constructor found by reflection, which supplies the empty-list default. toJson writes all three
 * keys in that order and throws for a null object.
 */
package com.evtetec.api.unison.raw.weather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class WeatherForecastJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherForecast>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "type", "items")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * Reads items as a list of ForecastDataItem and hands each element to the adapter moshi
     * supplies for that type.
     */
    private val nullableMutableListOfNullableForecastDataItemNullableAnyAdapter: JsonAdapter<List<ForecastDataItem>> =
            moshi.adapter<List<ForecastDataItem>>(Types.newParameterizedType(MutableList::class.java,
                    ForecastDataItem::class.java), emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<WeatherForecast>? = null

    override fun fromJson(reader: JsonReader): WeatherForecast {
        var mask = -1
        reader.beginObject()

        var title: String? = null
        var type: String? = null
        var items: List<ForecastDataItem>? = null
        
        // Keys may come in any order; a repeated key overwrites the earlier value, and keys
        // outside options are skipped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for title or type fails here with unexpectedNull, while an
                    // absent key fails later with missingProperty.
                    title = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    // An explicit null for items is rejected, so only a missing key falls back to
                    // the empty-list default.
                    items = nullableMutableListOfNullableForecastDataItemNullableAnyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("items", "items", reader)
                    
                    // Clears bit 2, which belongs to the third constructor parameter; starting
                    // from -1 this gives -5.
                    mask=mask and 0xfffffffb.toInt()
                }
            }
        }

        reader.endObject()

        // -5 means items was read, so requireNonNull cannot fail there; for input without items
        // the mask stays -1, and the other branch passes a null items together with the mask.
        val localConstructor = if (mask == (-5).toInt()) {
            WeatherForecast(title
                    ?: throw Util.missingProperty("title", "title", reader),
                    type ?: throw Util.missingProperty("type", "type", reader),
                    Objects.requireNonNull<List<ForecastDataItem>>(items))
        } else {
            // Absent parameters are filled with their defaults by the synthetic constructor.
            updateConstructor().newInstance(title
                    ?: throw Util.missingProperty("title", "title", reader),
                    type
                            ?: throw Util.missingProperty("type", "type", reader),
                    items, mask, null)
        }

        return localConstructor
    }

    override fun toJson(writer: JsonWriter, value: WeatherForecast?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("items")
        nullableMutableListOfNullableForecastDataItemNullableAnyAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WeatherForecast)"
    }

    /**
     * Caches the constructor that takes the three fields, the int mask and the marker parameter; a
     * racing first call may simply repeat the lookup.
     */
    private fun updateConstructor(): Constructor<WeatherForecast> {
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor =
                    WeatherForecast::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
            
            this.constructorRef = localConstructor
        }
        return localConstructor
    }
}
