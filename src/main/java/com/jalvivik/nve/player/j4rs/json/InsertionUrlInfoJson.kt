/*
 * Gives the InsertionUrlInfo interface a concrete class whose two nullable strings map to the JSON
 * keys "base" and "query_params", so InsertionUrlInfoJsonJsonAdapter can read and write it.
 */
package com.jalvivik.nve.player.j4rs.json

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo
import unnamed.Json
import unnamed.JsonClass

/**
 * Json/Kotlin wrapper for InsertionUrlInfo
 */
@JsonClass(generateAdapter = true)
@Keep
class InsertionUrlInfoJson(
    override val base: String?,
    @Json(name = "query_params") override val queryParams: String?
) : InsertionUrlInfo {
    companion object {
        fun from(insertion: InsertionUrlInfo): InsertionUrlInfo =
            InsertionUrlInfoJson(insertion.base, insertion.queryParams)
    }
}
