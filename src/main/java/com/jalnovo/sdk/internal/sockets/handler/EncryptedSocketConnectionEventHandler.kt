/*
 * Sets up encrypted WebSocket connections by first pairing with a regional pairing endpoint and
 * then building an HTTP upgrade request to the socket endpoint. The PairingResponse from that
 * pairing is kept in socketAuth. It is then checked against the server's challenge when the
 * authentication message is composed, and it is passed to MessageCrypto to encrypt and decrypt
 * socket messages. composeConnection must therefore finish before composeAuthenticationMessage,
 * encryptMessage or decryptMessage can succeed, because only buildConnectionRequest sets
 * socketAuth. Each new connection replaces the stored pairing.
 */
package com.jalnovo.sdk.internal.sockets.handler

import com.jalvivik.core.networking.Request
import com.jalvivik.core.networking.handlers.DefaultResponseTransformer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.edge.request.data.ServiceObservation
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.configuration.SocketProtocol
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.noOpResponseHandler
import com.jalnovo.sdk.internal.sockets.MessageCrypto
import com.jalnovo.sdk.internal.sockets.error.PairingVerificationError
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.plugin.EdgeRequestExecutor
import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.service.NetworkConnectionException
import com.jalnovo.sdk.session.RenewSessionTransformers
import com.jalnovo.sdk.session.SessionInfoExtension
import com.jalnovo.sdk.sockets.PairingRequest
import com.jalnovo.sdk.sockets.PairingRequestApplication
import com.jalnovo.sdk.sockets.PairingRequestDevice
import com.jalnovo.sdk.sockets.PairingResponse
import com.jalnovo.sdk.sockets.PairingServerChallenge
import com.jalnovo.sdk.sockets.PairingServerChallengeClientResponse

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import okio.ByteString

import java.net.HttpURLConnection
import java.util.Objects
import java.util.UUID

import javax.inject.Provider

import com.jalnovo.sdk.internal.service.responseTransformer
import unnamed.createBodyRequest
import unnamed.middlewares
import kotlinx.coroutines.rx2.await

