/*
 * Protobuf-lite message holding an int count and a repeated list of ConfigMessage7 items. The
 * static setters change a message in place. dynamicMethod is the runtime's dispatch hook: by
 * ordinal it returns the initialized flag, schema info, a new instance, a builder, the shared
 * default instance or a lazily built parser.
 */
package unnamed;

public final class ItemListMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ItemListMessage2 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int count_;
    /**
     * Starts as the shared empty list; addItems swaps in a mutable copy before its first add.
     */
    private ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();

    static {
        // The default instance is registered at class load so the runtime can find it by class.
        ItemListMessage2 configMessage4 = new ItemListMessage2();
        DEFAULT_INSTANCE = configMessage4;
        GeneratedMessageLite.registerDefaultInstance(ItemListMessage2.class, configMessage4);
    }

    public static ProtoListBuilder newBuilder() {
        return (ProtoListBuilder) DEFAULT_INSTANCE.p();
    }

    public static ItemListMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setCount(ItemListMessage2 message, int count) {
        message.count_ = count;
    }

    public static void addItems(ItemListMessage2 message, ConfigMessage7 value) {
        // A null item is rejected with NullPointerException before the list is touched.
        value.getClass();
        ProtobufList items = message.items_;
        // An unmodifiable list, such as the shared empty one, is copied first, and later adds
        // reuse that copy.
        if (!items.isModifiable()) {
            message.items_ = GeneratedMessageLite.mutableCopy(items);
        }
        message.items_.add(value);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke messageMethod, Object obj, Object obj2) {
        MethodToInvoke memoizedIsInitialized = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
        switch (messageMethod.ordinal()) {
            case 0:
                // Byte 1 reports the message as initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", ConfigMessage7.class};
                // ConfigMessage7.class gives the runtime the element type of the repeated field.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ItemListMessage2();
            case 4:
                return new ProtoListBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, and the second read under the class
                // lock ensures racing threads store only one parser.
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ItemListMessage2.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                // Any other ordinal goes to ProtoErrors.unsupportedMethod; null comes back only if
                // that call returns.
                ProtoErrors.unsupportedMethod();
                return null;
        }
    }
}
