/*
 * Lets Room store a FedContext as Moshi JSON text and read it back. toFedContext's result is
 * nullable, matching Moshi's fromJson.
 */
package com.jalnovo.sdk.internal.eventedge.db

import androidx.room.TypeConverter

import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.squareup.moshi.Moshi

class FedContextConverter {
    private val moshi = Moshi.Builder().build()
    private val adapter = moshi.adapter(FedContext::class.java)

    @TypeConverter
    fun fromFedContext(fedContext: FedContext): String {
        return adapter.toJson(fedContext)
    }

    @TypeConverter
    fun toFedContext(json: String): FedContext? {
        return adapter.fromJson(json)
    }
}
