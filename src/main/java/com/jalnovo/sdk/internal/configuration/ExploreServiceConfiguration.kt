/*
 * Holds the explore service's client definition and extras, each built from its defaults when not
 * supplied. It resolves named links from the client definition under the service name "explore".
 * getLinkForContext also starts logging of the service interaction on the given transaction.
 */
package com.jalnovo.sdk.internal.configuration

import androidx.annotation.Keep
import com.jalvivik.core.networking.Link
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.service.InvalidRequestException
import unnamed.JsonClass
import unnamed.serviceRequestOf
import java.util.UUID

@JsonClass(generateAdapter = true)
@Keep
data class ExploreServiceConfiguration(
    override val client: ExploreServiceClientDefinition = ExploreServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras()
): ServiceConfiguration {

    companion object {
        const val SERVICE_NAME = "explore"
        const val KEY_PIDS = "pids"
        const val KEY_MESSAGE_ENVELOPE = "messageEnvelope"
    }

    @Throws(InvalidRequestException::class)
    fun getLinkForContext(transaction: ServiceTransaction, context: String): Link {
        // An unknown context throws InvalidRequestException with a new random UUID before any link
        // lookup or logging happens.
        if(!client.containsKey(context)) throw InvalidRequestException(UUID.randomUUID())
        val link = client.getLink(context, SERVICE_NAME)
        // Logging starts only after the link has been resolved, and it records the link's rel and
        // the requested context.
        transaction.edgeLogTransaction.initializeServiceInteractionBuilder(serviceRequestOf(link), link.rel, context)
        return link
    }

    fun getMessageEnvelope(): Link = client.getLink(KEY_MESSAGE_ENVELOPE, SERVICE_NAME)

}
