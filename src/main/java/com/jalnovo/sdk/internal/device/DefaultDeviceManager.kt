package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration
import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.internal.graphql.GraphQlSDKExtensionHandler
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.trace.SdkTracer
import com.jalnovo.sdk.token.AccessContext

/**
 * Gets the device's grant and token through the orchestration (GraphQL) service: a stored grant is
 * exchanged for an access token; without one, the device registers and the service answers with a
 * new grant (stored) and its token. The grant, token, session and server date come in the
 * response's SDK extension, which the extension handler stores.
 */
internal class DefaultDeviceManager(
    private val bootstrapConfiguration: BootstrapConfiguration,
    private val storage: Storage,
    private val graphQlDeviceManager: GraphQlDeviceManager,
    private val graphQlSDKExtensionHandler: GraphQlSDKExtensionHandler,
    private val sdkTracer: SdkTracer,
    private val deviceStateHolder: DefaultGraphQlDeviceManagerModule.DeviceStateHolder
) : DeviceManager {

    override fun getDeviceGrant(transaction: ServiceTransaction, updateAccessToken: (AccessContext) -> Unit): GrantTokenPair {
        val storedGrant = storage.getExistingDeviceGrant() ?: return registerDevice(transaction, updateAccessToken)
        val response = graphQlDeviceManager.exchangeDeviceGrantForAccessToken(transaction, bootstrapConfiguration.apiKey, storedGrant.assertion)
        return handleResponse(transaction, response, updateAccessToken, storedGrant)
    }

    override fun resetDeviceGrant(transaction: ServiceTransaction, updateAccessToken: (AccessContext) -> Unit): GrantTokenPair =
        registerDevice(transaction, updateAccessToken)

    private fun registerDevice(transaction: ServiceTransaction, updateAccessToken: (AccessContext) -> Unit): GrantTokenPair {
        deviceStateHolder.state = DeviceRegistrationState.REGISTERING
        try {
            val response = graphQlDeviceManager.registerDevice(transaction, bootstrapConfiguration.apiKey)
            return handleResponse(transaction, response, updateAccessToken, null).also {
                deviceStateHolder.state = DeviceRegistrationState.REGISTERED
            }
        } catch (e: Throwable) {
            deviceStateHolder.state = DeviceRegistrationState.IDLE
            throw e
        }
    }

    /**
     * The grant is the one the response carries, else the stored one; a response with neither
     * fails with [InvalidStateException].
     */
    private fun handleResponse(
        transaction: ServiceTransaction,
        response: ResponseWithRegionAndDate<out GraphQlResponse<*>>,
        updateAccessToken: (AccessContext) -> Unit,
        storedGrant: DeviceGrant?
    ): GrantTokenPair {
        val sdkExtension = response.response.extensions.sdk
        var token: AccessContext? = null
        graphQlSDKExtensionHandler.handleExtension(
            transaction,
            sdkExtension,
            response.region,
            { _, graphQlToken, region ->
                graphQlToken.toAccessContext(region ?: "").also {
                    token = it
                    updateAccessToken(it)
                }
            },
            response.date
        )
        val grant = sdkExtension?.grant?.device ?: storedGrant ?: throw InvalidStateException(transaction.id)
        return GrantTokenPair(grant, token)
    }
}
