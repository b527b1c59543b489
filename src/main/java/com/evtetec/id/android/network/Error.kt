package com.evtetec.id.android.network

import androidx.annotation.Keep

/**
 * One entry of an orchestration response's errors list.
 */
@Keep
data class Error(
    val message: String? = null,
    val extensions: ErrorExtensions? = null,
)

/**
 * [code] and [category] name a TelemetryErrorCode and TelemetryErrorCategory; [isKey] marks the
 * error that decides the outcome.
 */
@Keep
data class ErrorExtensions(
    val code: String? = null,
    val category: String? = null,
    val isKey: Boolean? = null,
)
