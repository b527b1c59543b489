package com.jalnovo.sdk.internal.configuration;

/**
 * The extras of a service client that has none. Written in Java so that Moshi reads it from any
 * object without an adapter of its own; all instances are equal.
 */
public final class NullClientExtras implements ClientExtras {
    @Override
    public boolean equals(Object other) {
        return other instanceof NullClientExtras;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
