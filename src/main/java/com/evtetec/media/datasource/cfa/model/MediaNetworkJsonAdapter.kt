/*
 * Converts MediaNetwork to and from a JSON object with keys id, type and name, all read and
 * written with a single String adapter. fromJson tracks which keys appeared in a bit mask and
 * skips unrecognised keys. It then uses the plain constructor if all three were seen, or else a
 * cached default-argument constructor found by reflection.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MediaNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<MediaNetwork>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<MediaNetwork>? = null

    override fun fromJson(reader: JsonReader): MediaNetwork {
        var id: String? = null
        var type: String? = null
        var name: String? = null
        // Bits 0, 1 and 2 stand for id, type and name in options order, and each read clears its
        // bit. Example: an object holding only name ends at -5, leaving bits 0 and 1 set so id and
        // type take their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with bits 0 to 2 cleared. Because every default here is null, an absent key and
        // an explicit null end with the same value.
        return if (mask == -8) {
            MediaNetwork(id, type, name)
        } else {
            // Some fields were absent: use the synthetic constructor that applies the defaults
            val ctor = constructorRef ?: MediaNetwork::class.java
                .getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                .also { constructorRef = it }
            // The arguments are the three properties, the mask and a null marker, in the order of
            // the parameter types looked up just above. The lookup result is stored in
            // constructorRef, so later partial objects skip reflection.
            ctor.newInstance(id, type, name, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MediaNetwork?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MediaNetwork)"
}
