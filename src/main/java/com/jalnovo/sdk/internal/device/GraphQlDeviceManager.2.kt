package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.internal.telemetry.dust.Dust.Events

/**
 * Each event URN is a file-private extension getter on Dust.Events, so it is only visible in this
 * file. The getter returns a fixed string and holds no state.
 */
private val Events.REGISTER_DEVICE: String
    get() = "urn:bamtech:dust:bamsdk:service:orchestration:registerDevice"

private val Events.EXCHANGE_DEVICE_GRANT_FOR_ACCESS_TOKEN: String
    get() = "urn:bamtech:dust:bamsdk:service:orchestration:exchangeDeviceGrantForAccessToken"

private val Events.EXCHANGE_ACCOUNT_DELEGATION_REFRESH_TOKEN: String
    get() = "urn:bamtech:dust:bamsdk:service:orchestration:exchangeAccountDelegationRefreshToken"

private val Events.REFRESH_ACCESS_TOKEN: String
    get() = "urn:bamtech:dust:bamsdk:service:orchestration:refreshToken"

private val Events.LOGOUT_ACCOUNT_DEVICE: String
    get() = "urn:bamtech:dust:bamsdk:service:orchestration:logoutAccountDevice"

private val Events.DEVICE_OS_UPDATE: String
    get() = "urn:bamtech:dust:bamsdk:service:orchestration:updateDeviceOperatingSystem"
