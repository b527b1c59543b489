/*
 * Converts DekComponent to and from a JSON object with the keys type, data and refresh, using one
 * Moshi adapter per field. fromJson reads fields in any order into locals and records in mask0
 * whether refresh appeared. It then calls the plain constructor, or, when refresh was absent, a
 * cached reflective default-argument constructor. toJson writes the three fields in fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

public class DekComponentJsonAdapter(moshi: Moshi) : JsonAdapter<DekComponent>() {
    /**
     * selectName returns the index in this order: 0 type, 1 data, 2 refresh, or -1 for any other
     * name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "data", "refresh")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableDekAdapter: JsonAdapter<Dek?> =
        moshi.adapter(Dek::class.java, emptySet(), "data")

    private val nullableUpdatesAdapter: JsonAdapter<Updates?> =
        moshi.adapter(Updates::class.java, emptySet(), "refresh")

    @Volatile private var constructorRef:
            Constructor<DekComponent>? =
        null

    override fun fromJson(reader: JsonReader): DekComponent {
        var type: String? = null
        var data: Dek? = null
        var refresh: Updates? = null
        // Every bit starts set; bit 2 (value 4) stands for the third parameter, refresh, and a set
        // bit means it was not read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null type or data fails here, an absent key only after the loop; a
                // repeated key overwrites the earlier value.
                0 ->
                    type =
                        nullableStringAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
                1 -> {
                    data =
                        nullableDekAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("data_", "data", reader)
                }
                2 -> {
                    refresh = nullableUpdatesAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null refresh still
                    // takes the direct constructor.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 2 cleared is 0xfffffffb, reached only when refresh was present; otherwise
        // the mask goes to the reflective constructor.
        return if (mask0 == 0xfffffffb.toInt()) {
            DekComponent (
                type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
                data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
                refresh = refresh
            )
        } else {
            val localConstructor = this.constructorRef ?:
            DekComponent::class.java.getDeclaredConstructor(String::class.java, Dek::class.java,
        Updates::class.java, Int::class.javaPrimitiveType,
        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Missing type or data throws before the call; refresh is passed as null but replaced
            // by its default because bit 2 is set.
            localConstructor.newInstance(type ?:
            throw JsonExceptions.missingProperty("type", "type", reader), data ?:
            throw JsonExceptions.missingProperty("data_", "data", reader), refresh, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DekComponent?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("data")
        nullableDekAdapter.toJson(writer, value_.data)
        writer.name("refresh")
        nullableUpdatesAdapter.toJson(writer, value_.refresh)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DekComponent)"
}
