/*
 * A message class with a default instance registered at class load. dynamicMethod subtracts 1 from
 * method. Method 1 returns byte 1, 3 builds message info from FieldInfos.getFields(), 4 a new
 * message, 5 a new builder, and 6 the default instance.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessage2 implements DynamicMessage2 {

    private static final ProtoSettings DEFAULT_INSTANCE;

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        DEFAULT_INSTANCE = protoSettings;
        GeneratedMessage2.registerDefaultInstance(ProtoSettings.class, protoSettings);
    }

    private int count;
    private int flags;

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object a, Object b) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] metadata = {"", "", FieldInfos.getFields()};
                return GeneratedMessage2.newMessageInfo(DEFAULT_INSTANCE, "", metadata);
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any other value, including 2 and 7, throws NullPointerException.
                throw null;
        }
    }
}
