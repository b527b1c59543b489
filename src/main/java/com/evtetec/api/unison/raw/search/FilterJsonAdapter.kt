/*
 * Reads and writes Filter as a JSON object with the keys "text" and "deeplink", using one nullable
 * String adapter for both. fromJson records in a bit mask which defaulted parameters were present.
 * It then calls the constructor directly, or calls Kotlin's synthetic default constructor, which
 * is looked up once by reflection and cached in constructorRef.
 */
package com.evtetec.api.unison.raw.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as AdapterUtil

class FilterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Filter>() {
    /**
     * The position of each name here is the case number that selectName returns in fromJson, so
     * this order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "deeplink")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Volatile, so a constructor looked up and stored by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<Filter>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Filter)"

    override fun fromJson(reader: JsonReader): Filter {
        var text: String? = null
        var deeplink: String? = null
        // Starts with every bit set. Bit n is cleared once the n-th defaulted parameter is read,
        // even when its JSON value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for an unknown key without consuming it, so the name
                    // is skipped and then its value.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    mask = mask and 0x0001.inv()
                }

                1 -> {
                    deeplink = stringAdapter.fromJson(reader)
                    mask = mask and 0x0002.inv()
                }
            }
        }
        reader.endObject()
        // Both defaulted parameters were read, so no defaults are needed
        if (mask == 0xFFFF_FFFC.toInt()) {
            return Filter(
                text = text,
                deeplink = deeplink,
            )
        } else {
            // Reached when a key was missing. For example, {"text":"a"} leaves mask at 0xFFFF_FFFE
            // with bit 1 still set, so the synthetic constructor applies deeplink's default. The
            // reflective lookup is reused afterwards through constructorRef.
            val localConstructor: Constructor<Filter> =
                this.constructorRef ?: Filter::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            /* invoke constructor */
            return localConstructor.newInstance(
                text,
                deeplink,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Filter?,
    ) {
        if (value == null) {
            // A null Filter throws here. To write JSON null, wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }
}
