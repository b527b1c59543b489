/*
 * Builds the authentication control frames sent when the socket authenticates.
 * getAuthenticationMessage blocks on the current transaction to get an access token, the session
 * id and a platformId value. It then builds application, device and SDK context from the bootstrap
 * configuration and groups them with the token in a SessionReference.
 * getSessionAuthenticationMessage takes the session id and reference from its caller and does no
 * lookups. Both methods build their message through a constructor found by reflection, matched
 * only by its parameter count.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.fedcontext.ApplicationContext
import com.jalnovo.sdk.internal.eventedge.fedcontext.DeviceContext
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.jalnovo.sdk.internal.eventedge.fedcontext.SdkContext
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.socket.AuthenticationMessage
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.socket.SessionAuthenticationMessage
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.session.SessionInfoExtension
import javax.inject.Provider

/**
 * The transaction and the session extension are fetched through Providers on each call, not when
 * the composer is built.
 */
internal class DefaultAuthenticationMessageComposer(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val sessionInfoExtensionProvider: Provider<SessionInfoExtension>,
    private val configurationProvider: ConfigurationProvider,
    private val tokenProvider: AccessTokenProvider,
) : AuthenticationMessageComposer {

    /**
     * Three calls block the caller: the token lookup, the session fetch and the platformId lookup.
     * All three use the same transaction from a single transactionProvider.get() call.
     */
    override fun getAuthenticationMessage(): AuthenticationMessage {
        val transaction = transactionProvider.get()
        val accessToken = tokenProvider.getAccessTokenBlocking(transaction)
        val sessionId = sessionInfoExtensionProvider.get().getSession(transaction).blockingGet().sessionId
        val bootstrapConfig = configurationProvider.bootstrapConfiguration
        // With applicationRuntime R and deviceProfile P this gives "android/R/P".
        val platform = "android/${bootstrapConfig.applicationRuntime}/${bootstrapConfig.deviceProfile}"
        val application = ApplicationContext(
            id = bootstrapConfig.applicationId,
            name = bootstrapConfig.applicationName,
            version = bootstrapConfig.applicationVersion,
        )
        // The model family is always sent as null.
        val device = DeviceContext(
            manufacturer = bootstrapConfig.device.manufacturer,
            model = bootstrapConfig.device.model,
            modelFamily = null,
            platformId = configurationProvider.getCommonValueBlocking(transaction, "platformId"),
            operatingSystem = bootstrapConfig.device.operatingSystem,
            operatingSystemVersion = bootstrapConfig.device.operatingSystemVersion,
        )
        // The SDK version is a fixed literal and is not read from configuration. The client id is
        // the client id header value.
        val sdk = SdkContext(
            platform = platform,
            version = "22.0.0",
            clientId = bootstrapConfig.clientIdHeaderValue,
            deviceFamily = bootstrapConfig.device.deviceFamily,
        )
        // Only the token and the fedContext parts of this reference are read back below. They are
        // passed in this order: session id, token, application, device, sdk. The first constructor
        // with exactly five parameters gets them by position. If no such constructor exists,
        // error() throws an IllegalStateException.
        val sessionReference = SessionReference(
            fedContext = FedContext(
                application = application,
                device = device,
                sdk = sdk,
            ),
            token = accessToken,
            0,
            true,
        )
        // Looks up the five-argument constructor reflectively
        return AuthenticationMessage::class.constructors.find { it.parameters.size == 5 }
            ?.call(sessionId, sessionReference.token, sessionReference.fedContext.application, sessionReference.fedContext.device, sessionReference.fedContext.sdk)
            ?: error("Auth message constructor not found")
    }

    /**
     * Uses the same five-parameter constructor match and argument order as
     * getAuthenticationMessage, so the reference must already carry the token and context. This
     * method does not block.
     */
    override fun getSessionAuthenticationMessage(sessionId: String, sessionReference: SessionReference): SessionAuthenticationMessage {
        return SessionAuthenticationMessage::class.constructors.find { it.parameters.size == 5 }
            ?.call(sessionId, sessionReference.token, sessionReference.fedContext.application, sessionReference.fedContext.device, sessionReference.fedContext.sdk)
            ?: error("Auth message constructor not found")
    }
}
