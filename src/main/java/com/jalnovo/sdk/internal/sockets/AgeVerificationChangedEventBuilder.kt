package com.jalnovo.sdk.internal.sockets

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.session.AgeVerificationChangedEvent
import com.jalnovo.sdk.session.AgeVerificationFlowType
import unnamed.JsonClass

/**
 * The payload of the four age-verification events as the edge sends it; the flow (request or
 * redeem) comes from the event's urn.
 */
@JsonClass(generateAdapter = true)
@Keep
data class AgeVerificationChangedEventBuilder(
    val deviceId: String,
    val accountId: String,
    val profileId: String,
    val errorCode: String?,
    val timestamp: String
) {
    fun build(transaction: ServiceTransaction, type: String): AgeVerificationChangedEvent =
        AgeVerificationChangedEvent(
            deviceId = deviceId,
            accountId = accountId,
            profileId = profileId,
            errorCode = errorCode,
            timestamp = timestamp,
            flowType = if (type.contains(":redeem:")) AgeVerificationFlowType.redeem else AgeVerificationFlowType.request
        )
}
