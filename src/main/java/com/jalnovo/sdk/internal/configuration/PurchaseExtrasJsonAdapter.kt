/*
 * Converts PurchaseExtras to and from a JSON object with one key, retryPolicy, whose value goes
 * through the RetryPolicy adapter obtained from Moshi. fromJson clears bit 0 of a mask when the
 * key is read and skips every other key along with its value. With the key present it constructs
 * directly. Without it, it uses a reflectively found constructor taking the mask, cached in
 * constructorRef, so the default RetryPolicy applies.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class PurchaseExtrasJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchaseExtras>() {
    private val options: JsonReader.Options = JsonReader.Options.of("retryPolicy")

    private val retryPolicyAdapter: JsonAdapter<RetryPolicy> =
        moshi.adapter(RetryPolicy::class.java, emptySet(), "retryPolicy")

    @Volatile
    private var constructorRef: Constructor<PurchaseExtras>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseExtras)"

    override fun fromJson(reader: JsonReader): PurchaseExtras {
        var retryPolicy: RetryPolicy? = null

        reader.beginObject()
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws the missingProperty exception instead of falling
                    // back to the default.
                    retryPolicy = retryPolicyAdapter.fromJson(reader)
                      ?: throw unnamed.JsonExceptions.missingProperty("retryPolicy", "retryPolicy", reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -2) {
            return PurchaseExtras(
                retryPolicy = requireNotNull(retryPolicy)
            )
        }
        var constructor = this.constructorRef

        if (constructor == null) {
            constructor = PurchaseExtras::class.java.getDeclaredConstructor(
                RetryPolicy::class.java,
                Int::class.javaPrimitiveType,
                unnamed.JsonExceptions.DefaultConstructorMarker2
            )
            this.constructorRef = constructor
        }
        // Reached only with mask -1: retryPolicy is still null, and the set bit 0 tells the
        // constructor to use RetryPolicy(1.0, 1.5, 10, 0) instead.
        return constructor.newInstance(
            retryPolicy, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("retryPolicy")
        retryPolicyAdapter.toJson(writer, value_.retryPolicy)
        writer.endObject()
    }
}
