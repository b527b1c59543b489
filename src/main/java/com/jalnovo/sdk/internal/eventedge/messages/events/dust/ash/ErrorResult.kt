/*
 * Holds an error code and an optional description. fromReason builds one from an ErrorReason,
 * returning null when the reason or its code is null, so an ErrorResult never lacks a code.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import com.jalnovo.sdk.service.ErrorReason

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResult(
    val code: String,
    val description: String?,
) {
    companion object {
        fun fromReason(reason: ErrorReason?): ErrorResult? {
            if (reason != null) {
                val code = reason.code
                if (code != null) {
                    return ErrorResult(code, reason.description)
                }
            }
            return null
        }
    }
}
