package com.jalnovo.sdk.internal.configuration

/**
 * The commerce client's settings; the configuration gives none the SDK reads.
 */
class CommerceClientExtras : ClientExtras
