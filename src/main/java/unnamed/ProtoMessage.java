/*
 * Protocol-buffer-lite style message with a bit field, an int field and a long field that starts
 * at -1. A() is a dispatch hook keyed by a method code. It returns byte 1 for code 1, null for
 * code 2, the schema built by dnr.m for code 3, a new message for code 4, a new ParserFactory for
 * code 5 and the shared default for code 6.
 */
package unnamed;

public final class ProtoMessage extends dnr
        implements MessageInterface {
    // Read through the message schema built in A(), not directly.
    private int bitField0_;
    private int kind_;
    private long value_ = -1L;

    @Override
    public final Object A(int method, Object unused, Object unused2) {
        // Subtracting one maps code 1 to case 0, so code 0 or any code above 6 returns null.
        int n = method - 1;
        switch (n) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        MessageInfoFields.INFO,
                        ""
                };
                return dnr.m(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoMessage();
            }
            case 4: {
                return new ParserFactory(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    static {
        // Creates the shared default and registers it with this class through dnr.p;
        // DEFAULT_INSTANCE is declared further down but assigned here.
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        dnr.p(ProtoMessage.class, defaultInstance);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ProtoMessage DEFAULT_INSTANCE;
}
