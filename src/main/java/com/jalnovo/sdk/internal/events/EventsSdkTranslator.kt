/*
 * Converts values field by field between the internal EventEdge types and the public events API
 * types, and holds no state. Most functions go from internal to public, but translateEventFilter
 * goes the other way. translateValidationResults builds the one nested result by calling the
 * private context translators, translateMessageEnvelopes and translateValidationResponse.
 * translateAck serves both acknowledgement translators.
 */
package com.jalnovo.sdk.internal.events

import com.jalnovo.sdk.eventedge.AcknowledgementsAvailable as InternalAcknowledgementsAvailable
import com.jalnovo.sdk.eventedge.ConnectionType as InternalConnectionType
import com.jalnovo.sdk.eventedge.EventFilter as InternalEventFilter
import com.jalnovo.sdk.eventedge.MessageEnqueueStatus as InternalMessageEnqueueStatus
import com.jalnovo.sdk.eventedge.MessageEnvelope as InternalMessageEnvelope
import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement as InternalReceivedAcknowledgement
import com.jalnovo.sdk.events.AcknowledgementsAvailable
import com.jalnovo.sdk.events.ApplicationContext
import com.jalnovo.sdk.events.ConnectionType
import com.jalnovo.sdk.events.DeviceContext
import com.jalnovo.sdk.events.EventFilter
import com.jalnovo.sdk.events.FedContext
import com.jalnovo.sdk.events.MessageEnqueueStatus
import com.jalnovo.sdk.events.MessageEnvelope
import com.jalnovo.sdk.events.SdkContext
import com.jalnovo.sdk.events.messages.controlFrames.ReceivedAcknowledgement
import com.jalnovo.sdk.events.messages.controlFrames.ReceivedStatus
import com.jalnovo.sdk.events.validation.ValidationBatch
import com.jalnovo.sdk.events.validation.ValidationResponse
import com.jalnovo.sdk.events.validation.ValidationResults
import com.jalnovo.sdk.internal.eventedge.fedcontext.ApplicationContext as InternalApplicationContext
import com.jalnovo.sdk.internal.eventedge.fedcontext.DeviceContext as InternalDeviceContext
import com.jalnovo.sdk.internal.eventedge.fedcontext.SdkContext as InternalSdkContext
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResponse as InternalValidationResponse
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults as InternalValidationResults

/**
 * Internal translator between the internal EventEdge types and the types used by the public events API
 */
internal object EventsSdkTranslator {
    /**
     * Maps each acknowledgement in order through translateAck. An empty list gives an empty public
     * list, and a single status name missing from the public enum makes the whole call throw.
     */
    fun translateAcknowledgementsAvailable(acknowledgementsAvailable: InternalAcknowledgementsAvailable): AcknowledgementsAvailable {
        return AcknowledgementsAvailable(
            acknowledgementsAvailable.acknowledgements.map { ack -> translateAck(ack) }
        )
    }

    /**
     * A null enqueueError stays null, so a status with no error translates to one that carries
     * only the eventId. A present error goes through translateAck.
     */
    fun translateMessageEnqueueStatus(messageEnqueueStatus: InternalMessageEnqueueStatus): MessageEnqueueStatus {
        return MessageEnqueueStatus(
            enqueueError = messageEnqueueStatus.enqueueError?.let { translateAck(it) },
            eventId = messageEnqueueStatus.eventId
        )
    }

    /**
     * Runs opposite to the rest, turning a caller's public filter into the internal one. All three
     * fields are passed through unchanged.
     */
    fun translateEventFilter(eventFilter: EventFilter): InternalEventFilter {
        return InternalEventFilter(
            subject = eventFilter.subject,
            type = eventFilter.type,
            subscriptionScopedDeduplication = eventFilter.subscriptionScopedDeduplication
        )
    }

    /**
     * This helper and the next two are called only from translateValidationResults, one for each
     * part of the client FedContext.
     */
    private fun translateApplicationContext(applicationContext: InternalApplicationContext): ApplicationContext {
        return ApplicationContext(
            id = applicationContext.id,
            name = applicationContext.name,
            version = applicationContext.version
        )
    }

    private fun translateDeviceContext(deviceContext: InternalDeviceContext): DeviceContext {
        return DeviceContext(
            manufacturer = deviceContext.manufacturer,
            model = deviceContext.model,
            modelFamily = deviceContext.modelFamily,
            platformId = deviceContext.platformId,
            operatingSystem = deviceContext.operatingSystem,
            operatingSystemVersion = deviceContext.operatingSystemVersion
        )
    }

    private fun translateSdkContext(sdkContext: InternalSdkContext): SdkContext {
        return SdkContext(
            platform = sdkContext.platform,
            version = sdkContext.version,
            clientId = sdkContext.clientId,
            deviceFamily = sdkContext.deviceFamily
        )
    }

    /**
     * Builds one public envelope per input, in the same order, passing all nine fields by name. An
     * empty input yields an empty list. translateValidationResults also uses this for the events
     * of a validation batch.
     */
    fun translateMessageEnvelopes(messages: List<InternalMessageEnvelope>): List<MessageEnvelope> {
        return messages.map { internal ->
            MessageEnvelope(
                source = internal.source,
                time = internal.time,
                dataContentEncoding = internal.dataContentEncoding,
                data = internal.data,
                dataContentType = internal.dataContentType,
                id = internal.id,
                subject = internal.subject,
                type = internal.type,
                schemaUrl = internal.schemaUrl
            )
        }
    }

    /**
     * A null response maps to null, so ValidationResults can carry no response. Otherwise body and
     * statusCode are passed by position to the public constructor.
     */
    private fun translateValidationResponse(validationResponse: InternalValidationResponse?): ValidationResponse? {
        return validationResponse?.let {
            ValidationResponse(it.body, it.statusCode)
        }
    }

    /**
     * The when has no else branch, so it compiles only while it covers every internal constant. A
     * constant added to the internal type needs a matching branch here.
     */
    fun translateConnectionType(connectionType: InternalConnectionType): ConnectionType {
        return when (connectionType) {
            InternalConnectionType.http -> ConnectionType.http
            InternalConnectionType.webSockets -> ConnectionType.webSockets
            InternalConnectionType.none -> ConnectionType.none
        }
    }

    /**
     * Rebuilds the nested structure from the top down. envelopeCategory passes through unchanged,
     * and the batch client becomes a FedContext built from the application, device and sdk
     * translators. The batch events go through translateMessageEnvelopes, and a missing
     * validationResponse stays null.
     */
    fun translateValidationResults(validationResults: InternalValidationResults): ValidationResults {
        return ValidationResults(
            envelopeCategory = validationResults.envelopeCategory,
            batch = ValidationBatch(
                client = FedContext(
                    application = translateApplicationContext(validationResults.batch.client.application),
                    device = translateDeviceContext(validationResults.batch.client.device),
                    sdk = translateSdkContext(validationResults.batch.client.sdk)
                ),
                events = translateMessageEnvelopes(validationResults.batch.events)
            ),
            validationResponse = translateValidationResponse(validationResults.validationResponse)
        )
    }

    /**
     * The status is matched by constant name, so the internal and public enums must keep the same
     * names. valueOf throws IllegalArgumentException for a name the public ReceivedStatus lacks.
     * The other three fields pass through unchanged.
     */
    private fun translateAck(ack: InternalReceivedAcknowledgement): ReceivedAcknowledgement {
        return ReceivedAcknowledgement(
            eventId = ack.eventId,
            status = ReceivedStatus.valueOf(ack.status.name),
            error = ack.error,
            retriesExhausted = ack.retriesExhausted
        )
    }
}
