/*
 * Carries one playback error's category, code, text details and fatal flag, with optional
 * exception, HTTP and load details.
 */
package com.evtetec.dmp

public data class ErrorInfo(
    val category: String,
    val code: Int,
    val cause: String,
    val trace: String,
    val native: String,
    val response: String,
    val fatal: Boolean,
    val exception: Exception?,
    val httpError: HttpError? = null,
    val adHocInstance: Boolean? = null,
    val load: LoadContext? = null,
)
