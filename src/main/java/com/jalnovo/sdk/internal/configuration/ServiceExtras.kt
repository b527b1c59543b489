package com.jalnovo.sdk.internal.configuration

/**
 * The service-specific settings of a [ServiceConfiguration].
 */
interface ServiceExtras
