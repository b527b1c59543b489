package com.evtetec.dmp

/**
 * Configurable networking properties
 *
 * @property connectTimeoutMs Connect timeout, in milliseconds. The default is 10000ms.
 * @property readTimeoutMs Read timeout, in milliseconds. The default is 10000ms.
 * @property writeTimeoutMs Write timeout, in milliseconds. The default is 10000ms.
 * @property completionTimeoutMs Completion timeout, in milliseconds. Defaults to 0ms.
 */
data class NetworkConfig(
    val connectTimeoutMs: Long = 10000L,
    val readTimeoutMs: Long = 10000L,
    val writeTimeoutMs: Long = 10000L,
    val completionTimeoutMs: Long = 0L
)
