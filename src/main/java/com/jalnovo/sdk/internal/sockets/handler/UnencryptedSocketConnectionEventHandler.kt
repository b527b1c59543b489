/*
 * Builds what an unencrypted websocket needs: an authentication message wrapped in an envelope and
 * paired with the access token, and the HTTP upgrade request that opens the socket. To build the
 * request, the code picks a region and resolves a regional socket link from configuration. It then
 * copies selected link headers into query parameters, rewrites a wss scheme so the URL can be
 * parsed for its host, and adds upgrade headers. If building the request throws,
 * renewSessionTransformers decides whether to rebuild it once.
 */
package com.jalnovo.sdk.internal.sockets.handler

import com.jalvivik.core.networking.Headers
import com.jalvivik.core.networking.Request
import com.jalvivik.core.networking.Response
import com.jalvivik.core.networking.handlers.DefaultResponseTransformer
import com.jalvivik.core.networking.handlers.ResponseHandler
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.configuration.SocketProtocol
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.exceptionHandler
import com.jalnovo.sdk.internal.service.noOpResponseHandler
import com.jalnovo.sdk.internal.sockets.AuthenticationMessageComposer
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.service.NetworkConnectionException
import com.jalnovo.sdk.session.RenewSessionTransformers
import com.jalnovo.sdk.session.SessionInfoExtension
import com.jalnovo.sdk.sockets.PairingServerChallenge
import java.util.UUID
import javax.inject.Provider
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import unnamed.DustServerPlayloadException
import kotlinx.coroutines.rx2.await
import unnamed.serverPayload
import unnamed.buildRequest

/**
 * The default handler class for unencrypted socket connections.
 */
