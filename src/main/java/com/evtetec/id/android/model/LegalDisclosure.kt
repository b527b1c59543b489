package com.evtetec.id.android.model

import androidx.annotation.Keep

/**
 * A legal disclosure from the site configuration. A disclosure that does not require active
 * consent is accepted by submitting the form it is shown on.
 */
@Keep
data class LegalDisclosure(
    val disclosureCode: String?,
    val requiresActiveConsent: Boolean?,
    val content: LegalContent?,
)
