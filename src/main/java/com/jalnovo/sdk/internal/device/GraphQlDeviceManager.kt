package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction

/**
 * Device calls over GraphQL. Each result carries the parsed response together with a region and a
 * date.
 */
interface GraphQlDeviceManager {

    /**
     * Authenticated with the API key, since no access token exists yet.
     */
    fun registerDevice(
        transaction: ServiceTransaction,
        apiKey: String
    ): ResponseWithRegionAndDate<GraphQlResponse<RegisterDeviceResultWrapper>>

    /**
     * Authenticated with an existing access token rather than an API key.
     */
    fun updateDeviceOperatingSystem(
        transaction: ServiceTransaction,
        accessToken: String
    ): ResponseWithRegionAndDate<GraphQlResponse<UpdateDeviceOperatingSystemResultWrapper>>

    fun exchangeDeviceGrantForAccessToken(
        transaction: ServiceTransaction,
        apiKey: String,
        deviceGrant: String
    ): ResponseWithRegionAndDate<GraphQlResponse<ExchangeDeviceGrantForAccessTokenResultWrapper>>

    /**
     * Needs both the account delegation refresh token and the device refresh token.
     */
    fun exchangeAccountDelegationRefreshToken(
        transaction: ServiceTransaction,
        apiKey: String,
        accountDelegationRefreshToken: String,
        deviceRefreshToken: String
    ): ResponseWithRegionAndDate<GraphQlResponse<ExchangeAccountDelegationRefreshTokenResultWrapper>>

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
