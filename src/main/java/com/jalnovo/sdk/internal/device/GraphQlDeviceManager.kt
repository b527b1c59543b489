/*
 * Declares the device and token operations sent as GraphQL calls. Each takes a ServiceTransaction
 * plus credentials and returns ResponseWithRegionAndDate around a GraphQlResponse of an
 * operation-specific wrapper type. Registration, grant exchange, delegation exchange and refresh
 * take an apiKey; logout and operating-system update take an accessToken instead. The file also
 * adds fixed event URN strings as extension properties on Dust.Events, one per operation.
 */
package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.Dust.Events

interface GraphQlDeviceManager {

    fun registerDevice(
        transaction: ServiceTransaction,
        apiKey: String
    ): ResponseWithRegionAndDate<GraphQlResponse<RegisterDeviceResultWrapper>>

    /**
     * The only operation whose return type is nullable, so callers must handle a null result as
     * well as a response.
     */
    fun updateDeviceOperatingSystem(
        transaction: ServiceTransaction,
        accessToken: String
    ): ResponseWithRegionAndDate<GraphQlResponse<UpdateDeviceOperatingSystemResultWrapper>>?

    fun exchangeDeviceGrantForAccessToken(
        transaction: ServiceTransaction,
        apiKey: String,
        deviceGrant: String
    ): ResponseWithRegionAndDate<GraphQlResponse<ExchangeDeviceGrantForAccessTokenResultWrapper>>

    /**
     * Takes two tokens besides the apiKey: the account delegation refresh token and the device
     * refresh token.
     */
    fun exchangeAccountDelegationRefreshToken(
        transaction: ServiceTransaction,
        apiKey: String,
        accountDelegationRefreshToken: String,
        deviceRefreshToken: String
    ): ResponseWithRegionAndDate<GraphQlResponse<ExchangeAccountDelegationRefreshTokenResultWrapper>>

    /**
     * Authenticates with an accessToken rather than an apiKey, like updateDeviceOperatingSystem.
     */
    fun logout(
        transaction: ServiceTransaction,
        accessToken: String
    ): ResponseWithRegionAndDate<GraphQlResponse<LogoutAccountDeviceResultWrapper>>

    fun refreshAccessToken(
        transaction: ServiceTransaction,
        apiKey: String,
        refreshToken: String
    ): ResponseWithRegionAndDate<GraphQlResponse<RefreshTokenResultWrapper>>
}

/**
 * Each event URN is an extension getter on Dust.Events, read by DefaultGraphQlDeviceManager.
 * The getter returns a fixed string and holds no state.
 */
internal val Events.REGISTER_DEVICE: String
    get() = "urn:bamtech:dust:bamsdk:service:orchestration:registerDevice"

/**
 * Event for the grant exchange; every URN here shares one prefix and differs only in its final
 * segment.
 */
internal val Events.EXCHANGE_DEVICE_GRANT_FOR_ACCESS_TOKEN: String
    get() = "urn:bamtech:dust:bamsdk:service:orchestration:exchangeDeviceGrantForAccessToken"

internal val Events.EXCHANGE_ACCOUNT_DELEGATION_REFRESH_TOKEN: String
    get() = "urn:bamtech:dust:bamsdk:service:orchestration:exchangeAccountDelegationRefreshToken"

internal val Events.REFRESH_ACCESS_TOKEN: String
    get() = "urn:bamtech:dust:bamsdk:service:orchestration:refreshToken"

internal val Events.LOGOUT_ACCOUNT_DEVICE: String
    get() = "urn:bamtech:dust:bamsdk:service:orchestration:logoutAccountDevice"

internal val Events.DEVICE_OS_UPDATE: String
    get() = "urn:bamtech:dust:bamsdk:service:orchestration:updateDeviceOperatingSystem"
