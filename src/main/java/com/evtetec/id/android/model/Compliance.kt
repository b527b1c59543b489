package com.evtetec.id.android.model

import androidx.annotation.Keep

/**
 * The compliance model object contains the default age band and the various ageBands.
 */
@Keep
data class Compliance(
        val defaultAgeBand: AgeBand?,
        val ageBands: Map<AgeBand, Map<String, Any?>>?
)
