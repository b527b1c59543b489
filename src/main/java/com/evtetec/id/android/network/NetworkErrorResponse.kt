package com.evtetec.id.android.network

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as AliasNames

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
