/*
 * Names a source's CDN from its conviva tracking map: cdnVendor first, then cdnName, else
 * "unknown". Non-String values are skipped.
 */
@file:JvmName("OnlineMediaItemPlaylistKt")

package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.media.MediaSource

fun MediaSource.getFallbackName(): String {
    val conviva = primaryContent.tracking?.get("conviva")
    var fallback = "unknown"

    conviva?.let {
        if (it["cdnVendor"] is String) {
            fallback = it["cdnVendor"] as String
        } else if (it["cdnName"] is String) {
            fallback = it["cdnName"] as String
        }
    }

    return fallback
}
