package com.jalnovo.sdk.session

import com.jalnovo.sdk.internal.eventedge.messages.controlframes.OffDeviceRedemptionFlowType
import com.jalnovo.sdk.service.ServiceException

/**
 * Emitted when a token refresh made on another device reaches this session; error is set when
 * exchanging the refreshed token failed.
 */
data class OffDeviceTokenRefreshedEvent(
    val error: ServiceException?,
    val actionGrant: String?,
    val offDeviceRedemptionFlow: OffDeviceRedemptionFlowType?,
    val offerId: String?
)
