/*
 * Makes sure a QoE map has a pboVersion entry, keeping the caller's value or deriving one.
 */
@file:JvmName("PBOMediaValidationExtensionKt")

package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.MediaLocatorType

fun MediaItem.getQoeMediaDataWithValidPBOVersion(
    qoeMap: Map<String, Any?>?,
): Map<String, Any?> {
    // An existing pboVersion is kept. A Double is truncated to Int, so 5.9 becomes 5. All other
    // entries pass through unchanged.
    qoeMap?.takeIf { it.isNotEmpty() && it.containsKey("pboVersion") }?.let {
        return it.mapValues { (key, value) ->
            if (key == "pboVersion") {
                when (value) {
                    // Double values are converted to Int
                    is Double -> value.toInt()
                    else -> value
                }
            } else {
                value
            }
        }
    }

    // Without a pboVersion, the value depends on the locator type and, for url locators, on
    // whether the item is an OnlineMediaItem.
    val pboVersionValue = when (descriptor.locator.locatorType) {
        MediaLocatorType.url -> when (this) {
            is OnlineMediaItem -> 5
            else -> 6
        }
        else -> 7
    }

    val extendedMapData = mutableMapOf<String, Any?>("pboVersion" to pboVersionValue)
    qoeMap?.let { extendedMapData.putAll(it) }

    return extendedMapData
}
