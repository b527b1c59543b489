package com.evtetec.id.android.core.utilities

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The Gson the SDK stores and exchanges JSON with.
 */
internal object GsonUtils {
    @JvmStatic
    @JvmOverloads
    fun createStandardGson(serializeNulls: Boolean = true): Gson =
        GsonBuilder().apply {
            if (serializeNulls) serializeNulls()
            disableHtmlEscaping()
        }.create()
}
