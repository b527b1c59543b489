/*
 * Builds the per-session envelope buffers and the validation buffers. Every buffer shares the same
 * configuration provider, transaction provider, HTTP client, token provider, session table and
 * coroutine dispatcher that this factory holds. Only the session id, the buffer configuration and,
 * for validation, the results emitter vary from call to call.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.configuration.eventedge.EnvelopeBufferConfiguration
import com.jalnovo.sdk.eventedge.ValidationBuffer
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessTokenProvider

import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher

class EnvelopeBufferFactory(
    private val configurationProvider: ConfigurationProvider,
    private val transactionProvider: Provider<ServiceTransaction>,
    private val client: HttpEnvelopeClient,
    private val accessTokenProvider: AccessTokenProvider,
    private val sessionReferenceTable: SessionReferenceTable,
    private val statusTransformer: EnvelopeStatusTransformer,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Each call constructs a new EnvelopeBuffer. Caching per session is left to the caller, so two
     * calls with the same sessionId yield two independent buffers.
     */
    internal fun createEnvelopeBuffer(
        sessionId: String,
        bufferConfiguration: EnvelopeBufferConfiguration
    ): EnvelopeBuffer {
        return EnvelopeBuffer(
            configurationProvider,
            transactionProvider,
            client,
            accessTokenProvider,
            sessionReferenceTable,
            statusTransformer,
            sessionId,
            bufferConfiguration,
            dispatcher
        )
    }

    /**
     * Unlike createEnvelopeBuffer, this takes no session id and no status transformer. Instead it
     * receives the emitter that validation results are pushed to.
     */
    fun createValidationBuffer(
        bufferConfiguration: EnvelopeBufferConfiguration,
        onValidationResultsAvailable: RawEmitter<ValidationResults>
    ): ValidationBuffer {
        return ValidationBuffer(
            configurationProvider,
            transactionProvider,
            client,
            accessTokenProvider,
            sessionReferenceTable,
            bufferConfiguration,
            onValidationResultsAvailable,
            dispatcher
        )
    }
}
