package com.jalnovo.sdk.internal.configuration;

/**
 * The extras of a service that has none. Written in Java so that Moshi reads it from any object
 * without an adapter of its own; all instances are equal.
 */
public final class NullServiceExtras implements ServiceExtras {
    @Override
    public boolean equals(Object other) {
        return other instanceof NullServiceExtras;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
