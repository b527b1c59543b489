/*
 * Message type whose dispatch method answers generic requests. Depending on the request, it
 * returns an init marker, schema info built from DEFAULT_INSTANCE, a new empty message, a builder,
 * or the shared default instance. The static initializer creates DEFAULT_INSTANCE and registers it
 * with GeneratedMessage2.
 */
package unnamed;

public final class SettingsMessage3 extends GeneratedMessage2 implements DynamicMessage2 {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;
    private int count;
    private int limit;
    private int interval;
    private SettingsMessage7 config;
    private int version;
    private boolean active;

    static {
        SettingsMessage3 create = new SettingsMessage3();
        DEFAULT_INSTANCE = create;
        GeneratedMessage2.registerDefaultInstance(SettingsMessage3.class, create);
    }

    public static SettingsMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the requested operation: init flag, schema info, new instance, builder or default instance
    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Requests are numbered from 1. For example, method 4 gives operation 3 and returns a new
        // SettingsMessage3, and method 6 returns DEFAULT_INSTANCE. Method 2, or any value outside
        // 1 and 3 to 6, reaches throw null, which raises NullPointerException.
        int operation = method - 1;
        if (operation != 0) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        if (operation != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new SettingsMessageBuilder(null);
                }
                return new SettingsMessage3();
            }
            Object[] objects = {"", "", "", TypeRegistry.getRegistry(), "", RegistryHolder.getRegistry(), "", DefaultRegistry.getDefaultRegistry(), "", "", MessageRegistry.getRegistry(), ""};
            return GeneratedMessage2.newMessageInfo(DEFAULT_INSTANCE,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
