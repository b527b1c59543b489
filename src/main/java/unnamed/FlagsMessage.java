/*
 * A message class with two fields, a boolean and an int, each paired with a presence bit in
 * bitField. A single default instance is built in the static initializer and registered with
 * GeneratedMessage3. newBuilder asks that instance for a builder, and dynamicMethod returns a
 * result chosen by the ordinal of the MessageMethod it is given. The private setters are reached
 * from outside the class only through the static setEnabledOn and setCountOn helpers.
 */
package unnamed;

public final class FlagsMessage extends GeneratedMessage3 implements MessageLite {

    /**
     * Bit 1 marks enabled as set and bit 2 marks count; bits are only ever added, so assigning
     * false or 0 still marks the field present.
     */
    private int bitField;

    private boolean enabled;

    private int count;

    public static final int MODE_ENABLED = 1;

    public static final int MODE_DISABLED = 2;

    private static final FlagsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    private void setEnabled(boolean enabled) {
        this.bitField |= 1;
        this.enabled = enabled;
    }

    private void setCount(int count) {
        this.bitField |= 2;
        this.count = count;
    }

    public static FlagsMessageBuilder newBuilder() {
        return (FlagsMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static FlagsMessage getDefaultInstance() {
        return FlagsMessage.DEFAULT_INSTANCE;
    }

    /**
     * Static bridge to the private setter, the only way code outside this class can write the
     * field.
     */
    public static void setEnabledOn(FlagsMessage message, boolean enabled) {
        message.setEnabled(enabled);
    }

    public static void setCountOn(FlagsMessage message, int count) {
        message.setCount(count);
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, Object arg, Object extra) {
        MessageMethod memoizedMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        // Ordinal 0 gives the byte 1, 1 gives null, 2 the message info, 3 a new empty message, 4 a
        // new builder, 5 the shared default instance and 6 the cached parser.
        switch(method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[3];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                return GeneratedMessage3.newMessageInfo(FlagsMessage.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new FlagsMessage();
            }
            case 4: {
                return new FlagsMessageBuilder(null);
            }
            case 5: {
                return FlagsMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read inside the lock keeps two threads from each creating a parser.
                MessageParser parser = FlagsMessage.PARSER;
                if(parser != null) {
                    return parser;
                }

                synchronized(FlagsMessage.class) {
                    parser = FlagsMessage.PARSER;
                    if(parser == null) {
                        parser = new DefaultInstanceParser(FlagsMessage.DEFAULT_INSTANCE);
                        FlagsMessage.PARSER = parser;
                    }
                }

                return parser;
            }
            // Any other ordinal calls Logger10.unsupported and, if that returns, yields null.
            default: {
                Logger10.unsupported();
                return null;
            }
        }
    }

    /**
     * Reads the field alone, so it gives false both when enabled was set to false and when it was
     * never set.
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    static {
        // DEFAULT_INSTANCE must be assigned here before newBuilder or dynamicMethod can run, since
        // both read it.
        FlagsMessage instance = new FlagsMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage3.registerDefaultInstance(FlagsMessage.class, instance);
    }
}
