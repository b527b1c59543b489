/*
 * Returns a new Moshi.Builder on each call, with the lenient factory and the device type adapter
 * already added.
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.squareup.moshi.Moshi

internal object DefaultMoshiBuilderFactory {
  fun newBuilderInstance(): Moshi.Builder {
    return Moshi.Builder()
      .add(LenientAdapterFactory())
      .add(DeviceTypeAdapter())
  }
}
