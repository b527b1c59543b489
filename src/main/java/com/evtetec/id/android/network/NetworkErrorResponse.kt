package com.evtetec.id.android.network

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.AliasNames

/**
 * Represents an error coming from the network layer
 *
 * [error] The error summary
 * [errorDescription] A longer error description
 */
@Keep
@StabilityInferred(parameters = 1)
data class NetworkErrorResponse(
    val error: String?,
    @AliasNames("error_description")
    val errorDescription: String?
)
