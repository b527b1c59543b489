/*
 * Holds one image asset of a creative; all four JSON fields are non-null, so decoding demands each
 * of them.
 */
package com.evtetec.dmp.sgai.model

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class CreativeAsset(
    @Json(name = "sub-class") val subClass: String,
    @Json(name = "ripcut-key") val ripcutKey: String,
    @Json(name = "height") val height: Int,
    @Json(name = "width") val width: Int
)
