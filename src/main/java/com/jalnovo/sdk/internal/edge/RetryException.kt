/*
 * Wraps a cause in an exception whose message is always "retry request".
 */
package com.jalnovo.sdk.internal.edge

internal class RetryException(cause: Throwable) : Exception("retry request", cause)
