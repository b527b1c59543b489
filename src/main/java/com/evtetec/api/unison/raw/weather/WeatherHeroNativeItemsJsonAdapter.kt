/*
 * Converts WeatherHeroNativeItems to and from a JSON object with keys current, forecasts and
 * location. Nested values go to the adapters moshi returns for WeatherCurrentItem, for a list of
 * WeatherForecast and for WeatherLocation. fromJson requires current and location and treats
 * forecasts as optional. A mask chooses between the primary constructor and a cached reflective
 * constructor that fills in the empty-list default. toJson writes the three keys in a fixed order.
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

class WeatherHeroNativeItemsJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherHeroNativeItems>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("current", "forecasts", "location")

    /**
     * Declared nullable so that fromJson can detect a JSON null and throw unexpectedNull for this
     * required field.
     */
    private val nullableWeatherCurrentItemAdapter: JsonAdapter<WeatherCurrentItem?> =
            moshi.adapter<WeatherCurrentItem?>(WeatherCurrentItem::class.java, emptySet(), "current")

    /**
     * The element type passed here means each list entry is read through the adapter moshi
     * provides for WeatherForecast.
     */
    private val nullableMutableListOfNullableWeatherForecastAdapter: JsonAdapter<List<WeatherForecast>?> =
            moshi.adapter<List<WeatherForecast>?>(Types.newParameterizedType(MutableList::class.java,
                    WeatherForecast::class.java), emptySet(), "forecasts")

    private val nullableWeatherLocationAdapter: JsonAdapter<WeatherLocation?> =
            moshi.adapter<WeatherLocation?>(WeatherLocation::class.java, emptySet(), "location")

    @Volatile
    private var constructorRef: Constructor<WeatherHeroNativeItems>? = null

    override fun fromJson(reader: JsonReader): WeatherHeroNativeItems {
        // Bit 1 tracks forecasts, the only defaulted parameter, and is cleared once forecasts is
        // read.
        var mask = -1
        reader.beginObject()

        var current: WeatherCurrentItem? = null
        var forecasts: List<WeatherForecast>? = null
        var location: WeatherLocation? = null
        
        while (reader.hasNext()) {
            // Keys may arrive in any order; a repeated key replaces the earlier value, and unknown
            // keys are skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    current = nullableWeatherCurrentItemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("current", "current", reader)
                }
                1 -> {
                    forecasts = nullableMutableListOfNullableWeatherForecastAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("forecasts", "forecasts", reader)
                    
                    // 0xfffffffd clears bit 1, so -1 becomes -3; a null forecasts never reaches
                    // this line because it throws above.
                    mask=mask and 0xfffffffd.toInt()
                }
                2 -> {
                    location = nullableWeatherLocationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("location", "location", reader)
                }
            }
        }

        reader.endObject()

        // For input with all three keys the mask is -3, the primary constructor runs and
        // requireNonNull cannot fail; without forecasts the mask stays -1 and the reflective path
        // supplies the empty list.
        val localConstructor = if (mask == -3) {
            WeatherHeroNativeItems(current
                    ?: throw Util.missingProperty("current", "current", reader),
                    Objects.requireNonNull<List<WeatherForecast>>(forecasts),
                    location ?: throw Util.missingProperty("location", "location", reader))
        } else {
            // Absent parameters are filled with their defaults by the synthetic constructor.
            updateConstructor().newInstance(current ?: throw Util.missingProperty("current", "current",
                    reader),
                    forecasts,
                    location
                            ?: throw Util.missingProperty("location", "location", reader),
                    mask, null)
        }

        return localConstructor
    }

    override fun toJson(writer: JsonWriter, value: WeatherHeroNativeItems?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        nullableWeatherCurrentItemAdapter.toJson(writer, value.current)
        writer.name("forecasts")
        nullableMutableListOfNullableWeatherForecastAdapter.toJson(writer, value.forecasts)
        writer.name("location")
        nullableWeatherLocationAdapter.toJson(writer, value.location)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WeatherHeroNativeItems)"
    }

    /**
     * Resolves the constructor whose parameters are the three fields, an int mask and the marker
     * type, then caches it for later fromJson calls; a concurrent first call may simply repeat the
     * lookup.
     */
    private fun updateConstructor(): Constructor<WeatherHeroNativeItems> {
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor =
                    WeatherHeroNativeItems::class.java.getDeclaredConstructor(WeatherCurrentItem::class.java,
                            MutableList::class.java, WeatherLocation::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
            
            this.constructorRef = localConstructor
        }
        return localConstructor
    }
}
