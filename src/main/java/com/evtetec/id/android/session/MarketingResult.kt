/*
 * Reports a marketing update's outcome as a single optional error, null by default.
 */
package com.evtetec.id.android.session

import androidx.annotation.Keep
import com.evtetec.id.android.error.InternalSDKError

@Keep
data class MarketingResult(
    val error: InternalSDKError? = null,
)
