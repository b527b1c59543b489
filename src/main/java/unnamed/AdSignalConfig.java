/*
 * Protobuf-lite style message whose only state is a repeated list of EntryMessage items. One
 * default instance is registered when the class loads and serves as the prototype for builders and
 * the parser. The static helpers edit a given instance's list in place, and dynamicMethod answers
 * the runtime's generic requests, chosen by the MessageMethod ordinal.
 */
package unnamed;

public final class AdSignalConfig extends GeneratedMessage3 implements MessageOrBuilder {

    private static volatile MessageParser PARSER;
    private static final AdSignalConfig DEFAULT_INSTANCE = new AdSignalConfig();

    /**
     * Starts as the shared empty list, which cannot be modified, so any writer must copy it before
     * adding.
     */
    private ProtoList items = GeneratedMessage3.emptyProtobufList();

    static {
        GeneratedMessage3.registerDefaultInstance(AdSignalConfig.class, DEFAULT_INSTANCE);
    }

    public static AdSignalConfigBuilder newBuilder() {
        return (AdSignalConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AdSignalConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearItems(AdSignalConfig adSignalConfig) {
        adSignalConfig.items = GeneratedMessage3.emptyProtobufList();
    }

    public static void addItems(AdSignalConfig adSignalConfig, EntryMessage entryMessage) {
        // Null check: a null entry throws NullPointerException here, before the list is touched.
        entryMessage.getClass();
        ProtoList items = adSignalConfig.items;
        // The first add after construction or clearItems finds the unmodifiable empty list and
        // swaps in a mutable copy; later adds reuse that copy.
        if (!items.isModifiable()) {
            adSignalConfig.items = GeneratedMessage3.mutableCopy(items);
        }
        adSignalConfig.items.add(entryMessage);
    }

    @Override
    public final Object dynamicMethod(MessageMethod messageMethod, Object obj, Object obj2) {
        MessageMethod messageMethod2 = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        switch (messageMethod.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", EntryMessage.class});
            case 3:
                return new AdSignalConfig();
            case 4:
                return new AdSignalConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once outside the lock and
                // again inside it, so only one parser is ever stored.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (AdSignalConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                Logger10.unsupportedOperation();
                return null;
        }
    }

    public final int getItemsCount() {
        return this.items.size();
    }
}
