package com.jalnovo.sdk.internal.configuration

/**
 * The content client's settings; the configuration gives none the SDK reads.
 */
class ContentClientExtras : ClientExtras
