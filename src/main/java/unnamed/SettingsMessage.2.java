/*
 * Protobuf-lite message with five private scalar fields. dynamicMethod dispatches on a
 * MessageMethod ordinal: it reports initialization, builds message info, makes new instances or
 * builders, or returns the default instance or a lazily built parser. The default instance is
 * created and registered in the static initializer.
 */
package unnamed;

/**
 * Protocol buffer lite message.
 */
public final class SettingsMessage extends GeneratedMessage3 implements LiteMessageMarker {
    private int zzc;

    private int zze;

    private long zzf;

    private long zzg;

    private int zzd;

    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    static {
        GeneratedMessage3.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created on the first request and shared afterwards; it is volatile so the lazy
     * initialization below publishes a fully built parser.
     */
    private static volatile MessageParser parser;

    @Override
    public final Object dynamicMethod(MessageMethod method, Object arg1, Object arg2) {
        MessageMethod isInitialized = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        int methodOrdinal = method.ordinal();

        // Branches are chosen by enum ordinal, so reordering the MessageMethod constants would
        // change which branch each method reaches.
        switch (methodOrdinal) {
            case 0:
                return (byte) 1;

            case 1:
                return null;

            case 2: {
                Object[] objects = new Object[]{
                    "",
                    "",
                    SettingsFieldVerifier.INSTANCE,
                    "",
                    "",
                    ""
                };
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }

            case 3:
                return new SettingsMessage();

            case 4:
                return new SettingsMessageBuilder(null);

            case 5:
                return DEFAULT_INSTANCE;

            case 6: {
                MessageParser parser = SettingsMessage.parser;
                if (parser == null) {
                    // Double-checked locking: the field is read again under the class lock, so two
                    // racing threads do not both create a parser.
                    synchronized (SettingsMessage.class) {
                        parser = SettingsMessage.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            SettingsMessage.parser = parser;
                        }
                    }
                }
                return parser;
            }

            default:
                // Ordinals above 6 go to Logger10.unsupported, and null is returned if that call
                // returns normally.
                Logger10.unsupported();
                return null;
        }
    }
}
