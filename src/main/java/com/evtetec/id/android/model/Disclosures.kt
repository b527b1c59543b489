package com.evtetec.id.android.model

import androidx.annotation.Keep

/**
 * The legal disclosures model object contains the list of legal disclosures.
 */
@Keep
data class Disclosures(
    val disclosures: List<LegalDisclosure>?,
)
