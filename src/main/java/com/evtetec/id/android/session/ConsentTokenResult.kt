/*
 * Pairs a nullable consent token with a nullable error; the error defaults to null.
 */
package com.evtetec.id.android.session

import androidx.annotation.Keep
import com.evtetec.id.android.core.consenttoken.ConsentToken
import com.evtetec.id.android.error.InternalSDKError

@Keep
data class ConsentTokenResult(
    val consentToken: ConsentToken?,
    val error: InternalSDKError? = null,
)
