/*
 * Protocol buffer message holding a repeated list of ConfigMessage10 entries in field 1. New
 * elements go through addItem, which copies the list on the first write, so the shared empty list
 * and any immutable list are not changed in place by this path. dynamicMethod answers the message
 * runtime's requests by ordinal: it creates instances and builders, returns the shared default and
 * lazily creates one parser.
 */
package unnamed;

public final class ItemList extends GeneratedMessage3 implements MessageLite {
    public static final int ITEMS_FIELD_NUMBER = 1;
    private static final ItemList DEFAULT_INSTANCE = new ItemList();
    private static volatile MessageParser PARSER = null;
    private ProtoList items = GeneratedMessage3.emptyProtobufList();

    static {
        GeneratedMessage3.registerDefaultInstance(ItemList.class, DEFAULT_INSTANCE);
    }

    public static void addItem(ItemList itemList, ConfigMessage10 configMessage10) {
        itemList.addItemToList(configMessage10);
    }

    public final void addItemToList(ConfigMessage10 configMessage10) {
        // Calling getClass on a null element throws NullPointerException, rejecting nulls before
        // the list is touched.
        configMessage10.getClass();
        ensureItemsMutable();
        this.items.add(configMessage10);
    }

    public final void ensureItemsMutable() {
        ProtoList protoList = this.items;
        if (!protoList.isModifiable()) {
            // Copy-on-write: the copy replaces the field, so later adds reuse it without copying
            // again.
            this.items = GeneratedMessage3.mutableCopy(protoList);
        }
    }

    public static ItemList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SpecBuilder newBuilder() {
        return (SpecBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // unnamed.GeneratedMessage3
    public final Object dynamicMethod(MessageMethod messageMethod, Object obj, Object obj2) {
        switch (messageMethod.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", ConfigMessage10.class};
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ItemList();
            case 4:
                return new SpecBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // Double-checked locking on the volatile PARSER ensures that only one parser is
                // created, even when first calls run concurrently.
                if (messageParser == null) {
                    synchronized (ItemList.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                UnsupportedMethod.fail();
                return null;
        }
    }
}
