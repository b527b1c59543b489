/*
 * Models one session as an immutable data class read from JSON. The nullable fields may be null,
 * experiments defaults to an empty list and partnerName defaults to "undefined" when a constructor
 * call leaves them out.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import unnamed.JsonClass
import unnamed.JsonName

@Keep
@JsonClass(generateAdapter = true)
data class Session(
    val device: Device,
    val entitlements: List<String>,
    val inSupportedLocation: Boolean,
    val isSubscriber: Boolean,
    val location: Location,
    val sessionId: String,
    val experiments: List<Experiment> = emptyList(),
    val account: SessionAccount?,
    val profile: SessionProfile?,
    val partnerName: String = "undefined",
    val preferredMaturityRating: PreferredMaturityRating?,
    val homeLocation: HomeLocation?,
    val portabilityLocation: Portability?,
    @JsonName(name = "identity")
    val sessionIdentity: SessionIdentity?,
    val features: SessionFeatures?
)
