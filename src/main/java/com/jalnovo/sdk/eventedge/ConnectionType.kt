package com.jalnovo.sdk.eventedge

/**
 * Constant names are lowercase, so name() and any name-based serialization use these exact
 * spellings.
 */
public enum class ConnectionType {
    /** Connect via HTTP */
    http,

    /** Connect via WebSockets */
    webSockets,

    /**
     * No connection type
     */
    none
}