internal class EncryptedSocketConnectionEventHandler(
    private val bootstrapConfiguration: BootstrapConfiguration,
    private val configurationProvider: ConfigurationProvider,
    private val accessTokenProvider: AccessTokenProvider,
    private val sessionInfoProvider: Provider<SessionInfoExtension>,
    private val converters: ConverterProvider,
    private val messageCrypto: MessageCrypto,
    private val renewSessionTransformers: RenewSessionTransformers,
    private val pluginRegistry: PluginRegistry
): SocketConnectionEventHandler {

    /**
     * Resolved from the plugin registry on the first pairing request, so the registry only needs
     * to hold an EdgeRequestExecutor by then.
     */
    private val edgeExecutor: EdgeRequestExecutor by lazy {
        pluginRegistry.getExtension(EdgeRequestExecutor::class.java)
    }

    /**
     * Null until a pairing succeeds, and overwritten by every later call to
     * buildConnectionRequest.
     */
    private var socketAuth : PairingResponse? = null

    /**
     * Makes one attempt. If it throws, renewSessionTransformers decides whether the error was
     * handled. If so, the request is built exactly once more, and a second failure propagates
     * unchanged. Otherwise the original error is rethrown.
     */
    suspend fun composeConnection(transaction: ServiceTransaction, serverRegion: String?, activeKey: String): Request {
        try {
            return buildConnectionRequest(transaction, serverRegion, activeKey)
        }
        catch (cause: Throwable) {
            if (renewSessionTransformers.handleError(transaction, cause)) {
                return buildConnectionRequest(transaction, serverRegion, activeKey)
            } else {
                throw cause
            }
        }
    }

    suspend fun composeAuthenticationMessage(transaction: ServiceTransaction, challenge: PairingServerChallenge?): Pair<String, String> {
        // A null challenge throws "pairing.verification.missing". A challenge whose verification
        // differs from the stored pairing's, or arrives with no stored pairing, throws
        // "pairing.verification.failed". On success the result pairs the serialized
        // challenge-response event with the access token.
        return challenge?.run {
            val pairingVerification = socketAuth?.pairing?.verification
            if (pairingVerification == null || pairingVerification != challenge.verification) {
                throw PairingVerificationError("pairing.verification.failed")
            }

            // The session and the token are awaited one after the other. The session only supplies
            // the event subject, and the token is returned beside the event.
            val session = sessionInfoProvider.get().getSession(transaction).await()
            val token = accessTokenProvider.getAccessToken(transaction).await()

            // Each call creates a fresh random UUID for the event id. The subject takes the form
            // "sessionId=<id>".
            val event = MessageEnvelope(
                PairingServerChallengeClientResponse(challengeCode = challengeCode),
                id = Objects.requireNonNull(UUID.randomUUID().toString()),
                type = "urn:dss:event:edge:sdk:pairingClientChallenge",
                schemaUrl = "https://git.example/schema-registry/schema-registry/blob/master/dss/event/edge/1.0.0/sdk/pairing-client-challenge.oas2.yaml",
                source = bootstrapConfiguration.socketSource(),
                subject = "sessionId=${session.sessionId}"
            )

            Pair(serializeCustomEvent(event), token)
        } ?: throw PairingVerificationError("pairing.verification.missing")
    }

    private suspend fun buildConnectionRequest(transaction: ServiceTransaction, region: String?, key: String) : Request {
        val accessContext = accessTokenProvider.getAccessContext(transaction).await()
        // An explicit region wins over the access context's region. For example, passing null with
        // a context region of "eu" pairs and links against "eu".
        val preferredRegion = region ?: accessContext.region
        val pairingResponse = fetchPairingResponse(transaction, preferredRegion)
        // The pairing is stored before the socket link is resolved. A failure in the later steps
        // therefore still leaves this new pairing in socketAuth.
        socketAuth = pairingResponse
        val link = configurationProvider.getDynamicServiceLink(
            transaction,
            "error_no_region",
            preferredRegion,
            { socket },
            { socket.client.extras.pairedConnectionEndpointMapping }
        )
        val builder = link.toLinkBuilder()
            .apply {
                // The pairing id travels as the "id" header so the socket endpoint can match the
                // connection to this pairing.
                headers["id"] = pairingResponse.pairing.id
            }
        if (builder.url.startsWith("wss://")){
            builder.url = builder.url.replace("wss://", "https://")
        }
        // If the URL still cannot be parsed, the Host header falls back to "UnknownHost" and
        // building the request goes on.
        val host = builder.url.toHttpUrlOrNull()?.host ?: "UnknownHost"
        // These are the standard WebSocket upgrade handshake headers, version 13. The caller's key
        // is sent as Sec-Websocket-Key, and the subprotocol comes from
        // SocketProtocol.ENCRYPTED_JSON.
        builder.updateHeaders {
            addPairs(
                "Sec-Websocket-Key" to key,
                "Host" to host,
                "Sec-WebSocket-Protocol" to SocketProtocol.ENCRYPTED_JSON.definition,
                "Accept" to "application/json",
                "Connection" to "upgrade",
                "Upgrade" to "websocket",
                "Sec-Websocket-Version" to "13"
            )
        }
        // A network failure while executing this request is turned into a
        // NetworkConnectionException that carries the transaction id.
        return builder.build().createBodyRequest(
                client = transaction.client,
                transformer = DefaultResponseTransformer.responseTransformer(transaction, noOpResponseHandler(transaction)) { cause, request ->
                throw NetworkConnectionException(transaction.id, cause = cause)
            }
        )
    }

    private suspend fun fetchPairingResponse(transaction: ServiceTransaction, region: String?) : PairingResponse {
        // The pairing link is resolved for the same region as the socket link, but through the
        // connectionPairing regional endpoint mapping.
        val link = configurationProvider.getDynamicServiceLink(
            transaction,
            "error_no_region",
            region,
            { connectionPairing },
            { connectionPairing.client.extras.regionalEndpointMapping }
        )
        // The request describes the application and device from the bootstrap configuration and
        // names the algorithm the pairing should use.
        val pairingRequest = PairingRequest(
            algorithm = "Felix",
            application = PairingRequestApplication(
                id = bootstrapConfiguration.applicationId,
                name = bootstrapConfiguration.applicationName,
                version = bootstrapConfiguration.applicationVersion,
            ),
            device = PairingRequestDevice(
                manufacturer = bootstrapConfiguration.device.manufacturer,
                model = bootstrapConfiguration.device.model,
                operatingSystem = bootstrapConfiguration.device.os,
                operatingSystemVersion = bootstrapConfiguration.device.attributes.operatingSystemVersion
            )
        )
        val serializedPairingRequest = converters.moshiIdentityConverter.serialize(pairingRequest)

        // Headers from the configured link are copied one by one. The link timeout is narrowed to
        // Int for the request.
        val edgeRequest = SdkRequest(
            link.href,
            HttpMethod.valueOf(link.method),
            headers = DefaultEdgeHeaders().apply {
                for ((key, value) in link.headers) {
                    add(key, value)
                }
            },
            link.timeout.toInt(),
            emptyList(),
            StringRequestBody("application/json", serializedPairingRequest),
            ServiceObservation(),
            middlewares(edgeExecutor.middlewareFactory),
            edgeExecutor.middlewareFactory.defaultResponseAndServiceErrorsHandlers()
        )

        // Only a 201 response with a body yields a pairing; anything else is an invalid state
        val pairingResponse = edgeExecutor.execute(edgeRequest) { sdkResponse ->
            if (sdkResponse.status == HttpURLConnection.HTTP_CREATED) {
                // use closes the response body after deserialization. A missing body, like any
                // non-201 status, ends in the InvalidStateException below.
                sdkResponse.responseData?.use {
                    converters.moshiIdentityConverter.deserialize(it, PairingResponse::class.java)
                }
            } else {
                null
            } ?: throw InvalidStateException(transaction.id)
        }

        return pairingResponse
    }

    /**
     * Returns null instead of throwing when no pairing is stored, unlike encryptMessage.
     */
    fun decryptMessage(message: ByteString) : String? {
        return socketAuth?.run {
            messageCrypto.decryptMessage(pairingResponse = this, message = message)
        }
    }

    /**
     * With no stored pairing this throws InvalidStateException. It uses a fresh random UUID
     * because no transaction id is available here, along with a "websocket.send.failure" service
     * error.
     */
    fun encryptMessage(message: String) : ByteString = socketAuth?.run {
        messageCrypto.encryptMessage(pairingResponse = this, message = message)
    } ?: throw InvalidStateException(UUID.randomUUID(), listOf(ServiceError("websocket.send.failure", "No PairingResponse for secure connection")))
}
