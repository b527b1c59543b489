package com.evtetec.id.android.network

import androidx.annotation.Keep

/**
 * The error body of an orchestration call that has no errors list.
 */
@Keep
data class NetworkError(
    val code: String? = null,
    val message: String? = null,
)
