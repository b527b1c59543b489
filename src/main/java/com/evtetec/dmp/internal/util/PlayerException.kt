/*
 * Holds a player failure's type, cause code and detail. The exception message and the ErrorInfo
 * text share the "type code detail" form.
 */
package com.evtetec.dmp.internal.util

import com.evtetec.dmp.ErrorInfo

internal class PlayerException(private val type: ErrorType,
                               private val code: CauseCode,
                               private val detail: String,
                               throwable: Throwable? = null) : RuntimeException("$type $code $detail", throwable) {
    /**
     * The record reports the cause's name and an empty error body, and its flag is always true.
     */
    fun getInfo(): ErrorInfo =
            ErrorInfo(type.category,
                      code.value,
                      code.cause.name,
                      this.stackTraceToString(),
                      "$type $code $detail",
                      "",
                      true,
                      this)
}
