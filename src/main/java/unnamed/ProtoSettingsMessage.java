/*
 * A generated message with int flags, int level and String type fields, backed by a single default
 * instance that is registered with the GeneratedMessage2 machinery when the class loads.
 */
package unnamed;

public final class ProtoSettingsMessage extends GeneratedMessage2 implements DynamicMessage2 {
    private static final ProtoSettingsMessage defaultInstance = new ProtoSettingsMessage();
    private int flags;
    private int level;
    private String type = "";

    static {
        registerDefaultInstance(ProtoSettingsMessage.class, defaultInstance);
    }

    public static ProtoSettingsMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override // unnamed.GeneratedMessage2
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Selects the generated-message operation by its index.
        int i2 = i - 1;
        // Index 1 returns byte 1, 3 the message info, 4 a new empty message, 5 a new builder and 6
        // the shared default instance; 2 and any other index hit throw null, which raises a
        // NullPointerException.
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return newMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            return new ProtoSettingsMessage();
        }
        if (i2 == 4) {
            return new ProtoSettingsMessageBuilder(null);
        }
        if (i2 != 5) {
            throw null;
        }
        return defaultInstance;
    }
}
