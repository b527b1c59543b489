package com.jalnovo.sdk.internal.configuration

/**
 * The client-specific settings of a [ServiceClientDefinition].
 */
interface ClientExtras
