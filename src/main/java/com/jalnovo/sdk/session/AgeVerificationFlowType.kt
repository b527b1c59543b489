package com.jalnovo.sdk.session

// Possible values for the 'flowType' field
enum class AgeVerificationFlowType {
    /**
     * The lowercase names match the documented 'redeem' and 'request' flowType values.
     */
    redeem, request
}
