/*
 * Builds the Moshi-backed Converter for playlist responses. A builder from
 * DefaultMoshiBuilderFactory gets the nine custom adapters and factories listed, and the result is
 * wrapped in a MoshiConverter.
 */
package com.jalnovo.sdk.internal.media

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.internal.media.adapters.InsertionPointAdapterFactory
import com.jalnovo.sdk.internal.media.adapters.SgaiVodInsertionPointContentAdapterFactory
import com.jalnovo.sdk.internal.media.adapters.SsaiVodInsertionPointContentAdapterFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.DefaultMoshiBuilderFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.JodaTimeAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.MoshiBigDecimalAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.MoshiVoidAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.OpenEndedEnumAdapterFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.UUIDAdapter
import com.jalnovo.sdk.service.ErrorReasonAdapterFactory
import java.util.Objects
import unnamed.MoshiConverter

abstract class MediaModule {
  companion object {
      /**
       * Each call builds a fresh Moshi instance, and nothing is cached in the companion.
       */
      fun providesPlaylistResponseConverter(): Converter {
          // Moshi consults added adapters in insertion order ahead of its built-in ones, so the
          // earlier of two factories claiming the same type wins.
          val moshi = DefaultMoshiBuilderFactory.newBuilderInstance()
              .add(JodaTimeAdapter())
              .add(UUIDAdapter())
              .add(MoshiVoidAdapter())
              .add(MoshiBigDecimalAdapter())
              .add(ErrorReasonAdapterFactory())
              .add(InsertionPointAdapterFactory())
              .add(SgaiVodInsertionPointContentAdapterFactory())
              .add(SsaiVodInsertionPointContentAdapterFactory())
              .add(OpenEndedEnumAdapterFactory())
              .build()

          // requireNonNull throws NullPointerException if build() returned null, before the
          // converter is created.
          return MoshiConverter(Objects.requireNonNull(moshi))
      }
  }
}
