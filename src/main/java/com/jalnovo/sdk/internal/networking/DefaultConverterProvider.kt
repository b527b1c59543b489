package com.jalnovo.sdk.internal.networking

import com.jalvivik.core.networking.converters.Converter
import com.squareup.moshi.Moshi
import com.jalnovo.sdk.internal.networking.converters.moshi.JodaTimeAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.UUIDAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import unnamed.MoshiConverter

/**
 * Moshi converters over the SDK's models: their generated adapters and the adapters added to them
 * first (Joda times, UUIDs such as the telemetry records' transaction ids), Kotlin reflection (added last) for the models without one.
 */
class DefaultConverterProvider : ConverterProvider {
    private val moshi: Moshi = Moshi.Builder().add(JodaTimeAdapter()).add(UUIDAdapter()).addLast(KotlinJsonAdapterFactory()).build()

    override val moshiIdentityConverter: Converter = MoshiConverter(moshi)

    override val moshiForGlimpseConverter: Converter = moshiIdentityConverter
}
