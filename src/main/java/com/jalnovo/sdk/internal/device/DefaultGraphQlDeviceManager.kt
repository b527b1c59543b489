/*
 * Sends the SDK's device and token operations to the GraphQL backend and returns each reply to a
 * synchronous caller. Every public method builds one mutation request and calls
 * GraphQlClient.query inside runBlocking, so the calling thread waits until the reply arrives.
 * Three calls (device grant exchange, token refresh and device registration) attach an
 * ApiKeyRequestPreparer and switch the authorization-header preparer off. The other three pass no
 * preparers and ask the client to add the authorization header instead. The stored device grant
 * comes from Storage, and device details come from BootstrapConfiguration and
 * ConfigurationProvider.
 */
package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.internal.device.requestPreparers.ApiKeyRequestPreparer
import com.jalnovo.sdk.internal.graphql.GraphQlClient
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.internal.session.DeviceGrantNotFound
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.runBlocking

/**
 * Keeps no mutable fields of its own; the stored device grant is read from storage again on each
 * call that needs it.
 */
class DefaultGraphQlDeviceManager(
    private val storage: Storage,
    private val graphQlClient: GraphQlClient,
    private val bootstrapConfiguration: BootstrapConfiguration,
    private val configurationProvider: ConfigurationProvider
    ) : GraphQlDeviceManager {

    /**
     * Sends the account delegation refresh token together with the device refresh token in one
     * mutation; the call is authenticated through the client-added authorization header, and no
     * API key preparer is attached.
     */
    override fun exchangeAccountDelegationRefreshToken(
        transaction: ServiceTransaction,
        apiKey: String,
        accountDelegationRefreshToken: String,
        deviceRefreshToken: String
    ): ResponseWithRegionAndDate<GraphQlResponse<ExchangeAccountDelegationRefreshTokenResultWrapper>> {
        return runBlocking {
            val request = ExchangeAccountDelegationRefreshTokenMutationRequest.init(
                accountDelegationRefreshToken = accountDelegationRefreshToken,
                deviceRefreshToken = deviceRefreshToken
            )
            graphQlClient.query(
                transaction = transaction,
                request = request,
                requestPreparers = listOf(),
                addAuthorizationHeaderPreparer = true,
                dustEvent = Dust.Events.EXCHANGE_ACCOUNT_DELEGATION_REFRESH_TOKEN,
                type = ExchangeAccountDelegationRefreshTokenResultWrapper::class.java,
                block = { services -> services.orchestration.exchangeAccountDelegationRefreshToken }
            )
        }
    }

    /**
     * Exchanges a device grant for an access token; only the API key preparer authenticates this
     * call, because the authorization-header preparer is switched off.
     */
    override fun exchangeDeviceGrantForAccessToken(
        transaction: ServiceTransaction,
        apiKey: String,
        deviceGrant: String
    ): ResponseWithRegionAndDate<GraphQlResponse<ExchangeDeviceGrantForAccessTokenResultWrapper>> {
        return runBlocking {
            // The grant string is wrapped in its input type unchanged before the mutation is
            // built.
            val request = ExchangeDeviceGrantForAccessTokenMutationRequest.init(ExchangeDeviceGrantForAccessTokenInput(deviceGrant))
            graphQlClient.query(
                transaction = transaction,
                request = request,
                requestPreparers = listOf(ApiKeyRequestPreparer(apiKey = apiKey)),
                addAuthorizationHeaderPreparer = false,
                dustEvent = Dust.Events.EXCHANGE_DEVICE_GRANT_FOR_ACCESS_TOKEN,
                type = ExchangeDeviceGrantForAccessTokenResultWrapper::class.java,
                block = { services -> services.orchestration.exchangeDeviceGrantForAccessToken }
            )
        }
    }

    override fun logout(
        transaction: ServiceTransaction,
        accessToken: String
    ): ResponseWithRegionAndDate<GraphQlResponse<LogoutAccountDeviceResultWrapper>> {
        // The stored grant's assertion is the value sent to identify the device being logged out.
        val deviceGrant = storage.getExistingDeviceGrant()
        return runBlocking {
            // With no stored grant, an InvalidStateException carrying a fresh random UUID and a
            // DeviceGrantNotFound error is thrown; runBlocking passes it on to the caller and no
            // request is sent.
            if (deviceGrant == null) throw InvalidStateException(UUID.randomUUID(), listOf(DeviceGrantNotFound()))
            val request = LogoutAccountDeviceRequest.init(deviceGrant.assertion)
            graphQlClient.query(
                transaction = transaction,
                request = request,
                requestPreparers = listOf(),
                addAuthorizationHeaderPreparer = true,
                dustEvent = Dust.Events.LOGOUT_ACCOUNT_DEVICE,
                type = LogoutAccountDeviceResultWrapper::class.java,
                block = { services -> services.orchestration.query }
            )
        }
    }

    /**
     * Gets a new access token from a refresh token, authenticated by API key in the same way as
     * the device grant exchange.
     */
    override fun refreshAccessToken(
        transaction: ServiceTransaction,
        apiKey: String,
        refreshToken: String
    ): ResponseWithRegionAndDate<GraphQlResponse<RefreshTokenResultWrapper>> {
        return runBlocking {
            val request = RefreshTokenMutationRequest.init(RefreshTokenInput(refreshToken))
            graphQlClient.query(
                transaction = transaction,
                addAuthorizationHeaderPreparer = false,
                request = request,
                requestPreparers = listOf(ApiKeyRequestPreparer(apiKey = apiKey)),
                dustEvent = Dust.Events.REFRESH_ACCESS_TOKEN,
                type = RefreshTokenResultWrapper::class.java,
                block = { services -> services.orchestration.refreshToken }
            )
        }
    }

    override fun registerDevice(
        transaction: ServiceTransaction,
        apiKey: String
    ): ResponseWithRegionAndDate<GraphQlResponse<RegisterDeviceResultWrapper>> {
        // Device attributes and the static device description are gathered before the blocking
        // call, so the input is complete when the request is built.
        val deviceAttributes = bootstrapConfiguration
            .deviceAttributeProvider
            .getDeviceAttributes()

        val device = bootstrapConfiguration.device
        // The language is left out when the default locale cannot be read
        val lang = try {
            Locale.getDefault().language
        } catch (_: Throwable) { null }

        // metadata is always sent as null. platformId is read synchronously from the common
        // configuration values under the same transaction, so this lookup blocks before the
        // network call starts.
        val input = RegisterDeviceInput(
            applicationRuntime = device.applicationRuntime,
            attributes = deviceAttributes,
            deviceFamily = device.deviceFamily,
            deviceLanguage = lang,
            deviceProfile = device.deviceProfile,
            metadata = null,
            devicePlatformId = configurationProvider.getCommonValueBlocking(transaction, "platformId")
        )
        // The request is built outside runBlocking; only the query itself runs inside the blocking
        // scope.
        val request = RegisterDeviceMutationRequest.init(input)
        return runBlocking {
            graphQlClient.query(
                transaction = transaction,
                request = request,
                requestPreparers = listOf(ApiKeyRequestPreparer(apiKey)),
                addAuthorizationHeaderPreparer = false,
                dustEvent = Dust.Events.REGISTER_DEVICE,
                type = RegisterDeviceResultWrapper::class.java,
                block = { services -> services.orchestration.registerDevice }
            )
        }
    }

    override fun updateDeviceOperatingSystem(
        transaction: ServiceTransaction,
        accessToken: String
    ): ResponseWithRegionAndDate<GraphQlResponse<UpdateDeviceOperatingSystemResultWrapper>>? {
        // Without a stored device grant the method returns null and sends nothing, which is why
        // this method alone has a nullable return type.
        storage.getExistingDeviceGrant() ?: return null
        // Only the operating-system fields of the attributes are forwarded: brand, operating
        // system, its version, OS device ids and preload attributes.
        val deviceAttributes = bootstrapConfiguration.deviceAttributeProvider.getDeviceAttributes()
        val request = UpdateDeviceOperatingSystemMutationRequest.init(
            UpdateDeviceOperatingSystemInput(
                brand = deviceAttributes.brand,
                operatingSystem = deviceAttributes.operatingSystem,
                operatingSystemVersion = deviceAttributes.operatingSystemVersion,
                osDeviceIds = deviceAttributes.osDeviceIds,
                preloadAttributes = bootstrapConfiguration.deviceAttributeProvider.getDeviceAttributes().preloadAttributes
            )
        )
        // Authenticated like logout: no preparers are passed, and the client adds the
        // authorization header.
        return runBlocking {
            graphQlClient.query(
                transaction = transaction,
                addAuthorizationHeaderPreparer = true,
                request = request,
                requestPreparers = listOf(),
                dustEvent = Dust.Events.DEVICE_OS_UPDATE,
                type = UpdateDeviceOperatingSystemResultWrapper::class.java,
                block = { services -> services.orchestration.updateDeviceOperatingSystem }
            )
        }
    }
}
