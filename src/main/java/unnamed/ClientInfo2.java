/*
 * An abstract value type for client information that holds a client type and an OsType platform.
 * Instances are built through ClientInfo2Impl.Builder.
 */
package unnamed;

public abstract class ClientInfo2 {

    public enum OsType {
        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        /**
         * Numeric code stored with each constant; this class declares no accessor for it.
         */
        private final int value;

        OsType(int value) {
            this.value = value;
        }
    }

    public abstract ClientType getClientType();

    public abstract OsType getPlatform();

    /**
     * Returns a new builder on each call.
     */
    public static Builder newBuilder() {
        return new ClientInfo2Impl.Builder();
    }

    public static abstract class Builder {
        public abstract ClientInfo2 build();

        public abstract Builder setClientType(ClientType clientType);

        public abstract Builder setPlatform(OsType platformType);
    }
}
