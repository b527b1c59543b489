/*
 * Holds the single max_bitrate value and passes it unchanged to MultiVariantData through into().
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep

import unnamed.JsonClass
import unnamed.JsonName
import unnamed.MultiVariantData

@JsonClass(generateAdapter = true)
@Keep
data class MediaXMultiVariantData(
    @JsonName(name = "max_bitrate")
    val maxBitrate: Long
) {
    fun into(): MultiVariantData = MultiVariantData(maxBitrate)
}
