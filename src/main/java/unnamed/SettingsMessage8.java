/*
 * Message type with three fields: a consent status stored as its number, a name string, and a byte
 * payload. A shared default instance is created and registered in the static initializer, and
 * builders come from that instance. The static setters change a given instance in place.
 * dynamicMethod answers requests by MessageMethod ordinal and returns a fresh instance, a fresh
 * builder, the default instance, message info, or a lazily created parser.
 */
package unnamed;

public final class SettingsMessage8 extends GeneratedMessage3 implements MessageContract {
    private static final SettingsMessage8 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int consentStatus_;
    private String name_ = "";
    private ByteString3 payload_ = ByteString3.EMPTY;

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage8 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsMessage8 getDefaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(SettingsMessage8 notice, String name) {
        // The getClass call throws on a null name before the field is changed.
        name.getClass();
        notice.name_ = name;
    }

    public static void setPayload(SettingsMessage8 notice, ByteString3 payload) {
        payload.getClass();
        notice.payload_ = payload;
    }

    public static void setConsentStatus(SettingsMessage8 notice, ConsentStatus code) {
        // Only the numeric code is stored, so getConsentStatus must convert it back.
        notice.consentStatus_ = code.getNumber();
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1) {
        MessageMethod messageMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SettingsMessage8();
            case 4:
                return new SettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The volatile field is read once without the lock. It is read again inside the
                // lock, so threads that race still create only one parser.
                MessageParser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                MessageParser fields;
                synchronized (SettingsMessage8.class) {
                    fields = PARSER;
                    if (fields == null) {
                        fields = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        SettingsMessage8.PARSER = fields;
                    }
                }
                return fields;
            }
            default:
                Logger10.logUnknown();
                return null;
        }
    }

    public final ConsentStatus getConsentStatus() {
        ConsentStatus forNumber = ConsentStatus.forNumber(this.consentStatus_);
        // Numbers that ConsentStatus does not know come back as UNRECOGNIZED, not null.
        return forNumber == null ? ConsentStatus.UNRECOGNIZED : forNumber;
    }

    public final ByteString3 getPayload() {
        return this.payload_;
    }

    public final String getName() {
        return this.name_;
    }

    static {
        // The default instance is registered with GeneratedMessage3 for this class, so code that
        // looks messages up by type can find it.
        SettingsMessage8 settingsMessage8 = new SettingsMessage8();
        DEFAULT_INSTANCE = settingsMessage8;
        GeneratedMessage3.registerDefaultInstance(SettingsMessage8.class, settingsMessage8);
    }
}
