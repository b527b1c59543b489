/*
 * Holds a config response with an optional ConfigMetadata plus a status code, a count and a kind,
 * all stored as raw ints. Static setters write fields on a given instance, and the getters turn
 * the stored numbers back into enums or defaults. A single DEFAULT_INSTANCE is registered with dnr
 * when the class loads and backs newBuilder and getDefaultInstance.
 */
package unnamed;

public final class ConfigMessage8 extends dnr implements MessageInterface {
    private static final ConfigMessage8 DEFAULT_INSTANCE = new ConfigMessage8();
    private int bitField0;
    private ConfigMetadata config;
    private int count;
    private int kind;
    private int statusCode;

    public static ConfigMessage8Builder newBuilder() {
        return (ConfigMessage8Builder) ConfigMessage8.DEFAULT_INSTANCE.u();
    }

    public static ConfigMessage8 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setConfig(ConfigMessage8 configResponse, ConfigMetadata configMetadataProto) {
        configMetadataProto.getClass();
        configResponse.config = configMetadataProto;
        // Bit 1 of bitField0 records that config was set, and hasConfig reads it; getConfig alone
        // cannot tell, because it never returns null.
        configResponse.bitField0 |= 1;
    }

    public static void setStatus(ConfigMessage8 configResponse, StatusEnum value) {
        configResponse.statusCode = value.getNumber();
    }

    public static void setCount(ConfigMessage8 configResponse, int value) {
        configResponse.count = value;
    }

    public static void setKind(ConfigMessage8 configResponse, int value) {
        configResponse.kind = KindValues.toNumber(value);
    }

    @Override
    public final Object A(int methodToInvoke, Object arg0, Object arg1) {
        // The selector is shifted by one. Selector 1 returns the byte 1, 3 the message info, 4 a
        // new instance, 5 a new builder and 6 the default instance; any other value returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object objNewMessageInfo = dnr.m(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
                return objNewMessageInfo;
            case 3:
                return new ConfigMessage8();
            case 4:
                return new ConfigMessage8Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getCount() {
        return this.count;
    }

    public final ConfigMetadata getConfig() {
        ConfigMetadata configMetadataProto = this.config;
        return configMetadataProto == null ? ConfigMetadata.getDefaultInstance() : configMetadataProto;
    }

    public final StatusEnum getStatus() {
        // A status number with no matching StatusEnum maps to UNRECOGNIZED rather than null.
        StatusEnum status = StatusEnum.forNumber(this.statusCode);
        return status == null ? StatusEnum.UNRECOGNIZED : status;
    }

    public final boolean hasConfig() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getKind() {
        int i = this.kind;
        // A stored kind of 0..3 maps to 2..5, and any other value gives 0, which is then reported
        // as 1. For example, 2 returns 4 and 9 returns 1.
        int kindInt = i != 0 ? i != 1 ? i != 2 ? i != 3 ? 0 : 5 : 4 : 3 : 2;
        if (kindInt == 0) {
            return 1;
        }
        return kindInt;
    }

    static {
        dnr.p(ConfigMessage8.class, DEFAULT_INSTANCE);
    }
}
