/*
 * Immutable value holder pairing an OsType platform with an AndroidClientInfo, plus a Builder that
 * collects both and creates an instance. Equality and hashing are by value and accept null in
 * either field.
 */
package unnamed;

public final class ClientInfo3 extends ClientInfo2 {

    /**
     * This field holds the platform and is what getPlatform returns, while getClientType returns
     * androidClientInfo.
     */
    public final OsType clientType;
    public final AndroidClientInfo androidClientInfo;

    public ClientInfo3(OsType platform, AndroidClientInfo androidClientInfo) {
        this.clientType = platform;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public AndroidClientInfo getClientType() {
        return androidClientInfo;
    }

    @Override
    public OsType getPlatform() {
        return clientType;
    }

    public String toString() {
        return "ClientInfo{"
                + "clientType="
                + clientType
                + ", androidClientInfo="
                + androidClientInfo
                + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ClientInfo2, not only this class, and compares through its getters. Another
        // subclass holding equal values therefore counts as equal.
        if (o instanceof ClientInfo2) {
            ClientInfo2 that = (ClientInfo2) o;
            return (this.clientType == null
                    ? that.getPlatform() == null
                    : this.clientType.equals(that.getPlatform()))
                    && (this.androidClientInfo == null
                    ? that.getClientType() == null
                    : this.androidClientInfo.equals(that.getClientType()));
        }
        return false;
    }

    public int hashCode() {
        // Uses an XOR-multiply mix with 1000003 in 32-bit overflow arithmetic. With both fields
        // null this gives (0 ^ 1000003) * 1000003 ^ 0, which wraps to -721379959.
        return (((clientType == null ? 0 : clientType.hashCode()) ^ 1000003)
                * 1000003)
                ^ (androidClientInfo == null ? 0 : androidClientInfo.hashCode());
    }

    /**
     * Both fields start as null, and build does not check them, so unset values reach the instance
     * as null. Each build returns a new instance and leaves the builder reusable.
     */
    public static final class Builder extends ClientInfo2.Builder {
        public OsType clientType;
        public AndroidClientInfo androidClientInfo;

        @Override
        public ClientInfo2.Builder setPlatform(OsType platform) {
            this.clientType = platform;
            return this;
        }

        @Override
        public ClientInfo2.Builder setClientType(AndroidClientInfo clientType) {
            this.androidClientInfo = clientType;
            return this;
        }

        @Override
        public ClientInfo2 build() {
            return new ClientInfo3(clientType, androidClientInfo);
        }
    }
}
