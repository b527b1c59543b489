/*
 * Message with kind, level, name and value fields. A single default instance is created and
 * registered with dnr when the class loads, and builders are obtained from it.
 */
package unnamed;

public final class SettingsMessage9 extends dnr implements xpr {
    private static final SettingsMessage9 DEFAULT_INSTANCE;
    private int kind_;
    private int level_;
    private String name_ = "";
    private int value_;

    static {
        SettingsMessage9 definition = new SettingsMessage9();
        DEFAULT_INSTANCE = definition;
        dnr.p(SettingsMessage9.class, definition);
    }

    public static SettingsMessageBuilder9 newBuilder() {
        // The builder comes from the default instance's u(), cast to SettingsMessageBuilder9.
        return (SettingsMessageBuilder9) DEFAULT_INSTANCE.u();
    }

    public static SettingsMessage9 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(SettingsMessage9 message, String value) {
        // getClass() throws NullPointerException for a null name before the field is assigned.
        value.getClass();
        message.name_ = value;
    }

    public static void setLevel(SettingsMessage9 message, StatusEnum value) {
        // Stores the enum's number, not the enum itself.
        message.level_ = value.getNumber();
    }

    public static void setValue(SettingsMessage9 message, int value) {
        message.value_ = value;
    }

    public static void setKind(SettingsMessage9 message, int kindId) {
        // Stores KindEnums.getNumber(kindId) rather than kindId itself.
        message.kind_ = KindEnums.getNumber(kindId);
    }

    @Override
    public final Object A(int methodToInvoke, Object arg0, Object arg1) {
        // Dispatches on methodToInvoke minus one. 1 returns byte 1, 3 the result of dnr.m, 4 a new
        // empty message, 5 a new builder and 6 the default instance. Any other code, including 2,
        // returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return dnr.m(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsMessage9();
            case 4:
                return new SettingsMessageBuilder9(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
