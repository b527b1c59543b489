/*
 * Maps WeaponXConfiguration to and from a JSON object with the keys client and extras, using the
 * adapters Moshi supplies for DefaultServiceClientDefinition and WeaponXExtras. fromJson reads the
 * keys in any order, drops unknown ones and clears one mask bit per property it reads. A fully
 * cleared mask leads to the primary constructor; otherwise the reflective defaults constructor
 * fills in the absent values. toJson writes both keys every time.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.Util

class WeaponXConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<WeaponXConfiguration>() {

    /**
     * Index 0 is client and index 1 is extras; any other key makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

    private val defaultServiceClientDefinitionAdapter: JsonAdapter<DefaultServiceClientDefinition> =
        moshi.adapter(DefaultServiceClientDefinition::class.java, emptySet(), "client")

    private val weaponXExtrasAdapter: JsonAdapter<WeaponXExtras> =
        moshi.adapter(WeaponXExtras::class.java, emptySet(), "extras")

    @Volatile
    private var constructorRef: Constructor<WeaponXConfiguration>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WeaponXConfiguration)"

    override fun fromJson(reader: JsonReader): WeaponXConfiguration {
        reader.beginObject()
        var client: DefaultServiceClientDefinition? = null
        var extras: WeaponXExtras? = null
        // A property's bit is cleared once it has been read
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws rather than leaving client null, and a duplicate key
                    // keeps its later value.
                    client = defaultServiceClientDefinitionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    extras = weaponXExtrasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras", "extras", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: reading only extras clears bit 1, so the mask is -3; bit 0 stays set and client
        // falls back to DefaultServiceClientDefinition().
        if (mask == -4) {
            return WeaponXConfiguration(client!!, extras!!)
        }
        // Missing properties are filled in by the synthetic defaults constructor
        val constructor = constructorRef ?: WeaponXConfiguration::class.java.getDeclaredConstructor(
            DefaultServiceClientDefinition::class.java,
            WeaponXExtras::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(client, extras, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: WeaponXConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        defaultServiceClientDefinitionAdapter.toJson(writer, value_.client)
        writer.name("extras")
        weaponXExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }
}
