/*
 * Reads and writes DrmServiceConfiguration as a JSON object with "client" and "extras" keys,
 * handing each value to the adapter Moshi supplies for its type. The same bit-mask scheme as the
 * DrmExtras adapter chooses between two paths. When both keys appear it calls the constructor
 * directly. Otherwise it calls the reflected default-argument constructor, so a missing key yields
 * the declared default.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor
import java.util.Objects

import unnamed.JsonUtils
import unnamed.NullErrors

internal class DrmServiceConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrmServiceConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

    /**
     * Both child adapters come from the Moshi instance, so DrmExtras is read by whatever adapter
     * that instance returns for the class.
     */
    private val drmClientConfigurationAdapter: JsonAdapter<DrmClientConfiguration> =
            moshi.adapter(DrmClientConfiguration::class.java, emptySet(), "client")

    private val drmExtrasAdapter: JsonAdapter<DrmExtras> = moshi.adapter(DrmExtras::class.java, emptySet(),
            "extras")

    @Volatile
    private var constructorRef: Constructor<DrmServiceConfiguration>? = null

    override fun fromJson(reader: JsonReader): DrmServiceConfiguration? {
        reader.beginObject()
        var client: DrmClientConfiguration? = null
        var extras: DrmExtras? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null throws via JsonUtils.unexpectedNull,
                    // because the property is non-null; only an absent key falls back to the
                    // default.
                    client = drmClientConfigurationAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("client",
                            "client", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    extras = drmExtrasAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("extras", "extras",
                            reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 gives 0xfffffffc, which means both keys were read, so
        // requireNonNull below cannot fail.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return@fromJson DrmServiceConfiguration(
                    client = Objects.requireNonNull<DrmClientConfiguration>(client),
                    extras = Objects.requireNonNull<DrmExtras>(extras)
            )
        } else {
            // Cached after the first lookup; the parameters are the two values, the int mask and
            // the marker. For example, if only "client" is present the mask is 0xfffffffe and
            // extras defaults to DrmExtras().
            val localConstructor = constructorRef ?: DrmServiceConfiguration::class.java.getDeclaredConstructor(
                    DrmClientConfiguration::class.java,
                    DrmExtras::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                    client,
                    extras,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DrmServiceConfiguration?) {
        if (value_ == null) {
            NullErrors.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("client")
        drmClientConfigurationAdapter.toJson(writer, value_.client)
        writer.name("extras")
        drmExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }

    /**
     * 45 is 21 for "GeneratedJsonAdapter(", plus 23 for the class name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DrmServiceConfiguration").append(')')
    }
}
