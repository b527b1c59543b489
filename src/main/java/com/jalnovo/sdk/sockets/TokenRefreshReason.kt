/*
 * Lists the reasons a token refresh can carry, with Moshi mapping hyphenated JSON strings onto
 * these constants.
 */
package com.jalnovo.sdk.sockets

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class TokenRefreshReason {

    @Json(name = "entitlements-changed")
    entitlementsChanged,

    @Json(name = "temporary-default-access")
    temporaryDefaultAccess,

    @Json(name = "maturity-rating-changed")
    maturityRatingChanged,

    @Json(name = "live-unrated-changed")
    liveUnratedChanged,

    @Json(name = "age-verification")
    ageVerification,

    unknown

}
