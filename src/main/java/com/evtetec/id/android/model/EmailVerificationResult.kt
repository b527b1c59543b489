package com.evtetec.id.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as AliasNames

/**
 * The EmailVerificationResult model object holds the result of the
 * email verification request.
 *
 * @constructor Create a EmailVerificationResult object.
 *
 * @property status The verification status.
 */
@StabilityInferred(parameters = 1)
data class EmailVerificationResult(
        @AliasNames("status") val status: String
)
