package com.jalnovo.sdk.session

/**
 * Describes a change of an age verification status
 *
 * Parameters:
 *   • deviceId(String): - Device ID.
 *   • accountId(String): - ID of the account associated with the verification status change.
 *   • profileId(String): - ID of the profile associated with the verification status change.
 *   • errorCode(String?): - Relevant error code if the flow failed.
 *   • timestamp(String): - Time of event.
 *   • flowType(Request/Redeem): - Age verification flow; either 'request' or 'redeem'.
 */
data class AgeVerificationChangedEvent(
    val deviceId: String,
    val accountId: String,
    val profileId: String,
    val errorCode: String?,
    val timestamp: String,
    val flowType: AgeVerificationFlowType
)