internal class UnencryptedSocketConnectionEventHandler(
        private val bootstrapConfiguration: BootstrapConfiguration,
        private val configurationProvider: ConfigurationProvider,
        private val accessTokenProvider: AccessTokenProvider,
        private val sessionInfoProvider: Provider<SessionInfoExtension>,
        private val renewSessionTransformers: RenewSessionTransformers,
        private val authenticationMessageComposer: AuthenticationMessageComposer
) : SocketConnectionEventHandler {

    /**
     * Compose authentication message and access token.
     *
     * @param serviceTransaction service transaction to trace request
     * @param pairingServerChallenge pairing challenge for a device
     *
     * @return an authentication message and access token pair
     */
    suspend fun composeAuthenticationMessage(serviceTransaction: ServiceTransaction, pairingServerChallenge: PairingServerChallenge?): Pair<String, String> {
        // Session and token are awaited one after the other; the session is needed only for its
        // sessionId, which ends up in the envelope subject.
        val sessionInfo = sessionInfoProvider.get()
                .getSession(serviceTransaction)
                .await()
        // The token is not placed in the envelope; it is returned beside the serialized message so
        // the caller can send it separately.
        val accessToken = accessTokenProvider.getAccessToken(serviceTransaction).await()
        val authenticationMessage = authenticationMessageComposer.getAuthenticationMessage()

        // Every call gets a fresh random UUID as id, so two envelopes from this method never share
        // an id; type and schemaUrl come from the composed message itself.
        val authData = MessageEnvelope(
                data = authenticationMessage,
                id = UUID.randomUUID().toString(),
                type = authenticationMessage.urn,
                schemaUrl = authenticationMessage.schemaUrl,
                source = bootstrapConfiguration.socketSource(),
                subject = "sessionId=${sessionInfo.sessionId}"
        )

        // The first element of the pair is the serialized envelope and the second is the raw
        // access token.
        return serializeCustomEvent(authData) to accessToken
    }

    /**
     * Compose the request for building the websocket connection.
     *
     * @param serviceTransaction service transaction to trace request
     * @param serverRegion server region, can be null
     * @param activeKey the Sec-WebSocket-Key header to be set when building a socket connection
     *
     * @return a Request
     */
    suspend fun composeConnection(serviceTransaction: ServiceTransaction, serverRegion: String?, activeKey: String?): Request {
        // At most one retry happens; if the second build throws, that exception propagates as is.
        return try {
            buildConnectionRequest(serviceTransaction, serverRegion, activeKey)
        } catch (e: Throwable) {
            // A true result means the error was handled, for example by renewing the session, so
            // the request is rebuilt with fresh credentials; otherwise the original error is
            // rethrown.
            if (renewSessionTransformers.handleError(serviceTransaction, e)) {
                buildConnectionRequest(serviceTransaction, serverRegion, activeKey)
            } else {
                throw e
            }
        }
    }

    private suspend fun buildConnectionRequest(serviceTransaction: ServiceTransaction, serverRegion: String?, activeKey: String?): Request {
        val serviceAuthorization =
            accessTokenProvider.getAccessContext(serviceTransaction).await()
        // A caller-given region wins; with a null serverRegion the region from the access context
        // is used instead.
        val region = serverRegion ?: serviceAuthorization.region

        // The two lambdas select the socket configuration and its regional endpoint mapping, from
        // which the link for the chosen region is resolved.
        val serviceLink = configurationProvider.getDynamicServiceLink(
                serviceTransaction,
                "error_no_region",
                region,
                { socket },
                { socket.client.extras.regionalEndpointMapping }
        )

        val linkBuilder = serviceLink.toLinkBuilder()

        // Pass only the client id, platform and version headers of the link on as query params.
        val clientProductInfo = serviceLink.headers.filter {
            // Matching is exact string equality on the header name, so other headers of the link
            // are not copied.
            listOf("X-BAMSDK-Client-ID", "X-BAMSDK-Platform", "X-BAMSDK-Version").contains(it.key)
        }

        linkBuilder.updateQueryParams { queryParams -> queryParams.putAll(clientProductInfo) }
        // Turn a wss:// url into an https one, so that it can be parsed as an HttpUrl
        if (linkBuilder.url.startsWith("wss://")) {
            linkBuilder.url = linkBuilder.url.replaceFirst("wss:", "https:")
        }

        val url = linkBuilder.url.toHttpUrlOrNull()
        // If the URL cannot be parsed, the Host header falls back to "UnknownHost" instead of
        // failing.
        val host: String = url?.host ?: "UnknownHost"

        // Add ws specific headers
        val applyHeaders = applyWebSocketHeaders(activeKey, host)
        linkBuilder.updateHeaders(applyHeaders)

        val link = linkBuilder.build()
        // Responses of this request go through a transformer whose only handler is the no-op
        // handler.
        return link.buildRequest(
            serviceTransaction.client,
            responseTransformer(serviceTransaction, noOpResponseHandler(serviceTransaction))
        )
    }

    /**
     * The first handler whose canHandle accepts the response produces the body; transport failures
     * are always rethrown as NetworkConnectionException carrying the transaction id.
     */
    private inline fun <T> responseTransformer(
            serviceTransaction: ServiceTransaction,
            vararg responseHandlers: ResponseHandler<out T>
    ) = DefaultResponseTransformer(
            { okHttpResponse: okhttp3.Response ->
                val knownHandler = responseHandlers.firstOrNull { it.canHandle(okHttpResponse) }
                // When no handler accepts the response, it is turned into an exception by the
                // transaction's exception handler.
                if (knownHandler == null) {
                    val exception = exceptionHandler(serviceTransaction).handle(okHttpResponse)
                    // The server payload is attached as a suppressed exception, so it stays
                    // available when the thrown exception is inspected.
                    exception.addSuppressed(DustServerPlayloadException(serverPayload(okHttpResponse)))
                    throw exception
                }
                Response(okHttpResponse, knownHandler.handle(okHttpResponse))
            },
            { throwable: Throwable, _: okhttp3.Request? ->
                throw NetworkConnectionException(serviceTransaction.id, cause = throwable)
            }
    )

    companion object {

        // Returns a builder action rather than headers, so it can be passed straight to
        // updateHeaders; version 13 is the websocket protocol version from RFC 6455.
        private fun applyWebSocketHeaders(secWebSocketKey: String?, host: String): (Headers.Builder) -> Unit = {
            it.add(
                    "Sec-Websocket-Key" to secWebSocketKey,
                    "Host" to host,
                    "Sec-WebSocket-Protocol" to SocketProtocol.JSON.definition,
                    "Accept" to "application/json",
                    "Connection" to "upgrade",
                    "Upgrade" to "websocket",
                    "Sec-Websocket-Version" to "13"
            )
        }
    }
}
