/*
 * Wraps a cause in an exception whose message is always "retry once".
 */
package com.jalnovo.sdk.internal.edge

internal class RetryOnceException(cause: Throwable) : Exception("retry once", cause)
