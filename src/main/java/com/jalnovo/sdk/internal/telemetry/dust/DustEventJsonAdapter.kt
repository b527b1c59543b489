/*
 * Converts DustEvent objects to and from JSON with Moshi, delegating the client part to a
 * DefaultDustClientData adapter built for the caller's CLIENT type. fromJson records in a bit mask
 * whether the server key appeared. When it did, the constructor is called directly; otherwise a
 * reflected Kotlin default-argument constructor is used, so server takes its declared default.
 * That constructor is looked up once and cached in a volatile field shared by all calls.
 */
package com.jalnovo.sdk.internal.telemetry.dust

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class DustEventJsonAdapter<CLIENT>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<DustEvent<CLIENT>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client", "server")

    /**
     * Parameterized with types[0], so the nested data field is read with the adapter for CLIENT.
     */
    private val defaultDustClientDataOfCLIENTNullableAnyAdapter: JsonAdapter<DefaultDustClientData<out CLIENT>>

    private val nullableDustServerPayloadAdapter: JsonAdapter<DustServerPayload?>

    /**
     * Volatile, so a constructor cached by one thread is visible to the others. Two threads may
     * both look it up, which only repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<DustEvent<CLIENT>>? = null

    init {
        if (types.size != 1) {
            throw NullPointerException("TypeVariable mismatch: Expecting 1 type for generic type variables [CLIENT], but received ${types.size}")
        }
        defaultDustClientDataOfCLIENTNullableAnyAdapter = moshi.adapter(
            ParameterizedTypes.newParameterizedType(DefaultDustClientData::class.java, types[0]),
            emptySet(),
            "client"
        )
        nullableDustServerPayloadAdapter = moshi.adapter(
            DustServerPayload::class.java, emptySet(), "server")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DustEvent)"
    }

    override fun fromJson(reader: JsonReader): DustEvent<CLIENT> {
        reader.beginObject()
        var defaultDustClientData: DefaultDustClientData<out CLIENT>? = null
        var dustServerPayload: DustServerPayload? = null
        // A set bit marks a parameter left to its default. Reading server, even as an explicit
        // null, sets the mask to -3, which clears bit 1 (value 2), the bit for server.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    defaultDustClientData = defaultDustClientDataOfCLIENTNullableAnyAdapter.fromJson(reader)
                    if (defaultDustClientData == null) {
                        throw JsonExceptions.unexpectedNull("client", "client", reader)
                    }
                }

                1 -> {
                    dustServerPayload = nullableDustServerPayloadAdapter.fromJson(reader)
                    mask = -3
                }
            }
        }
        reader.endObject()
        if (mask == -3) {
            if (defaultDustClientData != null) {
                return DustEvent(defaultDustClientData, dustServerPayload)
            }
            throw JsonExceptions.missingProperty("client", "client", reader)
        } else {
            // Kotlin's synthetic default constructor takes the normal arguments plus the mask and
            // a marker. With mask -1, bit 1 is set, so server gets its default instead of the null
            // passed here.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = DustEvent::class.java.getDeclaredConstructor(
                    DefaultDustClientData::class.java,
                    DustServerPayload::class.java,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                ) as Constructor<DustEvent<CLIENT>>
                this.constructorRef = constructorRef
            }
            // client has no default, so it must have been read on this path too.
            if (defaultDustClientData == null) {
                throw JsonExceptions.missingProperty("client", "client", reader)
            }
            return constructorRef.newInstance(defaultDustClientData, dustServerPayload, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DustEvent<CLIENT>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        defaultDustClientDataOfCLIENTNullableAnyAdapter.toJson(writer, value_.client)
        writer.name("server")
        nullableDustServerPayloadAdapter.toJson(writer, value_.server)
        writer.endObject()
    }
}
