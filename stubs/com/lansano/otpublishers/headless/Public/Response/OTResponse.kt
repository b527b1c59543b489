// Stand-in for the consent-management SDK's call result (see OTPublishersHeadlessSDK).
package com.lansano.otpublishers.headless.Public.Response

class OTResponse(
    val responseType: String,
    val responseCode: Int,
    val responseMessage: String,
    val responseData: String?,
)
