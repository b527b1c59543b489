/*
 * Supplies a ServiceTransaction that sends its logging calls to the given LogDispatcher. It uses
 * the injected client, base data and edge log transaction, plus the Moshi identity converter from
 * the provider.
 */
package com.jalnovo.sdk.internal.service

import com.jalvivik.core.logging.LogDispatcher
import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData

import java.util.UUID

import okhttp3.OkHttpClient

internal class DebugServiceTransaction(
    override val client: OkHttpClient,
    logger: LogDispatcher,
    converters: ConverterProvider,
    override val baseData: BaseDustClientData,
    override val edgeLogTransaction: EdgeLogTransaction
) : ServiceTransaction, LogDispatcher by logger {

    override val identityConverter: Converter = converters.moshiIdentityConverter
    /**
     * Each instance gets a fresh random id, so separate transactions can be told apart.
     */
    override val id: UUID = UUID.randomUUID()
    override val customDustFields: MutableMap<String, Any> = mutableMapOf()
}
