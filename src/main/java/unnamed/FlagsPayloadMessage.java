/*
 * Protocol-buffer-style message holding an int of flags and a byte-string payload, built around a
 * shared default instance that the static initializer registers with GeneratedMessage3. Builders,
 * parsing and the parser all start from that default instance. The runtime reaches per-type
 * behaviour through dynamicMethod, which switches on the ordinal of the requested MessageMethod.
 */
package unnamed;

public final class FlagsPayloadMessage extends GeneratedMessage3 implements MessageOrBuilder {
    private static final FlagsPayloadMessage DEFAULT_INSTANCE = new FlagsPayloadMessage();
    /**
     * Volatile, so threads that read it without the lock see a parser published by the locked
     * branch of dynamicMethod fully built.
     */
    private static volatile MessageParser parserCache;
    private int flags;
    /**
     * Starts as the empty byte string rather than null.
     */
    private ByteString3 payload = ByteString3.EMPTY;

    public static FeedMessageBuilder newBuilder() {
        return (FeedMessageBuilder)FlagsPayloadMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public static FlagsPayloadMessage getDefaultInstance() {
        return FlagsPayloadMessage.DEFAULT_INSTANCE;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final ByteString3 getPayload() {
        return this.payload;
    }

    /**
     * Parses through the default instance with the given extension registry; parse failures
     * surface as ErrorStatus.
     */
    public static FlagsPayloadMessage parseFrom(ByteString3 data, ExtensionRegistry registry) throws ErrorStatus {
        return (FlagsPayloadMessage)GeneratedMessage3.parsePartialFrom(FlagsPayloadMessage.DEFAULT_INSTANCE, data, registry);
    }

    public static MessageParser getParser() {
        return FlagsPayloadMessage.DEFAULT_INSTANCE.getParserForType();
    }

    public static void setPayload(FlagsPayloadMessage message, ByteString3 payload) {
        message.payload = payload;
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, Object firstArgument, Object secondArgument) {
        MessageMethod initializedMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        switch(method.ordinal()) {
            // Ordinal 0 answers with byte 1, 1 with null, 2 with message info built from the
            // default instance, 3 with a new empty message, 4 with a new builder, 5 with the
            // default instance and 6 with the cached parser.
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 1: {
                return null;
            }
            case 2: {
                return GeneratedMessage3.newMessageInfo(FlagsPayloadMessage.DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            case 3: {
                return new FlagsPayloadMessage();
            }
            case 4: {
                return new FeedMessageBuilder(null);
            }
            case 5: {
                return FlagsPayloadMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                // Lazily creates the shared parser with double-checked locking
                MessageParser parser = FlagsPayloadMessage.parserCache;
                if(parser == null) {
                    synchronized(FlagsPayloadMessage.class) {
                        parser = FlagsPayloadMessage.parserCache;
                        if(parser == null) {
                            parser = new DefaultInstanceParser(FlagsPayloadMessage.DEFAULT_INSTANCE);
                            FlagsPayloadMessage.parserCache = parser;
                        }
                    }
                }

                return parser;
            }
        }

        // Any other ordinal goes to Logger10.fail, and null is returned if that call comes back.
        Logger10.fail();
        return null;
    }

    static {
        GeneratedMessage3.registerDefaultInstance(FlagsPayloadMessage.class, DEFAULT_INSTANCE);
    }

    public FlagsPayloadMessage() {
        super();
    }
}
