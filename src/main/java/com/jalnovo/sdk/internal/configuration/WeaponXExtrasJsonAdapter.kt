/*
 * Maps WeaponXExtras to and from a JSON object with one Boolean key, sdkExperimentationDisabled,
 * through Moshi's Boolean adapter. Other keys are skipped. When the key is missing, fromJson
 * creates the object through the Kotlin defaults constructor, which is found by reflection once
 * and cached, so the declared default applies. toJson writes the key every time and rejects a null
 * value.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.Util

class WeaponXExtrasJsonAdapter(moshi: Moshi) : JsonAdapter<WeaponXExtras>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sdkExperimentationDisabled")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "sdkExperimentationDisabled")

    @Volatile
    private var constructorRef: Constructor<WeaponXExtras>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WeaponXExtras)"

    override fun fromJson(reader: JsonReader): WeaponXExtras {
        // Example: {} leaves this false and the mask at -1, yet the defaults constructor returns
        // true, the declared default. {"sdkExperimentationDisabled": false} returns false.
        var sdkExperimentationDisabled = false
        reader.beginObject()
        // A property's bit is cleared once it has been read
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sdkExperimentationDisabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkExperimentationDisabled", "sdkExperimentationDisabled", reader)
                    // Only one property exists, so assigning -2 clears its bit; a repeated key
                    // keeps its last value.
                    mask = -2
                }
                -1 -> {
                    // For an unknown key, both its name and its whole value are consumed, so the
                    // loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -2) {
            return WeaponXExtras(sdkExperimentationDisabled)
        }
        // Missing properties are filled in by the synthetic defaults constructor
        val constructor = constructorRef ?: WeaponXExtras::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(sdkExperimentationDisabled, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: WeaponXExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sdkExperimentationDisabled")
        booleanAdapter.toJson(writer, value_.sdkExperimentationDisabled)
        writer.endObject()
    }
}
