package com.evtetec.id.android.network

import androidx.annotation.Keep

/**
 * DataClass mirroring OneId Orchestration Service responses.
 */
@Keep
data class OrchestrationResponse<T>(
    val data: T? = null,
    val errors: List<Error>? = null,
    val extensions: T? = null
)
