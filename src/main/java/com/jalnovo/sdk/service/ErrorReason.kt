package com.jalnovo.sdk.service

/**
 * One reason a service gave for an error: a code, an optional description and optional data.
 */
interface ErrorReason {
    val code: String
    val description: String?
    val data: Map<String, Any?>?
}
