/*
 * Maps the URN type strings of internal socket messages to the classes their payloads are
 * deserialized into.
 */
package com.jalnovo.sdk.internal.sockets.processors

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.OffdeviceTokenRefreshMessageV2
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.TokenRefreshMessage
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.socket.AuthenticationMessage
import com.jalnovo.sdk.internal.eventedge.messages.events.ageverification.RedeemCompletedMessage
import com.jalnovo.sdk.internal.eventedge.messages.events.ageverification.RedeemErroredMessage
import com.jalnovo.sdk.internal.eventedge.messages.events.ageverification.RequestCompletedMessage
import com.jalnovo.sdk.internal.eventedge.messages.events.ageverification.RequestErroredMessage
import java.lang.reflect.Type

class InternalUrnTypeMappings {
    /**
     * Keys must equal a message type exactly, and a type with no entry gets no class from this
     * map. The redeem-completed key is the same string AgeVerificationEventProcessor compares
     * against before reauthorizing, so the two must change together. The offDeviceLogin refresh
     * entry gives OffdeviceTokenRefreshMessageV2, which ExchangeRefreshTokenEventProcessor casts
     * message data to. The token refresh entry gives TokenRefreshMessage, which
     * TokenRefreshEventProcessor checks for.
     */
    val internalTypesForDeserialization: Map<String, Type> = mapOf(
            "urn:dss:event:edge:sdk:token:refresh" to TokenRefreshMessage::class.java,
            "urn:dss:event:edge:sdk:sessionAuthentication:v2" to AuthenticationMessage::class.java,
            "urn:dss:event:offDeviceLogin:refresh:v2" to OffdeviceTokenRefreshMessageV2::class.java,
            "urn:dss:event:age-verification:redeem:completed" to RedeemCompletedMessage::class.java,
            "urn:dss:event:age-verification:redeem:errored" to RedeemErroredMessage::class.java,
            "urn:dss:event:age-verification:request:completed" to RequestCompletedMessage::class.java,
            "urn:dss:event:age-verification:request:errored" to RequestErroredMessage::class.java,
            "urn:dss:transport:edge:event:received" to ReceivedAcknowledgement::class.java
        )
}
