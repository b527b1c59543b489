/*
 * Protobuf-lite style message with a duration, an enabled flag, a timestamp, a type and a repeated
 * values list. A default instance is registered in the static initializer. dynamicMethod answers
 * framework requests by MessageMethod ordinal, including lazy creation of a single shared parser.
 */
package unnamed;

public final class TimedProtoMessage extends GeneratedMessage3 implements MessageOrBuilder
{
    private static final TimedProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private long duration_;
    private boolean enabled_;
    private long timestamp_;
    private int type_;
    private ProtoList values_;
    
    static {
        GeneratedMessage3.registerDefaultInstance(TimedProtoMessage.class, DEFAULT_INSTANCE = new TimedProtoMessage());
    }
    
    public TimedProtoMessage() {
        // values_ starts as an empty list rather than null.
        this.values_ = GeneratedMessage3.emptyProtobufList();
    }
    
    public static TimedProtoMessage getDefaultInstance() {
        return TimedProtoMessage.DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(final MessageMethod messageMethod, final Object o, final Object o2) {
        switch (messageMethod.ordinal()) {
            default: {
                // Ordinals with no case are reported through Logger10.reportUnsupported and yield
                // null.
                Logger10.reportUnsupported();
                return null;
            }
            case 6: {
                MessageParser parser;
                // Double-checked locking: the volatile PARSER is read without a lock, and only
                // when it is null does a thread lock the class and check again. At most one
                // DefaultInstanceParser is therefore stored, and other threads see it fully built.
                if ((parser = TimedProtoMessage.PARSER) == null) {
                    synchronized (TimedProtoMessage.class) {
                        if ((parser = TimedProtoMessage.PARSER) == null) {
                            parser = new DefaultInstanceParser(TimedProtoMessage.DEFAULT_INSTANCE);
                            TimedProtoMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return TimedProtoMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new TimedProtoMessageBuilder(null);
            }
            case 3: {
                return new TimedProtoMessage();
            }
            case 2: {
                // Ordinal 2 builds the message info from the default instance and a six-element
                // array.
                final Object[] array = new Object[6];
                array[0] = "";
                array[1] = "";
                array[2] = "";
                array[3] = "";
                array[4] = "";
                array[5] = "";
                return GeneratedMessage3.newMessageInfo(TimedProtoMessage.DEFAULT_INSTANCE, "", array);
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
