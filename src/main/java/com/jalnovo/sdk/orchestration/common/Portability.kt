package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import unnamed.xfd

/**
 * Only type is required; countryCode may be null or missing.
 */
@Keep
@xfd(generateAdapter = true)
data class Portability(
        val countryCode: String?,
        val type: String)
