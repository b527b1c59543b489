/*
 * Writes QoE event objects as one flat JSON object. The entries of the data, qoe and qos maps
 * become top-level fields, in that order. Then the fields that the next adapter in the Moshi chain
 * produces for the same value are merged into that object. fromJson reads nothing and returns
 * null.
 */
package com.jalnovo.sdk.internal.media.analytics

import com.jalnovo.sdk.media.qoe.QoEEventData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ArrayUtil
import unnamed.RawTypes
import java.lang.reflect.Type

class QoEEventDataAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Matches a type whose raw class directly lists QoEEventData among its generic interfaces;
        // for any other type this returns null.
        if (ArrayUtil.containsType(RawTypes.rawType(type).genericInterfaces, QoEEventData::class.java)) {
            return object : JsonAdapter<QoEEventData>() {
                /**
                 * nextAdapter skips this factory, so the delegate is the type's ordinary adapter
                 * and not this one again.
                 */
                private val delegateAdapter = moshi.nextAdapter<Any>(
                    this@QoEEventDataAdapterFactory,
                    type,
                    annotations
                )
                /**
                 * This plain Any adapter has no serializeNulls, so null map values follow the
                 * writer's own null setting.
                 */
                private val elementAdapter = moshi.adapter(Any::class.java)

                override fun fromJson(reader: JsonReader): QoEEventData? = null

                override fun toJson(writer: JsonWriter, value: QoEEventData?) {
                    writer.beginObject()
                    value?.data?.entries?.forEach {
                        writer.name(it.key)
                        elementAdapter.toJson(writer, it.value)
                    }
                    value?.qoe?.entries?.forEach {
                        writer.name(it.key)
                        elementAdapter.toJson(writer, it.value)
                    }
                    value?.qos?.entries?.forEach {
                        if (it.key != "productType") { // omit productType from the data object
                            writer.name(it.key)
                            elementAdapter.toJson(writer, it.value)
                        }
                    }

                    // Flattening lets the delegate's object add its fields to the object already
                    // open here instead of nesting a second object.
                    val flatten = writer.beginFlatten()
                    delegateAdapter.toJson(writer, value)
                    writer.endFlatten(flatten)
                    writer.endObject()
                }
            }
        }
        return null
    }

}
