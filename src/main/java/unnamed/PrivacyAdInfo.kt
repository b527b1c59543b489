/*
 * Holds ad privacy values; privacyVersion defaults to 1 and every other field is null unless set.
 */
package unnamed

data class PrivacyAdInfo(
    val privacyVersion: Int = 1,
    val privacyNotice: Boolean? = null,
    val privacyLspaTransaction: Boolean? = null,
    val usPrivacy: String? = null,
    val targetingConsentStatus: ConsentStatus? = null,
    val additionalConsent: String? = null,
)
