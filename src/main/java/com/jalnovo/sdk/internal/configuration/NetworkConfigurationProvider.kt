package com.jalnovo.sdk.internal.configuration

/**
 * The network set-up of the SDK's media traffic (user agent, HTTP clients), which the DRM
 * providers take on from the provider they are built with.
 */
interface NetworkConfigurationProvider
