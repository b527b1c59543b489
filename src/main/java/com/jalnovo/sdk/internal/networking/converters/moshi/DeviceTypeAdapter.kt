/*
 * Writes each DeviceType to JSON as its toString() text; no matching read method is defined here.
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.jalnovo.sdk.configuration.DeviceType
import unnamed.ToJson

@Suppress("unused", "TYPEALIAS_EXPANSION_DEPRECATION")
internal class DeviceTypeAdapter {

  @ToJson
  fun serialize(src: DeviceType): String? =
    src.toString()
}
