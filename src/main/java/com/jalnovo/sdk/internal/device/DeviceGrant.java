package com.jalnovo.sdk.internal.device;

import java.util.Objects;

/**
 * The grant the orchestration service issues a registered device: its type and the signed
 * assertion that is exchanged for access tokens and names the device at logout. Plain Java so that
 * Moshi reads it from the GraphQL extensions and storage without an adapter of its own.
 */
public final class DeviceGrant implements com.jalnovo.sdk.token.Grant {
    private final String grantType;
    private final String assertion;

    public DeviceGrant(String grantType, String assertion) {
        this.grantType = grantType;
        this.assertion = assertion;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getAssertion() {
        return assertion;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DeviceGrant)) return false;
        DeviceGrant grant = (DeviceGrant) other;
        return Objects.equals(grantType, grant.grantType) && Objects.equals(assertion, grant.assertion);
    }

    @Override
    public int hashCode() {
        return Objects.hash(grantType, assertion);
    }
}
