/*
 * Message type holding an enabled flag, a visible flag and a count, with one presence bit each in
 * bitField0_. A default instance is created and registered when the class loads. Builders start
 * from it, and dispatch answers the message runtime by MessageMethod ordinal, returning message
 * info, new instances, builders, the default or a lazily created parser. The static apply helpers
 * forward to the matching setters.
 */
package unnamed;

public final class FeatureSettings extends GeneratedMessage3 implements LiteMessage {
    private static final FeatureSettings DEFAULT_INSTANCE;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    private static volatile MessageParser PARSER;
    /**
     * The presence bits are 1 for enabled, 2 for visible and 4 for count; setting visible and then
     * count leaves 6.
     */
    private int bitField0_;
    private boolean enabled_;
    private boolean visible_;
    private int count_;

    public static FeatureSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // cases follow the ordinals of MessageMethod
    @Override
    public final Object dispatch(MessageMethod method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objArr = {"", "", "", ""};
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 3:
                return new FeatureSettings();
            case 4:
                return new FeatureSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the volatile PARSER is read outside the lock and again
                // inside it, so concurrent first calls build only one parser.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (FeatureSettings.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            default:
                Logger10.fail();
                return null;
        }
    }

    public static FeatureSettingsBuilder newBuilder() {
        // Builders are created from the shared default instance rather than from a fresh message.
        return (FeatureSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        // This runs at class load, so DEFAULT_INSTANCE exists before getDefaultInstance,
        // newBuilder or dispatch can read it.
        FeatureSettings featureSettings = new FeatureSettings();
        DEFAULT_INSTANCE = featureSettings;
        GeneratedMessage3.registerDefault(FeatureSettings.class, featureSettings);
    }

    public final void setEnabled(boolean enabled) {
        // Each setter ORs in its bit before storing the value, so a field counts as set even when
        // the stored value is a default; setEnabled(false) still marks bit 1.
        this.bitField0_ |= 1;
        this.enabled_ = enabled;
    }

    public final void setVisible(boolean visible) {
        this.bitField0_ |= 2;
        this.visible_ = visible;
    }

    public final void setCount(int count) {
        this.bitField0_ |= 4;
        this.count_ = count;
    }

    public static void applyVisible(FeatureSettings settings, boolean visible) {
        settings.setVisible(visible);
    }

    public static void applyCount(FeatureSettings settings, int count) {
        settings.setCount(count);
    }

    public static void applyEnabled(FeatureSettings settings, boolean enabled) {
        settings.setEnabled(enabled);
    }
}
