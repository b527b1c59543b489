/*
 * Protobuf-lite style message whose single default instance is registered with GeneratedMessage2
 * when the class loads. The runtime drives it through dispatch, which supplies the field table
 * describing the fields below along with new instances, builders and the default.
 */
package unnamed;

public final class ConfigMessage3 extends GeneratedMessage2 implements DynamicMessage2 {
    private static final ConfigMessage3 DEFAULT_INSTANCE;

    private int bits0;

    private boolean active;

    private ProtoList itemsA = GeneratedMessage2.emptyList();

    private ProtoList itemsB = GeneratedMessage2.emptyList();

    private int mode;

    private String label = "";

    private boolean enabled;

    private int version;

    static {
        ConfigMessage3 instance = new ConfigMessage3();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage2.registerDefaultInstance(ConfigMessage3.class, instance);
    }

    public static ConfigMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int what, Object arg1, Object arg2) {
        // Codes are shifted by one. Code 1 returns byte 1, 3 the field table, 4 a new message, 5 a
        // builder and 6 the default. Any other code, 2 included, throws NullPointerException via
        // throw null.
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ServiceLocator3.getServiceRegistry(), "", "", EnumVerifierSource.getVerifier(), "", "", ProtoSettingsMessage.class, "", ProtoSettingsMessage.class, ""};
                return GeneratedMessage2.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage3();
            case 4:
                return new ConfigMessage3Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
