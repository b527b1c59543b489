package com.jalnovo.sdk.logging

/**
 * An analytics provider handed to the logging API. No file of the tree calls a member of it, so it
 * declares none.
 */
interface AnalyticsProvider
